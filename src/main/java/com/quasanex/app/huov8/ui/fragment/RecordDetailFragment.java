/*
 * Shows one of two paged record lists in a swipe-to-refresh RecyclerView, chosen by the integer
 * "type" argument read in onCreate. onCreateViewLazy inflates the layout, and initViews connects a
 * MultiTypeAdapter to an MVCSwipeRefreshHelper whose refresh call drives loadPage with page
 * numbers. loadPage posts a JSON request to one endpoint for both types and picks the response
 * callback by type: type 0 decodes ScoreRecordData and any other value decodes ExchangeRecordData.
 * Each callback hands its page back through resultLoadData together with the shared items list
 * that the adapter renders.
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
import com.quasanex.app.huov8.model.ExchangeRecordData;
import com.quasanex.app.huov8.model.RecordRequestBean;
import com.quasanex.app.huov8.model.ScoreRecordBean;
import com.quasanex.app.huov8.model.ScoreRecordData;
import com.quasanex.app.huov8.provider.ExchangeRecordViewProvider;
import com.quasanex.app.huov8.provider.ScoreRecordViewProvider;
import com.quasanex.app.huov8.view.widget.RecyDecoration;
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

/**
 * 收支明细
 */

public class RecordDetailFragment extends AutoLazyFragment implements AdvRefreshListener{

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    /**
     * Read from the "type" argument; it stays 0 when no arguments are set, which selects the
     * score-record branch in loadPage.
     */
    private int type;
    /**
     * Shared list backing the adapter; every callback passes it to resultLoadData when a page
     * arrives.
     */
    private Items items = new Items();
    private BaseRefreshLayout refreshHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            type = getArguments().getInt("type");
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_comm_list);
        initViews();
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_divider));
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        adapter = new MultiTypeAdapter(items);
        // Both item classes are registered on the one adapter, so it can render whichever list the
        // type branch loads.
        adapter.register(ScoreRecordBean.class,new ScoreRecordViewProvider());
        adapter.register(ExchangeRecordData.ListBean.class, new ExchangeRecordViewProvider());
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.setAdapter(adapter);
        // Starts the first load, which calls back into loadPage, so the listener and adapter must
        // be set before this call.
        refreshHelper.refresh();
    }

    @Override
    public void loadPage(int pageNo) {
        RecordRequestBean requestBean = new RecordRequestBean();
        // Page size 20, matching the 20.0 divisor used for the page count in both callbacks.
        requestBean.setOffset(20);
        requestBean.setPage(pageNo);
        // the server counts record types from 1
        requestBean.setType(type + 1);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode callbackDecode ;
        // Type 0 decodes score records and any other type decodes exchange records, although both
        // requests go to the same URL below.
        if (type == 0) {
            callbackDecode = new HttpCallbackDecode<ScoreRecordData>(getActivity(), httpParamsBuild.getAuthkey()) {
                @Override
                public void onDataSuccess(ScoreRecordData data) {
                    handleScoreData(data);
                }

                @Override
                public void onFailure(String code, String msg) {
                    // A failed request is reported the same way as an empty response: an empty
                    // list with a null page count.
                    refreshHelper.resultLoadData(items, new ArrayList(), null);
                }

                public void handleScoreData(ScoreRecordData data) {
                    if (data != null && data.getList() != null && data.getCount() > 0) {
                        // Rounds the page count up, e.g. a count of 41 gives ceil(2.05) = 3 pages.
                        int allPage = (int) Math.ceil(data.getCount() / 20.0);
                        refreshHelper.resultLoadData(items, data.getList(), allPage);
                    } else {
                        refreshHelper.resultLoadData(items, new ArrayList(), null);
                    }
                }
            };
        } else {
            callbackDecode = new HttpCallbackDecode<ExchangeRecordData>(getActivity(), httpParamsBuild.getAuthkey()) {
                @Override
                public void onDataSuccess(ExchangeRecordData data) {
                    handleExchangeData(data);
                }

                @Override
                public void onFailure(String code, String msg) {
                    refreshHelper.resultLoadData(items, new ArrayList(), null);
                }

                public void handleExchangeData(ExchangeRecordData data) {
                    if (data != null && data.getList() != null && data.getCount() > 0) {
                        // Same rounding as the score branch, e.g. a count of 20 gives exactly 1
                        // page.
                        int allPage = (int) Math.ceil(data.getCount() / 20.0);
                        refreshHelper.resultLoadData(items, data.getList(), allPage);
                    } else {
                        refreshHelper.resultLoadData(items, new ArrayList(), null);
                    }
                }
            };
        }
        callbackDecode.setShowTs(true);
        callbackDecode.setLoadingCancel(false);
        callbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("discount_account/score_record_list"), httpParamsBuild.getHttpParams(), callbackDecode);
    }
}
