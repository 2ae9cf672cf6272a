/*
 * Lists the user's messages page by page through an MVCSwipeRefreshHelper, 20 per page, and
 * toggles an empty-state view after each load. onCreate registers MessageViewProvider for Message
 * rows on a MultiTypeAdapter over items, then starts a refresh; the helper then calls loadPage.
 * Responses are decoded into MessageList, whose list and count feed resultLoadData. A failed
 * request is sent into the same onDataSuccess path with null data, so every outcome ends in one
 * place.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.provider.MessageViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 消息中心: the user's system and activity messages (user/msg/list), newest first. The server
 * marks the messages it sends as read, so the main screen's red dot goes when it asks again.
 */
public class MessageCenterActivity extends ImmerseActivity implements AdvRefreshListener {
    private final Items items = new Items();
    private BaseRefreshLayout refreshHelper;
    private View tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        tvEmpty = findViewById(R.id.tv_empty);
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((RecyclerView) findViewById(R.id.recyclerView)).setLayoutManager(new LinearLayoutManager(this));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // Rows are the Message objects themselves, so MessageList.list can go to the helper
        // unchanged.
        adapter.register(Message.class, new MessageViewProvider());
        refreshHelper = new MVCSwipeRefreshHelper((SwipeRefreshLayout) findViewById(R.id.swrefresh));
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.setAdapter(adapter);
        refreshHelper.refresh();
    }

    @Override
    public void loadPage(int pageNo) {
        HttpParams params = AppApi.getHttpParams("user/msg/list");
        params.put("page", pageNo);
        // Page size. The page total below divides by the same 20.
        params.put("offset", 20);
        HttpCallbackDecode<MessageList> callback = new HttpCallbackDecode<MessageList>(this, null) {
            @Override
            public void onDataSuccess(MessageList data) {
                if (data != null && data.list != null) {
                    // A count of 45 gives ceil(2.25) = 3 pages.
                    refreshHelper.resultLoadData(items, data.list, (int) Math.ceil(data.count / 20.0));
                } else {
                    // Missing data still hands over an empty list, with null as the page total.
                    refreshHelper.resultLoadData(items, new ArrayList(), null);
                }
                // Checked after resultLoadData, so it reflects items as the helper left them; for
                // example, the view stays visible after a first page with no messages.
                tvEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // Reuses the null branch, so the helper gets its result and the empty view is
                // updated on failure too.
                onDataSuccess(null);
            }
        };
        RxVolley.post(AppApi.getUrl("user/msg/list"), params, callback);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageCenterActivity.class));
    }

    /** user/msg/list: one page of messages and how many there are in all. */
    static class MessageList {
        /**
         * Total number of messages across all pages, used for the page total.
         */
        int count;
        List<Message> list;
    }

    /** type 1 system, 2 activity; create_time in seconds. */
    public static class Message {
        public int type;
        public String title;
        public String content;
        public long create_time;
    }
}
