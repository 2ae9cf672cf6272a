/*
 * Tests of the rankings tab (tab 1) and the server-openings tab (tab 2). They check each sub-tab's
 * rows and order, paging by scrolling to the last row, row clicks that open game detail with its
 * gameId, the header icons' intents, a failed load, and recovery after MainActivity is recreated.
 * The page helper finds the current page's list through its tab fragment's child fragment manager,
 * using the tag FragmentPagerAdapter gives each page.
 */
package com.quasanex.app.huov7;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liang530.manager.AppManager;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov8.ui.DownloadmanagerActivityV8;
import com.quasanex.app.huov8.ui.MessageCenterActivity;
import com.quasanex.app.huov8.ui.SearchGameActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 5: the rankings and server-openings tabs. */
public class RankingsTest extends AppTestBase {

    /** The list of the pager's current page (pages are kept by tag in their tab's child fragments). */
    private RecyclerView page(MainActivity main, int pager) {
        idle();
        ViewPager vp = (ViewPager) main.findViewById(pager);
        // vp_hot lives in the fragment tagged tab1; any other pager is looked up in tab2.
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag(pager == R.id.vp_hot ? "tab1" : "tab2");
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>"; for vp_hot
        // on item 0 that gives "android:switcher:" + R.id.vp_hot + ":0".
        Fragment f = tab.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + vp.getCurrentItem());
        RecyclerView list = (RecyclerView) f.getView().findViewById(R.id.recyclerView);
        // This guards against picking up a page whose tab is hidden.
        assertTrue("page not on screen", list.isShown());
        return list;
    }

    private void pick(MainActivity main, String tabTitle) {
        // Clicks the first view whose text matches the tab title, then idles so the pager
        // switches.
        findText(main.findViewById(R.id.fl_content), tabTitle).performClick();
        idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void downloadRankingPagesByTwenty() {
        MainActivity main = launch();
        tab(main, 1);
        RecyclerView list = page(main, R.id.vp_hot);
        waitForRows(list, 0);
        // The first page holds 20 rows, ranked from 1.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("仙域传说", text(row(list, 0), R.id.tv_game_name));
        assertEquals("1", text(row(list, 0), R.id.tv_hot_rank));
        assertEquals("三国群英令", text(row(list, 1), R.id.tv_game_name));
        // scrolling to the last row appends page 2, the last page
        row(list, 19);
        waitForRows(list, 20);
        assertEquals("像素冒险21", text(row(list, 20), R.id.tv_game_name));
        assertEquals("21", text(row(list, 20), R.id.tv_hot_rank));
        row(list, 20);
        // Page 2 adds one row for 21 in total. Reaching row 20 again adds nothing because page 2
        // was the last page.
        assertEquals(21, list.getAdapter().getItemCount());
    }

    @Test
    public void rankingTabsSortByTheirCountAndRowOpensGame() {
        MainActivity main = launch();
        tab(main, 1);
        pick(main, "畅销榜");
        RecyclerView list = page(main, R.id.vp_hot);
        waitForRows(list, 0);
        // 畅销榜 holds six games, with 三国群英令 first.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("三国群英令", text(row(list, 0), R.id.tv_game_name));
        pick(main, "热搜榜");
        list = page(main, R.id.vp_hot);
        waitForRows(list, 0);
        assertEquals("星际卡牌", text(row(list, 0), R.id.tv_game_name));
        row(list, 0).findViewById(R.id.game_list_item).performClick();
        GameDetailV8Activity detail = next(GameDetailV8Activity.class);
        assertEquals("3", detail.getIntent().getStringExtra("gameId"));
        // The detail screen loads game 3 and shows its size.
        waitForText(detail.getWindow().getDecorView(), "168.0M");
    }

    @Test
    public void rankingHeaderIcons() {
        MainActivity main = launch();
        tab(main, 1);
        main.findViewById(R.id.ib_goto_msg).performClick();
        assertEquals(MessageCenterActivity.class.getName(), nextIntent().getComponent().getClassName());
        main.findViewById(R.id.tv_game_search).performClick();
        Intent search = nextIntent();
        assertEquals(SearchGameActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("game", search.getStringExtra("type"));
        main.findViewById(R.id.ib_down_manager).performClick();
        assertEquals(DownloadmanagerActivityV8.class.getName(), nextIntent().getComponent().getClassName());
        // This icon switches MainActivity to the tab at index 4 of ll_tab instead of starting an
        // activity, so the check is the tab's selection and its content.
        main.findViewById(R.id.iv_gotoMsg).performClick();
        idle();
        assertTrue(((ViewGroup) main.findViewById(R.id.ll_tab)).getChildAt(4).isSelected());
        waitForText(main.findViewById(R.id.fl_content), "立即邀请");
    }

    @Test
    public void rankingFailedLoadStopsRefreshing() {
        MainActivity main = launch();
        // The server is stopped before the tab opens, so the first load fails.
        server.stop();
        tab(main, 1);
        final RecyclerView list = page(main, R.id.vp_hot);
        waitFor("refresh ended", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list's parent is the SwipeRefreshLayout, and its spinner must stop even when
                // the load fails.
                return !((SwipeRefreshLayout) list.getParent()).isRefreshing();
            }
        });
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void rankingsComeBackAfterTheMainScreenIsRecreated() {
        MainActivity main = launch();
        tab(main, 1);
        waitForRows(page(main, R.id.vp_hot), 0);
        // Keeps the first tab1 fragment so its EventBus registration can be checked after the
        // activity is recreated.
        Fragment before = main.getSupportFragmentManager().findFragmentByTag("tab1");
        tab(main, 0);
        main.recreate();
        idle();
        // main still points to the destroyed instance, so the recreated activity is taken from
        // AppManager.
        main = (MainActivity) AppManager.getInstance().currentActivity();
        tab(main, 1);
        waitForRows(page(main, R.id.vp_hot), 0);
        try {
            // The sticky event must reach only the new instance, lighting iv_redPoint2 there,
            // while the old tab fragment is no longer registered.
            EventBus.getDefault().postSticky(new MessageEvent(0, 2));
            idle();
            assertEquals(View.VISIBLE, main.findViewById(R.id.iv_redPoint2).getVisibility());
            assertFalse(EventBus.getDefault().isRegistered(before));
        } finally {
            // Removing the sticky event stops it from being delivered to later tests.
            EventBus.getDefault().removeStickyEvent(MessageEvent.class);
        }
    }

    @Test
    public void serverOpeningTabsShowGameAndServer() {
        MainActivity main = launch();
        tab(main, 2);
        RecyclerView list = page(main, R.id.vp_kaifu);
        waitForRows(list, 0);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("仙域传说", text(row(list, 0), R.id.tv_game_name));
        // tv_time starts with the server name followed by a space.
        assertTrue(text(row(list, 0), R.id.tv_time).startsWith("双线3区 "));
        assertTrue(text(row(list, 3), R.id.tv_time).startsWith("吴国3服 "));
        pick(main, "即将开服");
        list = page(main, R.id.vp_kaifu);
        waitForRows(list, 0);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("萌宠大作战", text(row(list, 0), R.id.tv_game_name));
        assertTrue(text(row(list, 0), R.id.tv_time).startsWith("萌宠1区 "));
        row(list, 0).performClick();
        // Clicking an upcoming-server row opens that game's detail screen with gameId 5.
        assertEquals("5", next(GameDetailV8Activity.class).getIntent().getStringExtra("gameId"));
    }

    @Test
    public void serverOpeningHistoryLoadsMore() {
        MainActivity main = launch();
        tab(main, 2);
        pick(main, "历史开服");
        RecyclerView list = page(main, R.id.vp_kaifu);
        waitForRows(list, 0);
        assertEquals(20, list.getAdapter().getItemCount());
        assertTrue(text(row(list, 0), R.id.tv_time).startsWith("蜀国2服 "));
        row(list, 19);
        waitForRows(list, 20);
        // Page 2 of the opening history adds three rows: 20 + 3 = 23.
        assertEquals(23, list.getAdapter().getItemCount());
        assertEquals("像素冒险21", text(row(list, 22), R.id.tv_game_name));
    }
}
