package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;

/**
 * 每日签到: what signing in gives, and 签到说明 (SignInDescActivity) with the rules. The server has
 * no sign-in request, so the screen does not sign in by itself.
 */
public class SignInActivity extends ImmerseActivity implements View.OnClickListener {
    private static final String RULES = "1. 每天可签到一次，签到可获得积分；\n2. 积分可在积分商城兑换礼包和实物；\n3. 积分明细可在“我的-积分记录”中查看。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_desc);
        ((TextView) findViewById(R.id.tv_titleName)).setText("每日签到");
        ((TextView) findViewById(R.id.tv_desc)).setText("每日签到可领取积分，积分可在积分商城兑换好礼。");
        TextView tvTitleRight = (TextView) findViewById(R.id.tv_titleRight);
        tvTitleRight.setText("签到说明");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setOnClickListener(this);
        findViewById(R.id.iv_titleLeft).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_titleRight) {
            SignInDescActivity.launch(this, RULES);
        } else {
            finish();
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SignInActivity.class));
    }
}
