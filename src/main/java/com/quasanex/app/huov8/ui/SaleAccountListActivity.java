/*
 * Fetches up to 100 of the user's sub-accounts from deal/account/get_accounts in one request and
 * shows only those not marked as selling. A fetch runs on every onResume and on pull-to-refresh.
 * Each response stops the refresh spinner, and a successful one is handed to showAccounts, which
 * builds a fresh adapter. Each SaleAccountViewProvider is built with one game id, so showAccounts
 * creates one provider per distinct game. A linker then sends each row to its game's provider by
 * position in gameIds.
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
import com.quasanex.app.huov8.model.MyAccountBean;
import com.quasanex.app.huov8.provider.SaleAccountViewProvider;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.Linker;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The user's sub-accounts that are not listed yet; a row opens the sale form for it. Reloaded on
 * every resume, so a just-listed account drops out.
 */
public class SaleAccountListActivity extends ImmerseActivity {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swrefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses AccountListActivity's layout, which holds the title, recycler view and swipe
        // layout looked up here.
        setContentView(R.layout.activity_account_list);
        ((TextView) findViewById(R.id.tv_titleName)).setText("选择出售的小号");
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swrefresh = (SwipeRefreshLayout) findViewById(R.id.swrefresh);
        swrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadAccounts();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this performs the first load as well.
        loadAccounts();
    }

    private void loadAccounts() {
        HttpParams params = AppApi.getCommonHttpParams("deal/account/get_accounts");
        params.put("page", 1);
        // One page of 100; accounts beyond that are not requested.
        params.put("offset", 100);
        NetRequest.request(this).setParams(params).send(AppApi.getUrl("deal/account/get_accounts"), new HttpJsonCallBackDialog<MyAccountBean>() {
            @Override
            public void onDataSuccess(MyAccountBean bean) {
                swrefresh.setRefreshing(false);
                showAccounts(bean.getData() == null ? null : bean.getData().getList());
            }

            @Override
            public void onDataFailure(int code, String msg, String raw) {
                super.onDataFailure(code, msg, raw);
                swrefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(int errorNo, String msg, String raw) {
                swrefresh.setRefreshing(false);
            }
        });
    }

    /**
     * SaleAccountViewProvider holds one game id, so each game gets its own provider and a linker
     * picks it by the row's game.
     */
    private void showAccounts(List<MyAccountBean.DataBean.ListBean> list) {
        Items items = new Items();
        final List<String> gameIds = new ArrayList<>();
        if (list != null) {
            for (MyAccountBean.DataBean.ListBean account : list) {
                // Rows with selling == 1 are skipped, leaving only accounts not yet listed.
                if (account.getSelling() == 1) {
                    continue;
                }
                items.add(account);
                // gameIds keeps first-seen order without repeats; for example, rows of games A, B,
                // A give [A, B].
                if (!gameIds.contains(account.getGameid())) {
                    gameIds.add(account.getGameid());
                }
            }
        }
        if (items.isEmpty()) {
            T.show(this, "暂无可出售的小号");
        }
        // At least one provider is built even when there are no rows. It then gets an empty game
        // id, and no row maps to it.
        SaleAccountViewProvider[] providers = new SaleAccountViewProvider[Math.max(1, gameIds.size())];
        for (int i = 0; i < providers.length; i++) {
            providers[i] = new SaleAccountViewProvider(i < gameIds.size() ? gameIds.get(i) : "");
        }
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(MyAccountBean.DataBean.ListBean.class).to(providers).withLinker(new Linker<MyAccountBean.DataBean.ListBean>() {
            @Override
            public int index(int position, MyAccountBean.DataBean.ListBean account) {
                // Index into providers: a game-B row with gameIds [A, B] returns 1. Every row in
                // items had its game added to gameIds, so the result is never -1.
                return gameIds.indexOf(account.getGameid());
            }
        });
        // A new adapter replaces the old one on each load, so the list shows only the latest
        // response.
        recyclerView.setAdapter(adapter);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SaleAccountListActivity.class));
    }
}
