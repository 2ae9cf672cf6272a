/*
 * Shows a paged list of games belonging to one special, under a caller-given title. launch stores
 * the title and special id as extras. onCreate sets up a RecyclerView whose adapter draws GameBean
 * rows and hands paging to an MVCSwipeRefreshHelper. Each loadPage posts game/list for the
 * requested page and reports the rows, the page total or a failure back to that helper, together
 * with the shared items list.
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
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.provider.GameItemViewProvider;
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
 * The games of one special (game/list specialid), paged, under the special's title.
 */
public class GameListActivity extends ImmerseActivity implements AdvRefreshListener, View.OnClickListener {
    /**
     * The adapter's backing list; every resultLoadData call receives this same instance.
     */
    private final Items items = new Items();
    private BaseRefreshLayout refreshHelper;
    private String specialId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ((TextView) findViewById(R.id.tv_titleName)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_titleLeft).setOnClickListener(this);
        // The right title button also just closes the screen, because onClick finishes for any
        // view.
        findViewById(R.id.tv_titleRight).setOnClickListener(this);
        specialId = getIntent().getStringExtra("specialId");

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(GameBean.class, new GameItemViewProvider());
        refreshHelper = new MVCSwipeRefreshHelper((SwipeRefreshLayout) findViewById(R.id.swrefresh));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Starts the first load through the helper, which asks this listener's loadPage for pages.
        refreshHelper.refresh();
    }

    @Override
    public void loadPage(final int page) {
        // game/list takes the common parameters plus specialid, page and a page size of 20.
        HttpParams params = AppApi.getCommonHttpParams("game/list");
        params.put("specialid", specialId);
        params.put("page", page);
        // This page size must match the 20.0 divisor used to turn count into a page total below.
        params.put("offset", 20);
        NetRequest.request(this).setParams(params).send(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {
            @Override
            public void onDataSuccess(GameBeanList listBean) {
                if (listBean != null && listBean.getData() != null && listBean.getData().getList() != null) {
                    // Page total is count divided by 20, rounded up: a count of 45 gives
                    // ceil(2.25) = 3 pages, and a count of 40 gives exactly 2.
                    refreshHelper.resultLoadData(items, listBean.getData().getList(), (int) Math.ceil(listBean.getData().getCount() / 20.0));
                } else {
                    // A reply without a list reports an empty page and page - 1 as the total, so
                    // the total equals the pages before this one; e.g. on page 3 it reports 2.
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                }
            }

            @Override
            public void onDataFailure(int code, String msg, String raw) {
                // Both failure paths pass null rows and a null total instead of a number.
                refreshHelper.resultLoadData(items, null, null);
            }

            @Override
            public void onFailure(int errorNo, String msg, String raw) {
                refreshHelper.resultLoadData(items, null, null);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Shared by the back arrow and the right title button; any click closes the screen.
        finish();
    }

    /**
     * Lists the games of special id under title. The five numbers and the last argument are
     * filters the callers leave empty (0, null); the special's list needs none of them.
     */
    public static void launch(Context context, String title, int a, int b, int c, int d, int e, String id, String extra) {
        // Only title and id reach the screen; a, b, c, d, e and extra are dropped here.
        Intent intent = new Intent(context, GameListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("specialId", id);
        context.startActivity(intent);
    }
}
