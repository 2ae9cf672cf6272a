/*
 * Hosts the sign-in and registration screen: onCreate only inflates its layout, sets the title and
 * makes the back arrow close it, and the layout supplies the form itself.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;

/**
 * 登录 / 注册，内容由 LoginViewV1 提供
 */
public class LoginActivityV1 extends ImmerseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_v1);
        ((TextView) findViewById(R.id.tv_titleName)).setText("登录");
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * No extras are passed; the screen reads none.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivityV1.class);
        context.startActivity(intent);
    }
}
