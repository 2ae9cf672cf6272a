/*
 * Dialog for entering an SMS verification code. showDialog builds the dialog, shows a masked copy
 * of the phone number and wires the cancel, confirm and resend actions. Tapping the resend label
 * starts a 60-second countdown and posts a send request for the stored number; a 200 response
 * restarts the countdown, and other responses or failures show a toast. The countdown timer is
 * shared state that cancel and any dismissal stop, and the confirmed code goes to the listener.
 */
package com.quasanex.app.huov8.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.model.ResultBean;
import com.quasanex.app.huov8.model.VerifyCodeRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.utils.BaseAppUtil;

/**
 * 输入验证码弹窗
 */

public class SendVerifyDialogUtil {
    /**
     * This and the fields below are overwritten on each showDialog, and the request and timer
     * callbacks read them later.
     */
    private Dialog dialog;
    private EditText contentInput;

    private TextView verifyCodeView;
    private String mobile;
    private Context context;
    private CountDownTimer countDownTimer;

    public void showDialog(final Context context, String phone, final UpdateTextDialogListener listener) {
        dismissDialog();
        // The unmasked number is stored before masking, so sendVerifyCode sends the full number.
        this.mobile = phone;
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_send_verify_text, null);

        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        TextView okButton = (TextView) view.findViewById(R.id.dialog_ok);
        TextView cancelButton = (TextView) view.findViewById(R.id.dialog_cancel);

        verifyCodeView = (TextView) view.findViewById(R.id.tv_verify);
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        contentInput = (EditText) view.findViewById(R.id.et_content);

        //对电话号码中间四位以*代替
        if (phone.length() == 11) {
            // Example: 12345678901 becomes 123****8901, and numbers of any other length show
            // unchanged; phone must be non-null.
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
        }

        titleView.setText(String.format("已向你手机号：%s发送验证码", phone));

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input keeps the dialog open. With a null listener a filled-in code also
                // leaves it open and nothing happens; otherwise the code is passed on as typed,
                // with no local check.
                if (TextUtils.isEmpty(contentInput.getText().toString())) {
                    com.liang530.log.T.show(context, "请输入验证码");
                } else if (null != listener) {
                    listener.onTextConfirmed(contentInput.getText().toString());
                    dismissDialog();
                }
            }
        });

        verifyCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击后开始倒计时
                startCountDown(60);
                // The countdown starts before the request is sent, so the label counts down even
                // if the request fails; a 200 response starts it again from 60.
                sendVerifyCode();
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is as wide as the device minus 70 dp converted to pixels, and as tall as its
        // content.
        lp.width = BaseAppUtil.getDeviceWidth(context) -
                BaseAppUtil.dip2px(context, 70);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // This overrides the earlier setCanceledOnTouchOutside(false), so outside taps do close
        // the dialog; however it closes, the countdown stops.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        });
        dialog.show();
    }

    private void sendVerifyCode() {
        VerifyCodeRequestBean requestBean = new VerifyCodeRequestBean();
        requestBean.setMobile(mobile);
        requestBean.setSmstype("4");

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

        // The callback takes its auth key from the builder whose params are posted below.
        HttpCallbackDecode<ResultBean> httpCallbackDecode = new HttpCallbackDecode<ResultBean>(context,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {
                onSendSuccess(data);
            }

            @Override
            public void onDataSuccess(ResultBean data, String code, String msg) {
                // Code "200" restarts the countdown at 60; any other code shows the server message
                // in a toast.
                handleSendResponse(data, code, msg);
            }

            protected void onSendSuccess(ResultBean data) {

            }

            protected void handleSendResponse(ResultBean data, String code, String msg) {
                if ("200".equals(code)) {
                    //发送成功后开始倒计时
                    startCountDown(60);
                } else {
                    com.liang530.log.T.show(SendVerifyDialogUtil.this.context, msg);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // Failures show the message but leave the countdown running, so the label stays
                // unclickable until it ends.
                com.liang530.log.T.show(SendVerifyDialogUtil.this.context, message);
            }
        };
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(true);
        httpCallbackDecode.setLoadMsg("正在发送...");

        String url = AppApi.getUrl("sms/send");
        RxVolley.post(url, httpParamsBuild.getHttpParams(), httpCallbackDecode);
    }

    private void startCountDown(int second) {
        // Example: 60 seconds gives a 60000 ms timer ticking each second, labeled 59秒 down toward
        // 0 before the label resets. A running countdown is replaced, so only one drives the label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Clickability is turned off on each tick and restored only in onFinish, which
                // blocks resends while the countdown runs.
                verifyCodeView.setClickable(false);
                verifyCodeView.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                verifyCodeView.setText("获取验证码");
                verifyCodeView.setClickable(true);
            }
        }.start();
    }

    /**
     * The dialog reference is kept after dismissal, so later calls just dismiss the same dialog
     * again; before any showDialog this does nothing.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Receives the non-empty typed text from the confirm button just before the dialog closes.
     */
    public interface UpdateTextDialogListener {
        void onTextConfirmed(String text);
    }
}
