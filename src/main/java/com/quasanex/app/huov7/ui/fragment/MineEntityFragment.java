/*
 * Shows the user's goods list, filtered with is_real "2", in a swipe-to-refresh RecyclerView.
 * initList wires an MVCSwipeRefreshHelper to a MultiTypeAdapter over the items list, registers
 * this fragment as the refresh listener and starts a refresh. The helper then calls loadPage,
 * which posts a JSON-encoded request to user/goods/list and hands every outcome back through
 * resultLoadData with the same items list, so items is the one store that both the adapter and the
 * helper work on.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.Goods;
import com.quasanex.app.huov7.model.GoodsBeanList;
import com.quasanex.app.huov7.model.MineGoodsRequestBean;
import com.quasanex.app.huov7.provider.MineEntityViewProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MineEntityFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BaseRefreshLayout refreshHelper;

    private MultiTypeAdapter adapter;

    private boolean isLoaded = false;
    private boolean isRequesting = false;

    /**
     * Handed both to the adapter and to every resultLoadData call, so this field must keep the
     * same instance after initList runs.
     */
    private Items items = new Items();

    @Override
    protected void onCreateViewLazy(@Nullable Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentLayout(R.layout.fragment_comm_list);
        initList();
    }

    private void initList(){
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());

        adapter = new MultiTypeAdapter(items);
        // Goods is the only registered item class, so anything placed in items is expected to be a
        // Goods.
        adapter.register(Goods.class, new MineEntityViewProvider());
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // The first load starts right after the view is built, inside onCreateViewLazy, not in
        // onFirstVisible.
        refreshHelper.refresh();
    }

    @Override
    public void loadPage(int page) {
        MineGoodsRequestBean mineGoodsRequestBean = new MineGoodsRequestBean();
        // The page argument is never put in the request, so every call asks for the same list, and
        // every path reports a page total of 1.
        mineGoodsRequestBean.setIs_real("2");

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(mineGoodsRequestBean));

        // The callback is built with the auth key of the same HttpParamsBuild whose params are
        // posted below, so both values must come from one instance per request.
        HttpCallbackDecode<GoodsBeanList.DataBean> callback
                = new HttpCallbackDecode<GoodsBeanList.DataBean>(getActivity(),
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GoodsBeanList.DataBean data) {
                showData(data);
            }

            public void showData(GoodsBeanList.DataBean data) {
                // A null body or a null list is reported as an empty list, so the helper still
                // gets a result for the refresh that initList started.
                if (data != null && data.getList() != null) {
                    refreshHelper.resultLoadData(items, data.getList(), 1);
                } else {
                    refreshHelper.resultLoadData(items, new ArrayList(), 1);
                }
            }

            @Override
            public void onFailure(String code, String strMsg) {
                super.onFailure(code, strMsg);
                // After the base class handles the error, null is passed where an empty reply
                // passes an empty list, so the two outcomes reach the helper as different values.
                refreshHelper.resultLoadData(items, null, 1);
            }
        };

        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/goods/list"),
                httpParamsBuild.getHttpParams(),
                callback);
    }

    @OnClick(value = {})
    public void onClick(View v) {

    }
}
