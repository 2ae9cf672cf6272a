/*
 * Shows shop goods from goods/list in a two-column grid, filtered by the type argument and backed
 * by a MultiTypeAdapter over the shared items list. onCreate reads type, and initList builds the
 * grid, registers a ScoreShopViewProvider that receives the same type and starts a refresh. The
 * helper then calls loadPage, which posts page, offset and is_real, then passes the returned list
 * and a page total to resultLoadData.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.Goods;
import com.quasanex.app.huov7.model.ScoreShopBeanList;
import com.quasanex.app.huov7.provider.ScoreShopViewProvider;
import com.quasanex.app.huov8.view.widget.RecyDecoration;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ScoreShopFragmentYY extends AutoLazyFragment implements AdvRefreshListener {
    BaseRefreshLayout refreshHelper;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MultiTypeAdapter adapter;

    private Items items = new Items();

    /**
     * Must be set before initList, because the view provider is built with it; onCreate reading it
     * first gives that order.
     */
    private int type;

    // 0 虚拟 1 实物
    public static ScoreShopFragmentYY newInstance(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE",type);
        ScoreShopFragmentYY shopFragment = new ScoreShopFragmentYY();
        shopFragment.setArguments(bundle);
        return shopFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Requires arguments from newInstance; otherwise getArguments() is null and this line
        // throws.
        type = bundle.getInt("TYPE");
    }

    @Override
    protected void onCreateViewLazy(@Nullable Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentLayout(R.layout.fragment_common);
        initList();
    }

    private void initList(){
        refreshHelper = new MVCSwipeRefreshHelper(swRefresh);

        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_divider));

        adapter = new MultiTypeAdapter(items);
        adapter.register(Goods.class, new ScoreShopViewProvider(type));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    public void loadPage(final int page) {
        HttpParams params = AppApi.getCommonHttpParams("goods/list");
        params.put("page", page);
        // Twenty per page, matching the divisor in onDataSuccess.
        params.put("offset", 20);
        // the server counts is_real from 1
        params.put("is_real", type+1);
        NetRequest.request(this).setParams(params).send(AppApi.getUrl("goods/list"),
                new HttpJsonCallBackDialog<ScoreShopBeanList>() {

                    @Override
                    public void onDataSuccess(ScoreShopBeanList scoreShopBeanList) {
                        if(scoreShopBeanList != null && scoreShopBeanList.getData() != null) {

                            // Round-up page total: a count of 39 gives 39 / 20.0 = 1.95, so 2
                            // pages.
                            int totalPage = (int) Math.ceil(scoreShopBeanList.getData().getCount() / 20.0);
                            refreshHelper.resultLoadData(items, scoreShopBeanList.getData().getList(), totalPage);
                        }else{
                            // A missing body or data object reports an empty list with a null page
                            // total.
                            refreshHelper.resultLoadData(items, new ArrayList(), null);
                        }
                    }

                    @Override
                    public void onFailure(int errNo, String strMsg, String t) {
                        // A failed request passes null as the list, unlike the empty list used for
                        // a missing body.
                        refreshHelper.resultLoadData(items, null, null);
                    }
                });

    }
}
