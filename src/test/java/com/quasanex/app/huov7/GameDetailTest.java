/*
 * Tests the detail screen of the first rankings game: its header, marquee and message links, and
 * its four pager tabs (热评 0, 开服 1, 礼包 2, 交易 3). Each test launches the app, optionally logs in
 * through AppTestBase.login, opens the game with openGame and reaches a tab's RecyclerView through
 * page(). Some tests first change server state by posting through ApiServer with issued tokens, as
 * another device would. Outcomes are read from rows, toasts, dialogs and start intents. opened()
 * checks and consumes an intent the app asked to start, while next() builds the activity when the
 * test must use it.
 */
package com.quasanex.app.huov7;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov7.ui.GiftDetailActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.MakeMoneyActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov8.ui.CommentActivity;
import com.quasanex.app.huov8.ui.GoodsDetailActivity;
import com.game.sdk.SdkConstant;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Game detail (issue 6): rankings -> the first game (仙域传说, id 1) -> its header and four tabs. */
public class GameDetailTest extends AppTestBase {

    @Before
    public void newProcess() {
        // Clears the static token so no login carries over from an earlier test in the same JVM.
        SdkConstant.userToken = null; // a login lives in memory only; each test starts the app anew
    }

    @Test
    public void headerMessagesInviteServersAndBack() {
        GameDetailV8Activity d = openGame(launch());
        View head = d.findViewById(R.id.rl_top);
        waitForText(head, "仙域传说");
        assertEquals("356.2M", text(d, R.id.tv_game_size));
        assertEquals("8.5折", text(d, R.id.tv_zekou));
        // The tag view holds one child per tag: four are expected.
        assertEquals(4, ((ViewGroup) d.findViewById(R.id.gameTagView)).getChildCount());
        assertNotNull(findText(d.findViewById(R.id.gameTagView), "国风"));
        assertEquals(3, ((RecyclerView) d.findViewById(R.id.rcy_game_imgs)).getAdapter().getItemCount());
        assertNotNull(findText(head, "御剑飞行、组队副本"));
        final ImageView bg = (ImageView) d.findViewById(R.id.iv_bg);
        // The background image arrives after the text does, so it is polled rather than checked
        // once.
        waitFor("background", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bg.getDrawable() != null;
            }
        });

        // the marquee opens the message on show: first one, then the next after a flip
        d.findViewById(R.id.marque_view).performClick();
        assertTrue(opened(WebViewActivity.class).getStringExtra("url").endsWith("news/webdetail/1"));
        // Advancing the clock three seconds lets the marquee flip, so the next click opens the
        // second message's URL.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        d.findViewById(R.id.marque_view).performClick();
        assertTrue(opened(WebViewActivity.class).getStringExtra("url").endsWith("news/webdetail/2"));

        d.findViewById(R.id.iv_gotoMsg).performClick();
        opened(MakeMoneyActivity.class);

        RecyclerView servers = page(d, "开服", 1);
        // Waits for more than three rows, that is at least four.
        waitForRows(servers, 3);
        assertNotNull(findText(row(servers, 0), "双线1区"));

        d.findViewById(R.id.iv_titleLeft).performClick();
        // Runs posted work first, as the test's own comment notes, so the finishing state can be
        // read.
        idle(); // lets ButterKnife take clicks again
        assertTrue(d.isFinishing());
    }

    @Test
    public void loadFailureRetriesAndServersTabOpenedBeforeTheDetail() {
        RecyclerView games = rankings(launch());
        // The port is kept so the server can come back on the same address the app's base_url
        // setting points at.
        int port = server.getPort();
        server.stop();
        GameDetailV8Activity d = tapFirstGame(games);
        waitForText(d.findViewById(R.id.loadview), "加载失败，点击重试");
        // The servers tab, opened while the detail failed, stays empty until the retry.
        RecyclerView servers = page(d, "开服", 1);
        assertEquals(0, servers.getAdapter().getItemCount());

        server = ApiServer.start(port);
        // Tapping the failure text retries; both the header and the servers list must then load
        // and the load view must be GONE.
        findText(d.findViewById(R.id.loadview), "加载失败").performClick();
        waitForText(d.findViewById(R.id.rl_top), "仙域传说");
        assertEquals(View.GONE, d.findViewById(R.id.loadview).getVisibility());
        waitForRows(servers, 3);
        assertNotNull(findText(row(servers, 3), "双线4区"));
    }

    @Test
    public void commentsSummaryLoadMoreAndLikes() throws Exception {
        String bob = server.issueToken("bob");
        // Eleven comments are posted as another user before launch, so the list needs a second
        // page.
        for (int i = 1; i <= 11; i++) {
            post("game/comment", bob, "gameid=1&score=5&content=" + URLEncoder.encode("好玩" + i, "UTF-8"));
        }
        MainActivity main = launch();
        login(main, "alice", "123456");
        GameDetailV8Activity d = openGame(main);
        RecyclerView list = page(d, "热评", 0);
        waitForRows(list, 10);
        View top = row(list, 0);
        // Row 0 is the summary: the average score and the five-star share are computed from all
        // comments held on the server.
        assertEquals("4.8", text(top, R.id.tv_score));
        assertEquals("87%", text(top, R.id.tv_progress5));
        assertNotNull(findText(row(list, 1), "好玩"));

        // like, then unlike, the first comment: the row flips each time
        assertEquals(R.mipmap.icon_dianzang, likeIcon(row(list, 1)));
        row(list, 1).findViewById(R.id.iv_zan).performClick();
        waitForToast("已点赞");
        assertEquals(R.mipmap.game_icon_zan_selected, likeIcon(row(list, 1)));
        row(list, 1).findViewById(R.id.iv_zan).performClick();
        waitForToast("已取消");
        assertEquals(R.mipmap.icon_dianzang, likeIcon(row(list, 1)));

        // scrolling to the end loads page 2 (15 comments at 10 a page)
        row(list, 10);
        waitForRows(list, 15);
        assertNotNull(findText(row(list, 15), "有点肝，折扣不错。"));
    }

    @Test
    public void writeCommentRefusesEmptyTextRefreshesListAndSurvivesAFailedReply() {
        MainActivity main = launch();
        login(main, "alice", "123456");
        GameDetailV8Activity d = openGame(main);
        RecyclerView list = page(d, "热评", 0);
        waitForRows(list, 1);
        // Tapping the fourth star opens the comment screen carrying that star count and the game
        // id.
        tapStar(row(list, 0), 4);
        CommentActivity c = next(CommentActivity.class);
        assertEquals(4, c.getIntent().getIntExtra("star", 0));
        assertEquals("1", c.getIntent().getStringExtra("gameid"));

        // An empty comment is refused by a toast and the screen stays open.
        c.findViewById(R.id.btn_submit).performClick();
        idle();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(c.isFinishing());

        ((TextView) c.findViewById(R.id.et_comment)).setText("剧情不错，值得一玩");
        c.findViewById(R.id.btn_submit).performClick();
        waitForFinish(c);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        back();
        // After back() the list has reloaded: the new comment is row 1, under the logged-in user's
        // display name.
        waitForText(row(list, 1), "剧情不错，值得一玩");
        assertEquals("爱丽丝", text(row(list, 1), R.id.tv_name));

        // the server restarts and forgets the session: the refusal is shown and the screen stays
        tapStar(row(list, 0), 2);
        c = next(CommentActivity.class);
        int port = server.getPort();
        server.stop();
        // A restarted server no longer knows the app's token, so the submit gets a login refusal
        // and the screen stays.
        server = ApiServer.start(port);
        ((TextView) c.findViewById(R.id.et_comment)).setText("再来一条");
        c.findViewById(R.id.btn_submit).performClick();
        waitForToast("请先登录");
        assertFalse(c.isFinishing());
    }

    @Test
    public void loggedOutStarsLikesAndClaimsAskForLogin() {
        GameDetailV8Activity d = openGame(launch());
        RecyclerView comments = page(d, "热评", 0);
        waitForRows(comments, 4);
        tapStar(row(comments, 0), 5);
        // Logged out, a star tap opens the login screen instead of the comment screen.
        opened(LoginActivityV1.class);
        row(comments, 1).findViewById(R.id.iv_zan).performClick();
        waitForToast("请先登录");
        assertEquals(R.mipmap.icon_dianzang, likeIcon(row(comments, 1)));

        RecyclerView gifts = page(d, "礼包", 2);
        waitForRows(gifts, 1);
        row(gifts, 0).findViewById(R.id.tv_apply).performClick();
        waitForToast("请先登录");
        assertEquals("领取", text(row(gifts, 0), R.id.tv_apply));
        // A refused claim must leave the button at 领取 and the server's remaining count unchanged
        // at 3.
        assertEquals(3, server.getGiftRemain("1"));
    }

    @Test
    public void claimShowsCodeKeepsItCopiesItAndTheNextClaimGetsAnother() throws Exception {
        MainActivity main = launch();
        login(main, "alice", "123456");
        GameDetailV8Activity d = openGame(main);
        final RecyclerView gifts = page(d, "礼包", 2);
        waitForRows(gifts, 1);
        assertEquals("仙域传说新手礼包", text(row(gifts, 0), R.id.tv_gift_name));
        assertEquals("3", text(row(gifts, 0), R.id.tv_gift_get_count));
        row(gifts, 0).findViewById(R.id.tv_apply).performClick();
        waitFor("the code dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // The dialog is polled until it shows and contains the first code.
                return dialog != null && dialog.isShowing()
                        && findText(dialog.getWindow().getDecorView(), "礼包码：XYCS-NEW-0001") != null;
            }
        });
        ShadowDialog.getLatestDialog().dismiss();
        // the row keeps the code, and the reloaded list (GiftEvent) counts one fewer
        waitFor("the reloaded row", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list reloads after the claim, so the count is polled until it drops from 3
                // to 2.
                return "2".equals(text(row(gifts, 0), R.id.tv_gift_get_count));
            }
        });
        // A claimed row's button turns into copy, and tapping it puts the code on the clipboard.
        assertEquals("复制", text(row(gifts, 0), R.id.tv_apply));
        row(gifts, 0).findViewById(R.id.tv_apply).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("XYCS-NEW-0001", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // the next claim, by another user, gets another code
        String reply = post("user/gift/add", server.issueToken("bob"), "giftid=1");
        assertTrue(reply, reply.contains("XYCS-NEW-0002"));
        assertEquals(1, server.getGiftRemain("1"));

        row(gifts, 0).performClick();
        assertEquals("1", opened(GiftDetailActivity.class).getStringExtra("giftId"));
    }

    @Test
    public void tradesOfThisGameOpenTheListing() {
        GameDetailV8Activity d = openGame(launch());
        RecyclerView deals = page(d, "交易", 3);
        // More than two rows means at least three, and then exactly three are expected, all of
        // this game.
        waitForRows(deals, 2);
        assertEquals(3, deals.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            assertEquals("仙域传说", text(row(deals, i), R.id.tv_game_name));
        }
        assertEquals("双线2区80级剑修", text(row(deals, 0), R.id.tv_title));
        row(deals, 0).performClick();
        // The first deal opens the goods detail with its numeric id in the "id" extra.
        assertEquals(101, opened(GoodsDetailActivity.class).getIntExtra("id", 0));
    }

    // ---- helpers ----

    /** Rankings tab -> the first game row -> the game detail. */
    private GameDetailV8Activity openGame(MainActivity main) {
        return tapFirstGame(rankings(main));
    }

    private RecyclerView rankings(MainActivity main) {
        tab(main, 1);
        // Takes the first RecyclerView found depth first under the hot pager, and waits for at
        // least one row.
        RecyclerView games = firstList(main.findViewById(R.id.vp_hot));
        waitForRows(games, 0);
        return games;
    }

    private GameDetailV8Activity tapFirstGame(RecyclerView games) {
        row(games, 0).findViewById(R.id.game_list_item).performClick();
        return next(GameDetailV8Activity.class);
    }

    /** Taps a tab of the detail and returns its list. */
    private RecyclerView page(GameDetailV8Activity d, String title, int position) {
        findText(d.findViewById(R.id.tablayout), title).performClick();
        idle();
        View page = d.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
        return (RecyclerView) page.findViewById(R.id.recyclerView);
    }

    /**
     * Depth first with no visibility check; returns null when no list lies under v.
     */
    private static RecyclerView firstList(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the nth star of the comment summary's touch rating. */
    private void tapStar(View top, int n) {
        View stars = top.findViewById(R.id.touch_star_rating);
        // Aims at the centre of the nth of five equal stars: for a width of 500 and n = 4, x = 500
        // × 3.5 / 5 = 350; y = 5 stays just inside the top edge.
        float x = stars.getWidth() * (n - 0.5f) / 5;
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
    }

    private Intent opened(Class<?> cls) {
        Intent intent = nextIntent();
        assertNotNull("nothing opened, expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Two overloads because an activity is not a View; both throw if the id is missing or not a
     * TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(GameDetailV8Activity d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static int likeIcon(View row) {
        // The shadow records which resource the drawable came from, so the icon can be compared
        // with a mipmap id.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_zan)).getDrawable()).getCreatedFromResId();
    }

    private void waitForToast(final String text) {
        waitFor("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compares the latest toast's exact text, so a toast with a different text shown
                // later makes the wait fail.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private void waitForFinish(final android.app.Activity a) {
        waitFor("finish", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        });
    }

    /** A request to the server replacement as another user's device would send it. */
    private String post(String path, String token, String params) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setDoOutput(true);
        // The body is a form: the token first, then params, which must already be URL-encoded by
        // the caller.
        c.getOutputStream().write(("token=" + token + "&" + params).getBytes("UTF-8"));
        // The "\A" delimiter makes the whole reply one token, so next() returns the full body.
        Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A");
        String reply = in.next();
        in.close();
        return reply;
    }
}
