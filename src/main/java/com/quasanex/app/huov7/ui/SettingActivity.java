/*
 * Shows the app's version and, for a logged-in user, a logout button. A tap on the back icon or on
 * logout closes the screen.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.game.sdk.log.T;

/**
 * 设置：版本号，登录时可退出登录
 */
public class SettingActivity extends ImmerseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ((TextView) findViewById(R.id.tv_titleName)).setText("设置");
        // Stays empty if the package lookup fails. versionName itself may also be null, which is
        // why the text below checks it.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // version stays empty
        }
        ((TextView) findViewById(R.id.tv_version)).setText("当前版本：" + (version == null ? "" : version));
        // Visibility is decided once here, from the login token in place when the screen opens.
        findViewById(R.id.btn_logout).setVisibility(AppLoginControl.isLogin() ? View.VISIBLE : View.GONE);
        findViewById(R.id.iv_titleLeft).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the logout button clears the login and shows a notice. Every click, the back icon
        // included, then reaches finish.
        if (v.getId() == R.id.btn_logout) {
            AppLoginControl.clearLogin();
            T.show(this, "已退出登录");
        }
        finish();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }
}
