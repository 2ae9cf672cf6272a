/*
 * Lists news articles in pages of 20, optionally narrowed to a catalog and a game, in a
 * RecyclerView driven by an MVCSwipeRefreshHelper. newInstance stores the two filters as
 * arguments, and initList reads them back, attaches a NewsListAdapter and starts a refresh that
 * leads the helper to call loadPage. loadPage posts the page, the offset and any set filters to
 * news/list. It reports the outcome through resultLoadData, using the adapter's own data list as
 * the target and a page total derived from the response.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.NewsListAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NewsListBean;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

public class NewsListFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BaseRefreshLayout refreshHelper;

    private NewsListAdapter adapter;

    /**
     * Null means no filter: loadPage then leaves the matching catalog or gameid parameter out of
     * the request.
     */
    private String catalog = null;
    private String gameId = null;

    public static NewsListFragment newInstance(String catalog, String gameId){
        NewsListFragment fragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("catalog", catalog);
        bundle.putString("gameId", gameId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(@Nullable Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentLayout(R.layout.fragment_comm_list);
        initList();
    }

    private void initList(){

        Bundle bundle = getArguments();
        // Without arguments both filters stay null and every request is unfiltered.
        if(bundle!=null){
            catalog = bundle.getString("catalog", null);
            gameId = bundle.getString("gameId", null);
        }

        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());

        // Starts with no data; loadPage later passes adapter.getDataList() to the helper on every
        // path.
        adapter = new NewsListAdapter(null);
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    public void loadPage(final int currentPage) {
        HttpParams httpParams = AppApi.getCommonHttpParams("news/list");
        httpParams.put("page", currentPage);
        // This page size of 20 is also the divisor in onDataSuccess that turns the server's count
        // into a page total, so the two must change together.
        httpParams.put("offset", 20);
        if(catalog != null) {
            httpParams.put("catalog", catalog);
        }
        if(gameId != null) {
            httpParams.put("gameid", gameId);
        }
        NetRequest.request(this).setParams(httpParams).send(AppApi.getUrl("news/list"), new HttpJsonCallBackDialog<NewsListBean>(){
            @Override
            public void onDataSuccess(NewsListBean newsListBean) {
                if(newsListBean != null && newsListBean.getData() != null
                        && newsListBean.getData().getList() != null) {
                    // Rounds up so a partial last page counts: a count of 45 gives 45 / 20.0 =
                    // 2.25, so 3 pages, while a count of 0 gives 0.
                    int totalPage = (int) Math.ceil(newsListBean.getData().getCount() / 20.0);
                    refreshHelper.resultLoadData(adapter.getDataList(), newsListBean.getData().getList(), totalPage);
                }else{
                    // With no list, the current page minus one is reported as the total: an empty
                    // reply to page 3 reports 2, and one to page 1 reports 0.
                    refreshHelper.resultLoadData(adapter.getDataList(), new ArrayList(), currentPage-1);
                }
            }

            @Override
            public void onDataFailure(int code, String strMsg, String t) {
                // A data-level failure passes an empty list and a transport failure passes null;
                // both pass a null page total.
                refreshHelper.resultLoadData(adapter.getDataList(), new ArrayList(), null);
            }

            @Override
            public void onFailure(int errNo, String strMsg, String t) {
                refreshHelper.resultLoadData(adapter.getDataList(), null, null);
            }
        });
    }
}
