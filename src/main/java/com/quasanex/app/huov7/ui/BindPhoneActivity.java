/*
 * Validates the typed number locally, then hands it to SendVerifyDialogUtil to get the SMS code;
 * the code the user confirms comes back through onTextConfirmed and triggers the bindphone
 * request. On success it toasts and finishes, which lets a resuming account screen reload the new
 * number.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov8.view.SendVerifyDialogUtil;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.log.T;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * 绑定手机：输入手机号，验证码弹窗取码后提交 user/bindphone
 */
public class BindPhoneActivity extends ImmerseActivity implements View.OnClickListener {
    private EditText etMobile;
    /**
     * Created with the activity, so the field is never null when onDestroy dismisses it.
     */
    private SendVerifyDialogUtil sendVerifyDialogUtil = new SendVerifyDialogUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ((TextView) findViewById(R.id.tv_titleName)).setText("绑定手机");
        etMobile = (EditText) findViewById(R.id.et_mobile);
        findViewById(R.id.iv_titleLeft).setOnClickListener(this);
        findViewById(R.id.btn_bind).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click other than the bind button is the back arrow, which closes the screen.
        if (v.getId() != R.id.btn_bind) {
            finish();
            return;
        }
        // mobile is final so the dialog's listener can still use it when the code is confirmed.
        final String mobile = etMobile.getText().toString().trim();
        // Requires exactly 11 digits starting with 1 after trimming: "13800138000" passes, while
        // "1380013800" (10 digits) and "23800138000" fail.
        if (!mobile.matches("1\\d{10}")) {
            T.show(this, "请输入正确的手机号");
            return;
        }
        sendVerifyDialogUtil.showDialog(this, mobile, new SendVerifyDialogUtil.UpdateTextDialogListener() {
            @Override
            public void onTextConfirmed(String code) {
                bindPhone(mobile, code);
            }
        });
    }

    private void bindPhone(String mobile, String code) {
        // Common params for the action, plus the number and the SMS code the user confirmed.
        HttpParams params = AppApi.getCommonHttpParams("user/bindphone");
        params.put("mobile", mobile);
        params.put("smscode", code);
        HttpCallbackDecode<UserInfoResultBean> callback = new HttpCallbackDecode<UserInfoResultBean>(this, "") {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                T.show(BindPhoneActivity.this, "绑定成功");
                finish();
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("user/bindphone"), params, callback);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super keeps the dialog from outliving this activity's window.
        sendVerifyDialogUtil.dismissDialog();
        super.onDestroy();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        context.startActivity(intent);
    }
}
