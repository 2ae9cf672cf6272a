/*
 * Runs the home tab against a local HTTP proxy that sits between the app and the test server.
 * startProxy points the app's base_url setting at the proxy, which logs every API call in calls
 * and forwards it, or answers HTTP 500 for paths starting with failing. Tests launch MainActivity,
 * wait for the feed with feed, then check rows, scrolling, top-bar colour and the screens the rows
 * open. The call log, appended by the proxy thread and read by the test thread, is what ties each
 * test step to a network reply. close finishes each opened screen and returns to the one below
 * before the next step.
 */
package com.quasanex.app.huov7;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import com.quasanex.app.huov7.ui.CouponDetailActivity;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov7.ui.GameListActivity;
import com.quasanex.app.huov7.ui.GiftDetailActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.ScoreShopActivityYY;
import com.quasanex.app.huov7.ui.SignInActivity;
import com.quasanex.app.huov7.ui.SignInDescActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov8.ui.DownloadmanagerActivityV8;
import com.quasanex.app.huov8.ui.GameBookDetailActivity;
import com.quasanex.app.huov8.ui.GameBookListActivity;
import com.quasanex.app.huov8.ui.MessageCenterActivity;
import com.quasanex.app.huov8.ui.SearchGameActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The home tab (MainTjFragmentV8): its feed, paging, top bar and where its rows lead. */
public class HomeTest extends AppTestBase {
    /** The calls the app made through a proxy ("path?params", then the same + " ok" as it is answered); calls to the
     * failing path get HTTP 500. */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * Path prefix the proxy answers with HTTP 500 and no body; tests set it between steps and put
     * back "-" to let calls through again. Volatile because the proxy's handler thread reads it
     * while the test thread writes it.
     */
    private volatile String failing = "-";
    private HttpServer proxy;

    @Before
    public void startProxy() throws IOException {
        // Port 0 lets the system choose a free port; the port actually bound is read back from
        // getAddress when the base URL is stored below.
        proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every app call under /api/ arrives here, on the thread started by proxy.start rather
        // than the test thread.
        proxy.createContext("/api/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                byte[] body = read(ex.getRequestBody());
                // substring(5) drops the "/api/" prefix, so "/api/homepage" is logged and
                // forwarded as "homepage".
                String path = ex.getRequestURI().getPath().substring(5);
                // The form body follows "?", so a call with an empty body is logged as
                // "homepage?", the form the first feed test expects.
                String call = path + "?" + new String(body, "UTF-8");
                calls.add(call);
                byte[] reply = new byte[0];
                int code = 500;
                // A blocked path skips the forward completely, leaving code 500 and an empty
                // reply.
                if (!path.startsWith(failing)) {
                    HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
                    c.setDoOutput(true);
                    // The incoming Content-Type is copied so the test server reads the forwarded
                    // body the same way the app sent it.
                    c.setRequestProperty("Content-Type", ex.getRequestHeaders().getFirst("Content-Type"));
                    c.getOutputStream().write(body);
                    code = c.getResponseCode();
                    reply = read(c.getInputStream());
                }
                // The " ok" entry is added once the reply is ready and before it is sent, for
                // failed calls as well as forwarded ones; toEnd and the failed-load test wait on
                // it.
                calls.add(call + " ok");
                // HttpServer takes -1 as "no response body", so an empty reply goes out without a
                // content length.
                ex.sendResponseHeaders(code, reply.length == 0 ? -1 : reply.length);
                ex.getResponseBody().write(reply);
                ex.close();
            }
        });
        proxy.start();
        // commit writes synchronously, so the proxy URL is stored before the test body calls
        // launch.
        app.getSharedPreferences("settings", 0).edit()
                .putString("base_url", "http://127.0.0.1:" + proxy.getAddress().getPort() + "/api/").commit();
    }

    @After
    public void stopProxy() {
        proxy.stop(0);
        // Sticky events stay in the default EventBus between tests, so they are dropped here.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void feedLoadsHomeThenSpecialPagesUntilTheServerHasNoMore() throws Exception {
        MainActivity main = launch();
        RecyclerView list = feed(main);
        List<String> home = new ArrayList<>();
        for (String call : calls) {
            // Only the two feed endpoints are kept, so other calls made at start-up do not shift
            // the indices checked below.
            if (call.startsWith("homepage") || call.startsWith("game/speciallist")) {
                home.add(call);
            }
        }
        assertEquals("homepage?", home.get(0));
        assertEquals("homepage? ok", home.get(1));
        assertTrue(home.get(2), home.get(2).matches("game/speciallist\\?(page=1&offset=5|offset=5&page=1)"));
        assertEquals(12, list.getAdapter().getItemCount());
        // Row 0 is itself a RecyclerView, holding three ads.
        assertEquals(3, ((RecyclerView) row(list, 0)).getAdapter().getItemCount());
        shows(row(list, 1), "龙城霸业万人攻沙火热进行中");
        shows(row(list, 2), "积分商城", "每日签到");
        shows(row(list, 4), "新游预约", "更多");
        shows(row(list, 5), "萌宠大作战", "龙城霸业", "星际卡牌", "热血球场");
        shows(row(list, 7), "精品推荐", "仙域传说", "三国群英令", "龙城霸业");
        shows(row(list, 11), "策略经营");
        toEnd(list, 2);
        waitForRows(list, 12);
        shows(row(list, 12), "休闲时光", "萌宠大作战");
        // Reaching the end twice after page 3 checks that the list stops asking once the server
        // has nothing more.
        toEnd(list, 3);
        toEnd(list, 3);
        for (String call : calls) {
            assertTrue(call, !call.contains("page=4"));
        }
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void topBarFadesInAsTheListScrolls() {
        MainActivity main = launch();
        RecyclerView list = feed(main);
        View top = main.findViewById(R.id.ll_top);
        list.scrollBy(0, 100);
        int alpha = Color.alpha(((ColorDrawable) top.getBackground()).getColor());
        assertTrue("alpha " + alpha, alpha > 0 && alpha < 255);
        list.scrollBy(0, 2000);
        assertEquals(Color.rgb(255, 166, 35), ((ColorDrawable) top.getBackground()).getColor());
        list.scrollBy(0, -5000);
        assertEquals(0, Color.alpha(((ColorDrawable) top.getBackground()).getColor()));
    }

    @Test
    public void redDotShowsUnreadMessagesUntilTheMessageCenterShowsThem() {
        MainActivity main = launch();
        final View dot = main.findViewById(R.id.iv_redPoint);
        assertEquals(View.INVISIBLE, dot.getVisibility());
        login(main, "alice", "123456");
        tab(main, 1);
        waitFor("the red dots", () -> dot.getVisibility() == View.VISIBLE
                && main.getSupportFragmentManager().findFragmentByTag("tab1").getView().findViewById(R.id.iv_redPoint2).isShown());
        tab(main, 0);
        main.findViewById(R.id.ib_goto_msg).performClick();
        MessageCenterActivity messages = next(MessageCenterActivity.class);
        RecyclerView rows = (RecyclerView) messages.findViewById(R.id.recyclerView);
        waitForRows(rows, 1);
        shows(row(rows, 0), "[系统] 账号安全提醒", "可用手机号登录");
        shows(row(rows, 1), "[活动] 签到送积分");
        assertEquals(View.GONE, messages.findViewById(R.id.tv_empty).getVisibility());
        close(messages);
        waitFor("the red dot to go", () -> dot.getVisibility() == View.INVISIBLE);
    }

    @Test
    public void topBarIconsOpenMessagesSearchDownloadsAndInvite() {
        MainActivity main = launch();
        main.findViewById(R.id.ib_goto_msg).performClick();
        // Logged out, the message center shows its empty-list text.
        close(next(MessageCenterActivity.class), "暂无消息");

        main.findViewById(R.id.tv_game_search).performClick();
        SearchGameActivity search = next(SearchGameActivity.class);
        assertEquals("game", search.getIntent().getStringExtra("type"));
        ((EditText) search.findViewById(R.id.et_keyword)).setText("星际");
        search.findViewById(R.id.fl_search).performClick();
        waitForText(search.findViewById(R.id.recyclerview), "星际卡牌");
        close(search);

        main.findViewById(R.id.ib_down_manager).performClick();
        close(next(DownloadmanagerActivityV8.class));

        // iv_gotoMsg switches to the fragment tagged tab4 instead of opening a screen, so the home
        // fragment is hidden rather than removed.
        main.findViewById(R.id.iv_gotoMsg).performClick();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab4").isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab0").isHidden());
    }

    @Test
    public void adsOpenWhatTheyPointTo() {
        MainActivity main = launch();
        RecyclerView list = feed(main);
        ((RecyclerView) row(list, 0)).getChildAt(0).performClick();
        close(next(GameDetailV8Activity.class), "仙域传说");

        ViewAnimator marquee = (ViewAnimator) row(list, 1).findViewById(R.id.marque_view);
        // The click acts on whichever child is displayed, so each entry is made current before its
        // click.
        marquee.setDisplayedChild(0);
        marquee.performClick();
        WebViewActivity web = next(WebViewActivity.class);
        assertTrue(web.getIntent().getStringExtra("url").endsWith("/api/news/webdetail/5"));
        close(web);
        marquee.setDisplayedChild(1);
        marquee.performClick();
        close(next(GameDetailV8Activity.class), "萌宠大作战");
        marquee.setDisplayedChild(2);
        marquee.performClick();
        close(next(GiftDetailActivity.class), "星际卡牌开服礼包");
        marquee.setDisplayedChild(3);
        marquee.performClick();
        close(next(CouponDetailActivity.class), "新用户首充代金券", "面值：10元");
        CouponDetailActivity.start(main, "99");
        close(next(CouponDetailActivity.class), "代金券不存在");
    }

    @Test
    public void optionRowOpensShopAndSignIn() {
        MainActivity main = launch();
        View options = row(feed(main), 2);
        options.findViewById(R.id.ll_shop).performClick();
        close(next(ScoreShopActivityYY.class));
        options.findViewById(R.id.ll_sign).performClick();
        SignInActivity signIn = next(SignInActivity.class);
        // Logged out, the sign-in screen asks for login instead of showing a score, and its sign
        // button leads to the login screen.
        waitForText(signIn.findViewById(R.id.tv_score), "登录后可签到");
        signIn.findViewById(R.id.tv_titleRight).performClick();
        close(next(SignInDescActivity.class), "每天可签到一次");
        signIn.findViewById(R.id.tv_sign).performClick();
        close(next(LoginActivityV1.class));
        close(signIn);
    }

    @Test
    public void specialBlockOpensItsGameAndItsFullList() {
        MainActivity main = launch();
        View block = row(feed(main), 8);
        shows(block, "新游首发");
        block.findViewById(R.id.iv_img).performClick();
        close(next(GameDetailV8Activity.class), "萌宠大作战");
        block.findViewById(R.id.ll_more).performClick();
        GameListActivity games = next(GameListActivity.class);
        RecyclerView gameList = (RecyclerView) games.findViewById(R.id.recyclerView);
        waitForRows(gameList, 2);
        shows(games.findViewById(R.id.huo_sdk_rl_title), "新游首发");
        assertEquals(3, gameList.getAdapter().getItemCount());
        shows(row(gameList, 0), "星际卡牌");
        shows(row(gameList, 1), "萌宠大作战");
        shows(row(gameList, 2), "龙城霸业");
    }

    @Test
    public void newGamesOpenTheGameAndTheBookingList() {
        MainActivity main = launch();
        RecyclerView list = feed(main);
        ((ViewGroup) row(list, 5).findViewById(R.id.recycler_new_game_book)).getChildAt(1).performClick();
        close(next(GameDetailV8Activity.class), "龙城霸业");

        row(list, 4).findViewById(R.id.tv_more).performClick();
        GameBookListActivity books = next(GameBookListActivity.class);
        RecyclerView bookList = (RecyclerView) books.findViewById(R.id.recyclerView);
        waitForRows(bookList, 3);
        assertEquals(4, bookList.getAdapter().getItemCount());
        View first = row(bookList, 0);
        shows(first, "萌宠大作战", "880人预约");
        // a row reused for 萌宠大作战 (one screenshot) keeps no preview of the game it showed before
        RecyclerView.ViewHolder reused = bookList.getChildViewHolder(row(bookList, 1));
        final ImageView preview = (ImageView) reused.itemView.findViewById(R.id.iv_game_img01);
        // The preview loads asynchronously, so the test waits for it first; otherwise the null
        // check after rebinding would pass without proving anything.
        waitFor("龙城霸业's first preview", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return preview.getDrawable() != null;
            }
        });
        bookList.getAdapter().bindViewHolder(reused, 0);
        assertNull(preview.getDrawable());
        first.performClick();
        GameBookDetailActivity detail = next(GameBookDetailActivity.class);
        waitForText(detail.getWindow().getDecorView(), "预约即可领取萌宠礼包");
        shows(detail.getWindow().getDecorView(), "萌宠大作战", "上线当天");
    }

    @Test
    public void failedLoadsKeepTheFeedAndLetTheUserRetry() throws Exception {
        failing = "homepage";
        MainActivity main = launch();
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerView);
        final SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swrefresh);
        // Waits for the 500 to have been answered and the spinner to stop, so the empty list is
        // checked after the app has handled the failure.
        waitFor("the failed homepage", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return calls.contains("homepage? ok") && !swipe.isRefreshing();
            }
        });
        assertEquals(0, list.getAdapter().getItemCount());

        failing = "-";
        // setRefreshing(true) does not call the refresh listener, so the private mListener is read
        // by reflection and called, acting like a user's pull.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertEquals(12, feed(main).getAdapter().getItemCount());

        failing = "game/speciallist";
        toEnd(list, 2);
        failing = "-";
        // Each poll scrolls away and back so the list sees a fresh scroll to the end and asks for
        // page 2 again, until a row beyond the first 12 arrives.
        waitFor("the next page after a failed one", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                list.scrollBy(0, -300);
                list.scrollBy(0, 100000);
                return list.getAdapter().getItemCount() > 12;
            }
        });
        shows(row(list, 12), "休闲时光");
    }

    /** The home list once the homepage and the first page of special blocks have come. */
    private RecyclerView feed(MainActivity main) {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerView);
        waitForRows(list, 11);
        return list;
    }

    /** Scrolls to the end of the list and waits for the special list's page to be answered. */
    private void toEnd(final RecyclerView list, final int page) {
        // Scrolling up first makes the down scroll actually move, so the list reports a scroll
        // even when it already sat at the end.
        list.scrollBy(0, -300);
        list.scrollBy(0, 100000);
        waitFor("page " + page, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String call : calls) {
                    // Any answered call carrying page=N counts, failed or not, so this returns
                    // once page N has been tried; an earlier answer for the same page satisfies it
                    // at once.
                    if (call.contains("page=" + page) && call.endsWith(" ok")) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Fails naming the first text not found under root; nothing here waits, so the replies must
     * already be shown.
     */
    private void shows(View root, String... texts) {
        for (String text : texts) {
            assertNotNull(text, findText(root, text));
        }
    }

    /** Checks the screen shows the texts (waiting for replies), closes it and resumes the one below. */
    private void close(Activity activity, String... texts) {
        for (String text : texts) {
            waitForText(activity.getWindow().getDecorView(), text);
        }
        activity.finish();
        back();
    }

    /**
     * Grows a fresh copy of the bytes read so far on each chunk until read returns -1 (or 0); an
     * empty stream gives an empty array. A 10000-byte body read as 8192 and then 1808 bytes yields
     * arrays of 8192 and then 10000 bytes.
     */
    private static byte[] read(InputStream in) throws IOException {
        byte[] bytes = new byte[0];
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            byte[] more = new byte[bytes.length + n];
            System.arraycopy(bytes, 0, more, 0, bytes.length);
            System.arraycopy(buf, 0, more, bytes.length, n);
            bytes = more;
        }
        return bytes;
    }
}
