/*
 * Shows a paged list of sell-list entries filtered by a status value passed in through
 * newInstance. onCreate reads the "TYPE" argument, onCreateViewLazy inflates the layout, and
 * initViews registers one item provider, built with that type, on a MultiTypeAdapter driven by an
 * MVCSwipeRefreshHelper. The helper's refresh calls loadPage, which posts the page number, a page
 * size of 10 and the status as a string. The response callback feeds each page back through
 * resultLoadData with the shared items list.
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
import com.quasanex.app.huov8.model.SaleOutPageBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.DealNewSaleItemViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SaleOutFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    private BaseRefreshLayout refreshHelper;

    /**
     * Android restores fragment arguments when it recreates the fragment, so the type goes into
     * the bundle and onCreate reads it back.
     */
    public static SaleOutFragment newInstance(int type) {
        
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        SaleOutFragment fragment = new SaleOutFragment();
        fragment.setArguments(args);
        return fragment;
    }
    private SaleOutPageBean requestBean;
    /**
     * Stays 0 when no arguments are present; it is sent as the request status and passed to the
     * item provider.
     */
    private int type = 0;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_sale_out);
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("TYPE");
        }
    }

    Items items = new Items();
    private void initViews() {
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        adapter = new MultiTypeAdapter(items);
        adapter.register(ShopListBean.DataBean.ListBean.class, new DealNewSaleItemViewProvider(true,type));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.setAdapter(adapter);
        refreshHelper.refresh();
    }

    @Override
    public void loadPage(final int pageNo) {
        // A new request bean is built for every page, so this field only ever holds the most
        // recent request.
        requestBean = new SaleOutPageBean();
        requestBean.setPage(pageNo);
        requestBean.setOffset(10);
        // The status is sent as its decimal string, e.g. type 2 becomes "2".
        requestBean.setStatus(type+"");
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ShopListBean.DataBean> callback = new HttpCallbackDecode<ShopListBean.DataBean>(getContext(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ShopListBean.DataBean data) {
                handleData(data);

            }

            @Override
            public void onDataSuccess(ShopListBean.DataBean data, String rc, String msg) {
                handleDataResult(data, rc, msg);
            }
            public  void handleData(ShopListBean.DataBean result){

            }
            public  void handleDataResult(ShopListBean.DataBean data, String rc, String msg){
                // The base implementation runs first, so whatever default handling
                // HttpCallbackDecode has for this overload still happens.
                super.onDataSuccess(data, rc, msg);
                // Data with a null list counts as an empty page.
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    // Page size 10, so a count of 25 gives ceil(2.5) = 3 pages.
                    int allPage = (int) Math.ceil(data.getCount() / 10.0);
                    refreshHelper.resultLoadData(items, data.getList(), allPage);
                } else {
                    // An empty page reports pageNo - 1 as the total page count, e.g. an empty page
                    // 3 reports 2 pages and an empty first page reports 0.
                    refreshHelper.resultLoadData(items, new ArrayList(), pageNo - 1);
                }
            }
            @Override
            public void onFailure(String code, String msg) {
                L.e(SaleOutFragment.this.TAG,code + " " + msg);
                // Unlike the empty case, a failure passes null for both the list and the page
                // count.
                refreshHelper.resultLoadData(items,null,null);
            }


        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("deal/account/sell_list"), httpParamsBuild.getHttpParams(), callback);
    }
}
