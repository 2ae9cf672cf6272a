/*
 * Drives the invite page, reached both as tab 4 of MainActivity and as MakeMoneyActivity from a
 * game's detail screen, and checks what the test server credits when the share dialog is used.
 * Each share goes through share, which opens the dialog from tv_invite, taps one target and
 * expects the dialog to close; waitForPoints then polls the server's point count for the logged-in
 * account. fragment and shownTab come from StartTest.
 */
package com.quasanex.app.huov7;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.quasanex.app.huov7.sharesdk.ShareOptionEvent;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.MakeMoneyActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.quasanex.app.huov7.StartTest.fragment;
import static com.quasanex.app.huov7.StartTest.shownTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class InviteTest extends AppTestBase {
    @Test
    public void inviteTabShowsFiguresAndEachTargetSharesAndIsCredited() {
        MainActivity main = launch();
        login(main, "alice", "123456");
        tab(main, 4);
        View page = fragment(main, 4).getView();
        waitForText(page, "2倍");
        assertEquals("40", text(page, R.id.tv_income));
        assertEquals("3", text(page, R.id.tv_friends));
        int[] targets = {R.id.ll_weibo, R.id.ll_wx, R.id.ll_wx_circle, R.id.ll_qq, R.id.ll_qzone};
        for (int k = 0; k < targets.length; k++) {
            share(page, targets[k]);
            assertEquals(k + 1, EventBus.getDefault().getStickyEvent(ShareOptionEvent.class).type);
            waitForPoints(1510 + 10 * k);
        }
        share(page, R.id.ll_copy);
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(server.getBaseUrl() + "share/page/10001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        assertEquals(1550, server.getPoints("alice"));
    }

    @Test
    public void gameInviteScreenShowsTheCreditAndOneShareCreditsOnce() {
        MainActivity main = launch();
        login(main, "alice", "123456");
        tab(main, 4);
        waitForText(fragment(main, 4).getView(), "2倍");
        tab(main, 1);
        RecyclerView list = firstList(fragment(main, 1).getView());
        waitForRows(list, 0);
        row(list, 0).findViewById(R.id.game_list_item).performClick();
        GameDetailV8Activity detail = next(GameDetailV8Activity.class);
        detail.findViewById(R.id.iv_gotoMsg).performClick();
        MakeMoneyActivity screen = next(MakeMoneyActivity.class);
        View page = screen.findViewById(R.id.fl_content);
        waitForText(page, "2倍");
        assertEquals("40", text(page, R.id.tv_income));
        share(page, R.id.ll_wx);
        waitForPoints(1510);
        screen.findViewById(R.id.iv_titleLeft).performClick();
        back();
        detail.findViewById(R.id.iv_gotoMsg).performClick();
        page = next(MakeMoneyActivity.class).findViewById(R.id.fl_content);
        waitForText(page, "2倍");
        assertEquals("50", text(page, R.id.tv_income));
        assertEquals(1510, server.getPoints("alice"));
    }

    @Test
    public void withoutLoginGoesToHomeAndLoginAndCannotShare() {
        MainActivity main = launch();
        tab(main, 4);
        LoginActivityV1 login = next(LoginActivityV1.class);
        Intent home = nextIntent();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // callActivityOnNewIntent passes the captured intent to main's onNewIntent, as if
        // MainActivity were brought back to the front.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, home);
        assertEquals(0, shownTab(main));
        login.finish();
        back();
        tab(main, 4);
        View page = fragment(main, 4).getView();
        for (int target : new int[]{R.id.ll_wx, R.id.ll_copy}) {
            share(page, target);
            assertEquals("暂未获取到分享信息，请稍后再试", ShadowToast.getTextOfLatestToast());
        }
    }

    private void share(View page, int target) {
        page.findViewById(R.id.tv_invite).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(target).performClick();
        // The dialog must dismiss itself on any target tap; idle then lets the work posted by the
        // tap run.
        assertFalse(dialog.isShowing());
        idle();
    }

    private void waitForPoints(final int points) {
        waitFor(points + " points", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getPoints("alice") >= points;
            }
        });
        // Polling stops at any count at or above the target, and this exact check then fails if a
        // share was credited more than once.
        assertEquals(points, server.getPoints("alice"));
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView met, or null when the
     * tree holds none.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
