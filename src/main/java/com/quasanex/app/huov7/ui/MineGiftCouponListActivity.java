/*
 * Lists the signed-in user's gifts page by page, twenty per request. onCreate connects a
 * RecyclerView to a MultiTypeAdapter that draws each GiftListItem with GiftListItemViewProviderV8
 * and hands paging to an MVCSwipeRefreshHelper. loadPage posts user/gift/list and passes the rows,
 * the page total or a failure back to that helper, together with the shared items list.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GiftBeanList;
import com.quasanex.app.huov7.model.GiftListItem;
import com.quasanex.app.huov8.provider.GiftListItemViewProviderV8;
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
 * 我的礼包：已领取的礼包（点复制取礼包码）
 */
public class MineGiftCouponListActivity extends ImmerseActivity implements AdvRefreshListener {
    private BaseRefreshLayout refreshHelper;
    /**
     * The adapter's backing list; the same instance goes to every resultLoadData call.
     */
    private Items items = new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_gift_coupon_list);
        ((TextView) findViewById(R.id.tv_titleName)).setText("我的礼包");
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // The row provider is given the adapter it belongs to.
        adapter.register(GiftListItem.class, new GiftListItemViewProviderV8(adapter));
        refreshHelper = new MVCSwipeRefreshHelper((SwipeRefreshLayout) findViewById(R.id.swrefresh));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // The first load starts through the helper rather than by calling loadPage directly.
        refreshHelper.refresh();
    }

    @Override
    public void loadPage(final int page) {
        HttpParams httpParams = AppApi.getHttpParams("user/gift/list");
        httpParams.put("page", page);
        // The page size of 20 must match the divisor in the page-total sum below.
        httpParams.put("offset", 20);
        NetRequest.request(this).setParams(httpParams).send(AppApi.getUrl("user/gift/list"),
                new HttpJsonCallBackDialog<GiftBeanList>() {
                    @Override
                    public void onDataSuccess(GiftBeanList data) {
                        if (data != null && data.getData() != null && data.getData().getList() != null) {
                            // Rounded-up page total: a count of 0 gives 0 pages, and 21 gives
                            // ceil(1.05) = 2.
                            int count = (int) Math.ceil(data.getData().getCount() / 20.0);
                            refreshHelper.resultLoadData(items, data.getData().getList(), count);
                        } else {
                            // An empty reply reports page - 1 as the total; e.g. on page 1 that is
                            // 0 pages.
                            refreshHelper.resultLoadData(items, new ArrayList<>(), page - 1);
                        }
                    }

                    @Override
                    public void onDataFailure(int code, String msg, String raw) {
                        // Unlike onFailure, this path runs the base class's handling of a
                        // server-side error first, then reports the failure.
                        super.onDataFailure(code, msg, raw);
                        refreshHelper.resultLoadData(items, null, null);
                    }

                    @Override
                    public void onFailure(int errorNo, String msg, String raw) {
                        // Network failures skip the base handling and go straight to a null
                        // result.
                        refreshHelper.resultLoadData(items, null, null);
                    }
                });
    }

    /**
     * tab 0 = 礼包, the only list there is.
     */
    public static void start(Context context, int tab) {
        // tab is not passed on; every call opens the same list.
        Intent intent = new Intent(context, MineGiftCouponListActivity.class);
        context.startActivity(intent);
    }
}
