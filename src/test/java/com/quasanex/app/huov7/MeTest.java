/*
 * Robolectric tests of the main screen's me tab and the screens it opens: profile and expired
 * login, login-gated entries, phone binding, claimed gifts, logout from settings, and the service
 * screen. Each test launches MainActivity, logs in through the shared helpers where needed, and
 * drives views by clicks. It then checks text, dialogs, fired intents and the login state against
 * the test server. The private helpers wrap clicking, reading text and polling conditions so each
 * step has let the main looper run before its assertion; the @Before step resets the login state
 * every test starts from.
 */
package com.quasanex.app.huov7;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.BindPhoneActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.MineGiftCouponListActivity;
import com.quasanex.app.huov7.ui.ScoreRecordActivityYY;
import com.quasanex.app.huov7.ui.ServiceActivity;
import com.quasanex.app.huov7.ui.SettingActivity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov8.ui.DownloadmanagerActivityV8;
import com.quasanex.app.huov8.ui.MyScoreActivity;
import com.quasanex.app.huov8.ui.MyWalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeTest extends AppTestBase {

    @Before
    public void freshStart() {
        // The login state outlives a single test. Without this reset, entries could start with a
        // user already logged in, and its first block, which expects every gated entry to open
        // LoginActivityV1, would fail.
        AppLoginControl.clearLogin();
    }

    /** user/detail fills the profile; a 1002 reply shows the placeholders and clears the saved login. */
    @Test
    public void profileAndExpiredLogin() {
        MainActivity main = launch();
        login(main, "alice", "123456");
        View me = main.findViewById(R.id.fl_content);
        waitForText(me, "爱丽丝");
        assertEquals("已绑定手机", text(main, R.id.tv_bind_mobile));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_bind_mobile).getVisibility());
        assertEquals("30", text(main, R.id.tv_ptb));
        assertEquals("1500", text(main, R.id.tv_score));

        // This token is one the server will not accept. Leaving tab 5 and entering it again makes
        // the me tab ask for user/detail with it, and the reply is expected to reset the view.
        SdkConstant.userToken = "expired";
        tab(main, 0);
        tab(main, 5);
        waitForText(me, "未登录");
        assertEquals("未绑定手机", text(main, R.id.tv_bind_mobile));
        // In the placeholder state the score text is empty rather than showing zero.
        assertEquals("", text(main, R.id.tv_score));
        // The refused request drops the saved login as well as the shown profile.
        assertFalse(AppLoginControl.isLogin());
    }

    /** Logged out the gated entries open login; logged in (before user/detail answers) their screens. */
    @Test
    public void entries() {
        MainActivity main = launch();
        tab(main, 5);
        // Each id is clicked and its intent checked in turn; with no login, every gated entry
        // leads to the login screen.
        opens(main, LoginActivityV1.class, R.id.riv_head, R.id.ll_login, R.id.ll_jifen, R.id.ll_my_wallet,
                R.id.ll_my_gift, R.id.ll_my_account, R.id.ll_my_score_record);
        // These entries are not gated and open their own screens with or without a login.
        opens(main, ServiceActivity.class, R.id.ll_my_service);
        opens(main, SettingActivity.class, R.id.ll_my_setting);
        opens(main, DownloadmanagerActivityV8.class, R.id.ll_down_manager);

        login(main, "alice", "123456");
        // Right after login, the head, the login row and the account entry all lead to account
        // management.
        opens(main, AccountManageActivity.class, R.id.riv_head, R.id.ll_login, R.id.ll_my_account);
        opens(main, MyScoreActivity.class, R.id.ll_jifen);
        opens(main, MyWalletActivity.class, R.id.ll_my_wallet);
        opens(main, MineGiftCouponListActivity.class, R.id.ll_my_gift);
        // opens returns the intent of its last id, here the only one. The default -1 marks a
        // missing extra, so reading 1 shows the records screen is asked for index 1.
        assertEquals(1, opens(main, ScoreRecordActivityYY.class, R.id.ll_my_score_record).getIntExtra("index", -1));

        // This entry switches tabs inside MainActivity instead of starting an activity, so it is
        // checked through the fragment tagged tab4 rather than through nextIntent.
        click(main, R.id.ll_yaoqing);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab4").isVisible());
    }

    /** Account screen of a user without a phone: the bind prompt, the code dialog and its countdown, the bind. */
    @Test
    public void bindPhone() {
        MainActivity main = launch();
        login(main, "carol", "abc123");
        // carol's profile has no bound phone, which is what makes the account screen raise the
        // bind prompt.
        waitForText(main.findViewById(R.id.fl_content), "卡罗尔");
        assertEquals("未绑定手机", text(main, R.id.tv_bind_mobile));
        click(main, R.id.ll_my_account);
        AccountManageActivity account = next(AccountManageActivity.class);
        Dialog prompt = waitForDialog();
        // Back must not dismiss the prompt; only its OK button leaves it, leading on to the bind
        // screen.
        prompt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.dialog_ok).performClick();
        BindPhoneActivity bind = next(BindPhoneActivity.class);

        String mobile = "13900000007";
        LoginTest.type(bind, R.id.et_mobile, mobile);
        // With a mobile filled in, btn_bind opens the code dialog, which is picked up as the
        // latest dialog.
        click(bind, R.id.btn_bind);
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        codeDialog.findViewById(R.id.tv_verify).performClick();
        // Sending the code shows a loading dialog, and loaded waits until the latest dialog is no
        // longer showing, meaning the send reply has arrived.
        waitFor("sms code", loaded());
        // A touch outside closes the code dialog; idle lets the dismissal run before the check.
        codeDialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        idle();
        assertFalse(codeDialog.isShowing());
        // Reopening creates a new dialog. After two seconds of main-looper time its button still
        // shows its idle label, so the earlier send's countdown does not carry over to it.
        click(bind, R.id.btn_bind);
        codeDialog = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("获取验证码", ((TextView) codeDialog.findViewById(R.id.tv_verify)).getText().toString());

        codeDialog.findViewById(R.id.tv_verify).performClick();
        waitFor("sms code", loaded());
        ((TextView) codeDialog.findViewById(R.id.et_content)).setText(server.getLastSmsCode(mobile));
        codeDialog.findViewById(R.id.dialog_ok).performClick();
        // A successful bind finishes BindPhoneActivity; back then returns to the account screen,
        // which must show the new mobile.
        waitFor("bind", finished(bind));
        back();
        waitForText(account.findViewById(android.R.id.content), mobile);
        // Leaving the account screen and going back to main must refresh the me tab to the bound
        // state.
        click(account, R.id.iv_titleLeft);
        back();
        waitForText(main.findViewById(R.id.fl_content), "已绑定手机");
    }

    /** My gifts lists the gifts the user claimed, with their codes. */
    @Test
    public void myGifts() {
        MainActivity main = launch();
        login(main, "alice", "123456");
        click(main, R.id.ll_my_gift);
        MineGiftCouponListActivity gifts = next(MineGiftCouponListActivity.class);
        RecyclerView list = (RecyclerView) gifts.findViewById(R.id.recyclerView);
        // This waits for the first row; alice's gift list holds exactly one claim.
        waitForRows(list, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        // The gift name and the copy action must both be found on the same row.
        assertTrue(findText(row, "三国群英令国战礼包") != null && findText(row, "复制") != null);
    }

    /** Settings logs out; the me tab then shows the placeholders. */
    @Test
    public void settingsLogOut() {
        MainActivity main = launch();
        login(main, "alice", "123456");
        click(main, R.id.ll_my_setting);
        SettingActivity setting = next(SettingActivity.class);
        assertEquals("当前版本：1.0", text(setting, R.id.tv_version));
        click(setting, R.id.btn_logout);
        // This is checked right after the click with no wait, so the logout clears the login
        // before the click returns.
        assertFalse(AppLoginControl.isLogin());
        back();
        // Back on main, the me tab must fall back to the logged-out placeholder.
        waitForText(main.findViewById(R.id.fl_content), "未登录");
    }

    /** The service screen shows system/get_help_info; QQ opens a chat, the phone entry dials the number. */
    @Test
    public void service() {
        MainActivity main = launch();
        tab(main, 5);
        click(main, R.id.ll_my_service);
        ServiceActivity service = next(ServiceActivity.class);
        View content = service.findViewById(android.R.id.content);
        // The hotline arrives with system/get_help_info; the other help fields are only checked
        // after it has shown.
        waitForText(content, "400-800-1234");
        assertTrue(findText(content, "800012345") != null && findText(content, "9:00\n18:00") != null);

        // The package manager is given a handler for exactly this chat intent before the QQ click.
        // The click is then expected to fire an intent carrying the same data.
        Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=800012345"));
        ResolveInfo qq = new ResolveInfo();
        qq.activityInfo = new ActivityInfo();
        qq.activityInfo.packageName = "com.tencent.mobileqq";
        qq.activityInfo.name = "Chat";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(chat, qq);
        click(service, R.id.ll_qq);
        assertEquals(chat.getData(), nextIntent().getData());
        click(service, R.id.ll_tel);
        Intent dial = nextIntent();
        // ACTION_DIAL only opens the dialer with the number filled in, so the test checks the
        // action and the tel: data rather than a placed call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    /**
     * Clicks each id in order and asserts that every click started cls. Returns the last intent so
     * callers can read its extras, or null when no ids are given.
     */
    private Intent opens(MainActivity main, Class<?> cls, int... ids) {
        Intent intent = null;
        for (int id : ids) {
            click(main, id);
            intent = nextIntent();
            assertEquals(cls.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    /**
     * Idling after the click runs the work the click posted to the main looper, so the next read
     * sees its result.
     */
    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Polls until the latest dialog exists and is showing, then returns that dialog.
     */
    private Dialog waitForDialog() {
        waitFor("dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The send reply came back: the loading dialog it opened is gone. */
    private static Callable<Boolean> loaded() {
        // Reads the latest dialog, so call it only after the click that opened the loading dialog.
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        };
    }

    /**
     * isFinishing turns true as soon as finish() is called, before the activity is destroyed.
     */
    private static Callable<Boolean> finished(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }
}
