/*
 * Login screen with three panels: account login, phone registration with an SMS code, and username
 * registration. Tabs switch between the panels and move an indicator. Login and both registrations
 * read their fields, stop with a toast on empty input, and post through the shared submit, which
 * stores the returned token and user data and finishes the hosting activity. The remembered
 * account, password and checkbox live in the private "login" SharedPreferences file; they are read
 * when the view is created and written only after a successful login. The code button requests an
 * SMS and starts a 60 second countdown, which is cancelled on detach.
 */
package com.quasanex.app.huov7.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.sharesdk.ThirdLoginUtil;
import com.quasanex.app.huov7.ui.ServiceActivity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov8.model.ResultBean;
import com.quasanex.app.huov8.model.VerifyCodeRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.google.gson.JsonObject;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.control.LoginControl;

/**
 * 登录 / 注册（手机号、用户名）视图
 */
public class LoginViewV1 extends FrameLayout {
    /**
     * Name of the SharedPreferences file that holds the keys record, account and password.
     */
    private static final String PREFS = "login";

    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.fl_login_indicator)
    FrameLayout flLoginIndicator;
    @BindView(R.id.fl_register_indicator)
    FrameLayout flRegisterIndicator;
    @BindView(R.id.huo_sdk_iv_selectAccount)
    ImageView huoSdkIvSelectAccount;
    @BindView(R.id.huo_sdk_et_account)
    EditText huoSdkEtAccount;
    @BindView(R.id.rl_login_account)
    RelativeLayout rlLoginAccount;
    @BindView(R.id.huo_sdk_img_show_pwd)
    ImageView huoSdkImgShowPwd;
    @BindView(R.id.huo_sdk_et_pwd)
    EditText huoSdkEtPwd;
    @BindView(R.id.tv_forgetPwd)
    TextView tvForgetPwd;
    @BindView(R.id.huo_sdk_cb_record)
    CheckBox huoSdkCbRecord;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.iv_weibo)
    ImageView ivWeibo;
    @BindView(R.id.ll_third_login)
    LinearLayout llThirdLogin;
    @BindView(R.id.ll_content_login)
    LinearLayout llContentLogin;
    @BindView(R.id.huo_sdk_et_account_phone)
    EditText huoSdkEtAccountPhone;
    @BindView(R.id.huo_sdk_btn_code)
    Button huoSdkBtnCode;
    @BindView(R.id.huo_sdk_et_code)
    EditText huoSdkEtCode;
    @BindView(R.id.huo_sdk_img_show_pwd_phone)
    ImageView huoSdkImgShowPwdPhone;
    @BindView(R.id.huo_sdk_et_pwd_phone)
    EditText huoSdkEtPwdPhone;
    @BindView(R.id.btn_phone_submit)
    Button btnPhoneSubmit;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.ll_content_register_phone)
    LinearLayout llContentRegisterPhone;
    @BindView(R.id.huo_sdk_et_account_username)
    EditText huoSdkEtAccountUsername;
    @BindView(R.id.huo_sdk_img_show_pwd_username)
    ImageView huoSdkImgShowPwdUsername;
    @BindView(R.id.huo_sdk_et_pwd_username)
    EditText huoSdkEtPwdUsername;
    @BindView(R.id.btn_submit_username)
    Button btnSubmitUsername;
    @BindView(R.id.tv_agreement_username)
    TextView tvAgreementUsername;
    @BindView(R.id.ll_content_register_username)
    LinearLayout llContentRegisterUsername;
    @BindView(R.id.ll_loginView)
    LinearLayout llLoginView;

    /**
     * Kept so that onDetachedFromWindow can cancel a running countdown; it is null until the first
     * code is sent.
     */
    private CountDownTimer countDownTimer;

    public LoginViewV1(Context context) {
        this(context, null);
    }

    public LoginViewV1(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_login_v1, this);
        // Binding must come after the inflate, and fillSavedAccount must come after the binding,
        // because it writes into bound fields.
        ButterKnife.bind(this);
        fillSavedAccount();
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    //记住的账号和密码
    private boolean fillSavedAccount() {
        String account = prefs().getString("account", "");
        // The checkbox is restored even when no account is saved. A false return goes back to the
        // account selector, which then shows a toast.
        huoSdkCbRecord.setChecked(prefs().getBoolean("record", false));
        if (TextUtils.isEmpty(account)) {
            return false;
        }
        huoSdkEtAccount.setText(account);
        huoSdkEtPwd.setText(prefs().getString("password", ""));
        return true;
    }

    @OnClick({R.id.tv_login, R.id.tv_register, R.id.huo_sdk_iv_selectAccount, R.id.huo_sdk_img_show_pwd,
            R.id.tv_forgetPwd, R.id.btn_submit, R.id.iv_qq, R.id.iv_weixin, R.id.iv_weibo, R.id.huo_sdk_btn_code,
            R.id.huo_sdk_img_show_pwd_phone, R.id.btn_phone_submit, R.id.tv_agreement,
            R.id.huo_sdk_img_show_pwd_username, R.id.btn_submit_username, R.id.tv_agreement_username,
            R.id.tv_username_register, R.id.tv_phone_register})
    public void onClick(View v) {
        // The register tab and tv_phone_register both open the phone panel, so phone registration
        // is the form the register tab shows.
        switch (v.getId()) {
            case R.id.tv_login:
                showPanel(llContentLogin);
                break;
            case R.id.tv_register:
            case R.id.tv_phone_register:
                showPanel(llContentRegisterPhone);
                break;
            case R.id.tv_username_register:
                showPanel(llContentRegisterUsername);
                break;
            case R.id.huo_sdk_iv_selectAccount:
                // Reloading from prefs overwrites anything the user has typed into the account and
                // password fields.
                if (!fillSavedAccount()) {
                    T.show(getContext(), "没有记住的账号");
                }
                break;
            case R.id.huo_sdk_img_show_pwd:
                togglePwd(huoSdkEtPwd);
                break;
            case R.id.huo_sdk_img_show_pwd_phone:
                togglePwd(huoSdkEtPwdPhone);
                break;
            case R.id.huo_sdk_img_show_pwd_username:
                togglePwd(huoSdkEtPwdUsername);
                break;
            case R.id.tv_forgetPwd:
                T.show(getContext(), "请联系客服找回密码");
                ServiceActivity.launch(getContext());
                break;
            case R.id.btn_submit:
                login();
                break;
            case R.id.iv_qq:
                thirdLogin(ThirdLoginUtil.isQqEnabled(), "QQ");
                break;
            case R.id.iv_weixin:
                thirdLogin(ThirdLoginUtil.isWechatEnabled(), "微信");
                break;
            case R.id.iv_weibo:
                thirdLogin(ThirdLoginUtil.isWeiboEnabled(), "微博");
                break;
            case R.id.huo_sdk_btn_code:
                sendCode();
                break;
            case R.id.btn_phone_submit:
                registerPhone();
                break;
            case R.id.btn_submit_username:
                registerUsername();
                break;
            case R.id.tv_agreement:
            case R.id.tv_agreement_username:
                T.show(getContext(), "用户协议");
                break;
        }
    }

    /**
     * Exactly one content panel becomes visible. The login indicator shows only for the login
     * panel, and the register indicator shows for either register panel. The indicators use
     * INVISIBLE rather than GONE, so they keep their space in the layout.
     */
    private void showPanel(LinearLayout panel) {
        llContentLogin.setVisibility(panel == llContentLogin ? VISIBLE : GONE);
        llContentRegisterPhone.setVisibility(panel == llContentRegisterPhone ? VISIBLE : GONE);
        llContentRegisterUsername.setVisibility(panel == llContentRegisterUsername ? VISIBLE : GONE);
        flLoginIndicator.setVisibility(panel == llContentLogin ? VISIBLE : INVISIBLE);
        flRegisterIndicator.setVisibility(panel == llContentLogin ? INVISIBLE : VISIBLE);
    }

    private void togglePwd(EditText et) {
        // Switches between masked and plain text based on the current transformation method. A
        // field that has any other method becomes masked.
        if (et.getTransformationMethod() instanceof PasswordTransformationMethod) {
            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the switch.
        et.setSelection(et.getText().length());
    }

    //第三方登录服务不可用时不登录
    private void thirdLogin(boolean enabled, String name) {
        if (!enabled) {
            T.show(getContext(), name + "登录暂不可用");
        }
    }

    private void login() {
        // The account is trimmed but the password is sent as typed, so spaces in a password count.
        final String account = huoSdkEtAccount.getText().toString().trim();
        final String password = huoSdkEtPwd.getText().toString();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            T.show(getContext(), "请输入账号和密码");
            return;
        }
        HttpParams params = AppApi.getCommonHttpParams("user/login");
        params.put("username", account);
        params.put("password", password);
        // The Runnable runs only after the server returns a token, so a failed login never changes
        // what is remembered.
        submit("user/login", params, "登录成功", new Runnable() {
            @Override
            public void run() {
                boolean record = huoSdkCbRecord.isChecked();
                // With the box unchecked, the saved account and password are overwritten with
                // empty strings, and the next fillSavedAccount finds nothing.
                prefs().edit().putBoolean("record", record).putString("account", record ? account : "")
                        .putString("password", record ? password : "").apply();
            }
        });
    }

    private void registerPhone() {
        String mobile = huoSdkEtAccountPhone.getText().toString().trim();
        String code = huoSdkEtCode.getText().toString().trim();
        String password = huoSdkEtPwdPhone.getText().toString();
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code) || TextUtils.isEmpty(password)) {
            T.show(getContext(), "请输入手机号、验证码和密码");
            return;
        }
        // Uses the same user/register path as username registration; the two differ only in the
        // fields put into the params.
        HttpParams params = AppApi.getCommonHttpParams("user/register");
        params.put("mobile", mobile);
        params.put("smscode", code);
        params.put("password", password);
        // Passes no onSuccess step, so registering never changes the remembered login.
        submit("user/register", params, "注册成功", null);
    }

    private void registerUsername() {
        String username = huoSdkEtAccountUsername.getText().toString().trim();
        String password = huoSdkEtPwdUsername.getText().toString();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            T.show(getContext(), "请输入用户名和密码");
            return;
        }
        HttpParams params = AppApi.getCommonHttpParams("user/register");
        params.put("username", username);
        params.put("password", password);
        submit("user/register", params, "注册成功", null);
    }

    /**
     * Login and register both answer the user plus its token: save both, toast and close the screen.
     * A refusal toasts the server's msg and keeps the screen.
     */
    private void submit(String path, HttpParams params, final String okMsg, final Runnable onSuccess) {
        HttpCallbackDecode<JsonObject> callback = new HttpCallbackDecode<JsonObject>(getContext(), "") {
            @Override
            public void onDataSuccess(JsonObject data) {
                // Missing data or a missing token counts as failure, and the screen stays open.
                if (data == null || !data.has("token")) {
                    T.show(getContext(), "登录失败");
                    return;
                }
                // remove takes the token out of the object, so the user info saved on the next
                // line no longer contains it. These two lines must stay in this order.
                AppLoginControl.saveLogin(data.remove("token").getAsString());
                LoginControl.saveUserInfo(data.toString());
                if (onSuccess != null) {
                    onSuccess.run();
                }
                T.show(getContext(), okMsg);
                // Finishes only when the view's context is an Activity; otherwise the view stays
                // after success.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getUrl(path), params, callback);
    }

    private void sendCode() {
        String mobile = huoSdkEtAccountPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            T.show(getContext(), "请输入手机号");
            return;
        }
        VerifyCodeRequestBean requestBean = new VerifyCodeRequestBean();
        requestBean.setMobile(mobile);
        requestBean.setSmstype("1");
        // The request bean is serialised to JSON for HttpParamsBuild, whose auth key is also
        // handed to the callback.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(getContext(),
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {
                T.show(getContext(), "验证码已发送");
                // The countdown starts only on success, so a failed send leaves the button
                // enabled.
                startCountDown();
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(true);
        callback.setLoadMsg("正在发送...");
        RxVolley.post(AppApi.getUrl("sms/send"), httpParamsBuild.getHttpParams(), callback);
    }

    private void startCountDown() {
        // The button stays disabled while the timer runs, so a second tap cannot start an
        // overlapping timer.
        huoSdkBtnCode.setEnabled(false);
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, rounded down by integer division; for example, 59999
                // ms shows "59秒".
                huoSdkBtnCode.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                huoSdkBtnCode.setText("获取验证码");
                huoSdkBtnCode.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
