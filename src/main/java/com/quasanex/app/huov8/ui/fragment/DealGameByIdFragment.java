/*
 * Shows a paged, pull-to-refresh list of entries from the "deal/account/list" endpoint, filtered
 * by one game id. newInstance puts the id in the arguments and onCreate reads it back. When the
 * view is first created, onCreateViewLazy inflates the layout and calls initRefresh, which
 * connects the MVCSwipeRefreshHelper, adapter and listener and starts a refresh. The helper then
 * calls loadPage, whose response callbacks pass data back through resultLoadData into the shared
 * items list that the adapter draws.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.DealNewSaleItemViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 账号交易 gameId
 */
public class DealGameByIdFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Stays null if the fragment was created without arguments. It is sent as "gameid" with every
     * page request.
     */
    private String gameId;
    private MultiTypeAdapter adapter;
    private BaseRefreshLayout refreshHelper;
    /**
     * Backs the adapter. Every resultLoadData call receives this same list to update.
     */
    Items items = new Items();

    public static DealGameByIdFragment newInstance(String gameId){
        Bundle bundle = new Bundle();
        // The key "gameid" must match the one onCreate reads, or gameId stays null.
        bundle.putString("gameid", gameId);
        DealGameByIdFragment fragment = new DealGameByIdFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_sale_out);

        initRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gameId = getArguments().getString("gameid");
        }
    }

    private void initRefresh() {
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        adapter = new MultiTypeAdapter(items);
        // Each element of the endpoint's list is a ListBean, so this registration is what lets the
        // adapter draw the loaded rows.
        adapter.register(ShopListBean.DataBean.ListBean.class, new DealNewSaleItemViewProvider(false));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        refreshHelper.setAdvRefreshListener(this);

        refreshHelper.setAdapter(adapter);
        // The first load is started only after the listener and adapter are attached, since
        // refresh() calls back into loadPage.
        refreshHelper.refresh();
    }

    @Override
    public void loadPage(final int page) {
        HttpParams params = AppApi.getCommonHttpParams("deal/account/list");
        params.put("page", page);
        // Ten rows per page. The divisor 10.0 below must change with this value, or the page count
        // goes wrong.
        params.put("offset", 10);
        params.put("gameid", gameId);
        NetRequest.request(this).setParams(params).send(AppApi.getUrl("deal/account/list"), new HttpJsonCallBackDialog<ShopListBean>() {
            @Override
            public void onDataSuccess(ShopListBean bean) {
                if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                    // Dividing by 10.0 rather than 10 avoids integer truncation before ceil: a
                    // count of 25 gives 2.5, which rounds up to 3 pages, and a count of 0 gives 0
                    // pages.
                    int pages = (int) Math.ceil(bean.getData().getCount() / 10.0);
                    refreshHelper.resultLoadData(items, bean.getData().getList(), pages);
                } else {
                    // A missing body or list is reported as an empty result with page-1 as the
                    // total. A request for page 3 therefore reports 2 pages, one fewer than the
                    // page just asked for.
                    refreshHelper.resultLoadData(items, new ArrayList(), page-1);
                }
            }

            @Override
            public void onDataFailure(int errorNo, String strMsg, String result) {
                // An error in the returned data and a failed request (below) both report null rows
                // and a null total, so the helper handles them the same way.
                refreshHelper.resultLoadData(items, null, null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String result) {
                refreshHelper.resultLoadData(items, null, null);
            }
        });
    }
}
