/*
 * Reuses SignInDescActivity to show a fixed rules text under its own title.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 积分规则: the description screen with the rules text.
 */
public class ScoreRulesActivity extends SignInDescActivity {

    /**
     * The four rules travel in the desc extra, separated by newlines.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ScoreRulesActivity.class);
        intent.putExtra("desc", "1. 签到、分享游戏等任务可获得积分。\n"
                + "2. 积分可在积分商城兑换虚拟物品或实物，兑换实物需填写收货信息。\n"
                + "3. 积分可按比例兑换平台币。\n"
                + "4. 兑换成功后积分不予退还。");
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so this title overrides whatever the parent put in the title
        // view.
        tvTitleName.setText("积分规则");
    }
}
