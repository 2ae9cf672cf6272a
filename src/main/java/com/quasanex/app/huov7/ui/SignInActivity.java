package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.game.sdk.http.HttpCallbackDecode;
import com.kymjs.rxvolley.RxVolley;

/**
 * 每日签到: today's state, the points a sign-in gives and the user's points (user/sign/detail);
 * 签到 signs the logged-in user in for today (user/sign/add), 签到说明 (SignInDescActivity) shows
 * the server's rules.
 */
public class SignInActivity extends ImmerseActivity implements View.OnClickListener {
    private TextView tvDesc;
    private TextView tvScore;
    private TextView tvSign;
    /**
     * This holds the latest response from either endpoint. It is null until one arrives, so an
     * early tap on the rules link passes null rules.
     */
    private SignIn signIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
        tvScore = (TextView) findViewById(R.id.tv_score);
        tvSign = (TextView) findViewById(R.id.tv_sign);
        tvSign.setOnClickListener(this);
        findViewById(R.id.tv_titleRight).setOnClickListener(this);
        findViewById(R.id.iv_titleLeft).setOnClickListener(this);
    }

    /** Also after the login screen, so the state is the user's. */
    @Override
    protected void onResume() {
        super.onResume();
        load("user/sign/detail");
    }

    private void load(String path) {
        // Both endpoints answer with the same SignIn shape, so one callback serves both. A null
        // data leaves the screen unchanged.
        HttpCallbackDecode<SignIn> callback = new HttpCallbackDecode<SignIn>(this, null) {
            @Override
            public void onDataSuccess(SignIn data) {
                if (data != null) {
                    signIn = data;
                    // Only the value 2 counts as signed in today; any other value shows the
                    // not-signed text and the button.
                    tvDesc.setText(data.signed == 2 ? "今日已签到，明天再来吧" : "今日未签到，签到可获得" + data.integral + "积分");
                    // The server leaves myintegral null for a user who is not logged in.
                    tvScore.setText(data.myintegral != null ? "我的积分：" + data.myintegral : "登录后可签到");
                    tvSign.setText(data.signed == 2 ? "已签到" : "签到");
                }
            }
        };
        // The request goes to the path's URL with the parameters AppApi builds for that same path.
        RxVolley.post(AppApi.getUrl(path), AppApi.getHttpParams(path), callback);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_titleRight) {
            SignInDescActivity.launch(this, signIn == null ? null : signIn.rules);
        } else if (view.getId() == R.id.iv_titleLeft) {
            finish();
        } else if (AppLoginControl.isLogin()) {
            load("user/sign/add");
        } else {
            // A logged-out user goes to login instead. onResume reloads the state on return.
            LoginActivityV1.start(this);
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SignInActivity.class));
    }

    /** user/sign/detail and user/sign/add: signed 2 = signed in today; integral = the points a sign-in gives; myintegral only for a signed-in user. */
    static class SignIn {
        int signed;
        int integral;
        String myintegral;
        String rules;
    }
}
