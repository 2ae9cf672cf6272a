/*
 * Shows one paged list of ShopListBean rows; the "mode" extra picks both the request path and the
 * row view. onCreate reads the extras and registers one row provider on a MultiTypeAdapter over
 * the shared items list. It hands that adapter to an MVCSwipeRefreshHelper and starts a refresh.
 * The helper calls loadPage with a page number. Every outcome of that request goes back through
 * resultLoadData with the same items list, so the helper alone decides how pages are appended.
 */
package com.quasanex.app.huov8.ui;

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
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.DealNewSaleItemViewProvider;
import com.quasanex.app.huov8.provider.MineBuyItemProvider;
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
 * Paged account list: mode "normal" = listings on sale of one game, "buy" = the user's purchases.
 */
public class AccountListActivity extends ImmerseActivity implements AdvRefreshListener {

    private BaseRefreshLayout refreshHelper;
    private Items items = new Items();
    private boolean buyMode;
    private String gameId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_list);
        // True only for the exact string "buy". Any other value, including a missing extra,
        // selects the for-sale listing.
        buyMode = "buy".equals(getIntent().getStringExtra("mode"));
        // Read in both modes, but only sent with the for-sale request.
        gameId = getIntent().getStringExtra("gameId");
        ((TextView) findViewById(R.id.tv_titleName)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // Both branches register the same bean class, so the mode decides which single provider
        // draws every row.
        if (buyMode) {
            adapter.register(ShopListBean.DataBean.ListBean.class, new MineBuyItemProvider());
        } else {
            adapter.register(ShopListBean.DataBean.ListBean.class, new DealNewSaleItemViewProvider(false));
        }
        refreshHelper = new MVCSwipeRefreshHelper((SwipeRefreshLayout) findViewById(R.id.swrefresh));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    public void loadPage(final int page) {
        String path = buyMode ? "deal/account/buy_list" : "deal/account/list";
        HttpParams params = AppApi.getCommonHttpParams(path);
        params.put("page", page);
        // offset is the page size. The page count below divides by the same 10, so the two must
        // change together.
        params.put("offset", 10);
        if (!buyMode) {
            params.put("gameid", gameId);
        }
        NetRequest.request(this).setParams(params).send(AppApi.getUrl(path), new HttpJsonCallBackDialog<ShopListBean>() {
            @Override
            public void onDataSuccess(ShopListBean bean) {
                if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                    // The page total rounds up: a count of 23 gives ceil(2.3) = 3 pages.
                    refreshHelper.resultLoadData(items, bean.getData().getList(), (int) Math.ceil(bean.getData().getCount() / 10.0));
                } else {
                    // A response without a list passes page - 1 as the page total. For example, an
                    // empty answer to page 3 caps the total at 2.
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                }
            }

            @Override
            public void onDataFailure(int code, String msg, String raw) {
                super.onDataFailure(code, msg, raw);
                // Failures pass null for both the list and the page total, unlike the empty-list
                // case in onDataSuccess.
                refreshHelper.resultLoadData(items, null, null);
            }

            @Override
            public void onFailure(int errorNo, String msg, String raw) {
                refreshHelper.resultLoadData(items, null, null);
            }
        });
    }

    /**
     * Mode "buy" selects purchases. gameId is only sent for other modes and may be null for "buy".
     */
    public static void start(Context context, String mode, String title, String gameId) {
        Intent intent = new Intent(context, AccountListActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("title", title);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }
}
