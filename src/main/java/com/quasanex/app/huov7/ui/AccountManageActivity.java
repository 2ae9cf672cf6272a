/*
 * Loads the profile from user/detail each time the screen resumes and fills in nickname, avatar
 * and phone state, so changes made elsewhere, such as a binding done in BindPhoneActivity, show on
 * return. A 1002 failure code or the logout button clears the saved login and closes the screen.
 * When no phone is bound, the bind link appears and a bind dialog is shown at most once per
 * activity instance.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov8.view.BindPhoneDialogUtil;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.utils.GlideDisplay;

/**
 * 账号管理：昵称、头像、手机绑定、退出登录
 */
public class AccountManageActivity extends ImmerseActivity implements View.OnClickListener {
    private ImageView ivHead;
    private TextView tvNickname;
    private TextView tvMobile;
    private TextView tvBind;
    private BindPhoneDialogUtil bindPhoneDialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manage);
        ((TextView) findViewById(R.id.tv_titleName)).setText("账号管理");
        ivHead = (ImageView) findViewById(R.id.iv_head);
        tvNickname = (TextView) findViewById(R.id.tv_nickname);
        tvMobile = (TextView) findViewById(R.id.tv_mobile);
        tvBind = (TextView) findViewById(R.id.tv_bind);
        findViewById(R.id.iv_titleLeft).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
        tvBind.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first load happens here too.
        loadUserInfo();
    }

    private void loadUserInfo() {
        // The request body is an empty BaseRequestBean serialized by Gson, and the callback is
        // given the params' authkey.
        HttpParamsBuild params = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpNoLoginCallbackDecode<UserInfoResultBean> callback = new HttpNoLoginCallbackDecode<UserInfoResultBean>(
                this, params.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                // A null payload leaves the current views untouched.
                if (data != null) {
                    showUserInfo(data);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // super runs first so its usual failure handling still happens before the 1002
                // check.
                super.onFailure(code, msg);
                if ("1002".equals(code)) {
                    AppLoginControl.clearLogin();
                    finish();
                }
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), params.getHttpParams(), callback);
    }

    private void showUserInfo(UserInfoResultBean data) {
        tvNickname.setText(data.getNickname());
        GlideDisplay.display(ivHead, data.getPortrait(), R.mipmap.ic_launcher);
        // An empty or null mobile counts as unbound; "" shows 手机号：未绑定 and reveals the bind link.
        boolean bound = !TextUtils.isEmpty(data.getMobile());
        tvMobile.setText("手机号：" + (bound ? data.getMobile() : "未绑定"));
        tvBind.setVisibility(bound ? View.GONE : View.VISIBLE);
        // 未绑定手机时提示一次
        if (!bound && bindPhoneDialogUtil == null) {
            // Assigning the field before showing is what limits the dialog to once: later resumes
            // find it non-null.
            bindPhoneDialogUtil = new BindPhoneDialogUtil();
            bindPhoneDialogUtil.showDialog(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bind:
                BindPhoneActivity.start(this);
                break;
            case R.id.btn_logout:
                AppLoginControl.clearLogin();
                T.show(this, "已退出登录");
                finish();
                break;
            // Only the back arrow is also routed here, so any other id simply closes the screen.
            default:
                finish();
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountManageActivity.class);
        context.startActivity(intent);
    }
}
