/*
 * Exercises LoginActivityV1 against the test server: password login, phone registration with an
 * SMS code, and the controls that must not log anyone in. Each test starts logged out because
 * freshStart clears the stored login, then reaches the login screen through tab 5 with openLogin.
 * tap clicks a view and runs idle so its effects are in place for the next check, while
 * waitForToast and waitForFinish poll for outcomes that depend on server replies.
 */
package com.quasanex.app.huov7;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.ServiceActivity;
import com.quasanex.app.huov7.util.AppLoginControl;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {

    @Before
    public void freshStart() {
        // Runs before each test, so each one starts logged out whatever the previous test left
        // behind.
        AppLoginControl.clearLogin();
    }

    /** The server refuses a wrong password; the right one logs in and the me and trading tabs show the user. */
    @Test
    public void wrongPasswordIsRefusedThenLoginShowsUser() {
        MainActivity main = launch();
        LoginActivityV1 login = openLogin(main);
        type(login, R.id.huo_sdk_et_account, "alice");
        type(login, R.id.huo_sdk_et_pwd, "654321");
        tap(login, R.id.btn_submit);
        waitForToast("密码错误");
        // A refused password keeps the screen open and the user logged out, so the same screen can
        // be retried.
        assertFalse(login.isFinishing());
        assertFalse(AppLoginControl.isLogin());

        type(login, R.id.huo_sdk_et_pwd, "123456");
        tap(login, R.id.btn_submit);
        // Success shows as the login screen finishing; back then resumes main, whose content shows
        // the user's display name, on tab 3 as well.
        waitForFinish(login);
        back();
        waitForText(main.findViewById(R.id.fl_content), "爱丽丝");
        tab(main, 3);
        waitForText(main.findViewById(R.id.fl_content), "爱丽丝");
    }

    /** Register with a phone: the code the server sent is required, a wrong one is refused. */
    @Test
    public void registerWithSmsCode() {
        MainActivity main = launch();
        LoginActivityV1 login = openLogin(main);
        tap(login, R.id.tv_register);
        // The register link swaps the form to the phone panel within the same screen.
        assertTrue(login.findViewById(R.id.ll_content_register_phone).isShown());
        String mobile = "13900000009";
        type(login, R.id.huo_sdk_et_account_phone, mobile);
        tap(login, R.id.huo_sdk_btn_code);
        waitForToast("验证码已发送");
        String code = server.getLastSmsCode(mobile);
        type(login, R.id.huo_sdk_et_pwd_phone, "secret9");
        // Chooses a code that cannot match the one sent: 111111 when the real code is 000000,
        // otherwise 000000.
        type(login, R.id.huo_sdk_et_code, code.equals("000000") ? "111111" : "000000");
        tap(login, R.id.btn_phone_submit);
        waitForToast("验证码错误");
        assertFalse(AppLoginControl.isLogin());

        type(login, R.id.huo_sdk_et_code, code);
        tap(login, R.id.btn_phone_submit);
        waitForFinish(login);
        back();
        // A phone-registered account is shown by its mobile number.
        waitForText(main.findViewById(R.id.fl_content), mobile);
    }

    /** QQ / WeChat / Weibo are unavailable and log nobody in; show password; forgot password opens the service screen. */
    @Test
    public void otherControls() {
        MainActivity main = launch();
        LoginActivityV1 login = openLogin(main);
        // Each third-party button only toasts its name plus an unavailable notice; the screen
        // stays open and nobody is logged in.
        int[] third = {R.id.iv_qq, R.id.iv_weixin, R.id.iv_weibo};
        String[] names = {"QQ", "微信", "微博"};
        for (int i = 0; i < third.length; i++) {
            tap(login, third[i]);
            assertEquals(names[i] + "登录暂不可用", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(AppLoginControl.isLogin());
        assertFalse(login.isFinishing());

        EditText pwd = (EditText) login.findViewById(R.id.huo_sdk_et_pwd);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The eye button takes the password field out of masked mode.
        tap(login, R.id.huo_sdk_img_show_pwd);
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        tap(login, R.id.tv_forgetPwd);
        next(ServiceActivity.class);
    }

    private LoginActivityV1 openLogin(MainActivity main) {
        // Tab 5 holds the ll_login entry for a logged-out user.
        tab(main, 5);
        tap(main, R.id.ll_login);
        return next(LoginActivityV1.class);
    }

    void tap(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        // idle after the click lets posted work run before the caller checks anything.
        idle();
    }

    static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void waitForToast(final String text) {
        waitFor("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast is compared, so once a newer toast is shown an older one
                // with the same text no longer counts.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private void waitForFinish(final LoginActivityV1 login) {
        waitFor("login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
    }
}
