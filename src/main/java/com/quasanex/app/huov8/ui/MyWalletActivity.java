/*
 * Reuses MyScoreActivity's layout, loading and event handling. It swaps in a single
 * exchange-record tab, built with recordFragment(1), and shows the platform coin count instead of
 * points.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.R;

/**
 * 我的钱包: the platform coin balance and the points-to-coins exchange records.
 */
public class MyWalletActivity extends MyScoreActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyWalletActivity.class));
    }

    @Override
    protected void initTabs() {
        showTabs(R.layout.activity_my_score, "我的钱包", new String[]{"兑换记录"}, recordFragment(1));
    }

    @Override
    protected void showUser(UserInfo user) {
        tvScore.setText("平台币：" + user.getPtbcnt());
    }
}
