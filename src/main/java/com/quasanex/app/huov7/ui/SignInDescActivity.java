/*
 * Shows a sign-in explanation screen. launch puts the given text into the "desc" extra of an
 * Intent aimed at this activity. onCreate inflates the layout, binds the views through
 * ButterKnife, reads that extra back and shows it under a fixed title. Tapping the left title icon
 * closes the screen.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;

/**
 * @desc 签到说明
 */
public class SignInDescActivity extends ImmerseActivity {


    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.activity_sign_in)
    LinearLayout activitySignIn;

    private String desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_desc);
        // Binding must come after setContentView, because ButterKnife looks up the annotated views
        // in the inflated layout; otherwise tvTitleName and tvDesc would still be null below.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // When the intent or its "desc" extra is missing, desc stays null and is passed to the
        // text view as is.
        if (null != intent) desc = intent.getStringExtra("desc");
        tvTitleName.setText("签到说明");
        tvDesc.setText(desc);

    }

    /**
     * The key "desc" must match the one read in onCreate.
     */
    public static void launch(Context context, String desc) {
        Intent it = new Intent(context, SignInDescActivity.class);
        it.putExtra("desc", desc);
        context.startActivity(it);
    }

    @OnClick({R.id.iv_titleLeft})
    public void onClick() {
        finish();
    }
}
