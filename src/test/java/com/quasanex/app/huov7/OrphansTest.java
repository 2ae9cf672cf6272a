/*
 * Tests of screens and fragments that this class reaches only by starting them directly:
 * activities through an intent or their static start method, and fragments added into
 * MainActivity's fl_content. Each test checks what is shown first: row counts and row texts, the
 * intents fired by icons, or the state after a click. The shared helpers wait for rows and read
 * back the started intents.
 */
package com.quasanex.app.huov7;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.ui.GamePayActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.TestRecyclerViewActivity;
import com.quasanex.app.huov7.ui.fragment.MainGameFragment;
import com.quasanex.app.huov7.ui.fragment.NewsListFragment;
import com.quasanex.app.huov7.ui.fragment.RecommendFragment;
import com.quasanex.app.huov8.ui.DownloadmanagerActivityV8;
import com.quasanex.app.huov8.ui.MessageCenterActivity;
import com.quasanex.app.huov8.ui.SearchGameActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 12: the parts nothing in the first commit opens, each opened by its own start or intent. */
public class OrphansTest extends AppTestBase {

    /** A fragment nothing hosts, opened by its own start on the main screen. */
    private View open(MainActivity main, Fragment fragment) {
        // commitNow attaches the fragment synchronously, so getView is non-null when it returns;
        // the fragment is added on top of the tab fragments already in fl_content. idle then runs
        // what the fragment posted, such as its first load.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commitNow();
        idle();
        return fragment.getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void testRecyclerViewListsTwentyGiftRows() {
        MainActivity main = launch();
        main.startActivity(new Intent(main, TestRecyclerViewActivity.class));
        TestRecyclerViewActivity test = next(TestRecyclerViewActivity.class);
        RecyclerView list = (RecyclerView) test.findViewById(R.id.recyclerview);
        // The list has twenty rows; index 19 is the last, and its apply button reads 领取.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("领取", text(row(list, 19), R.id.tv_apply));
    }

    @Test
    public void newsListFiltersByCatalogAndGame() {
        MainActivity main = launch();
        // With these two arguments the server returns a single news item, so the list shows a
        // filtered selection rather than all news.
        View news = open(main, NewsListFragment.newInstance("1", "1"));
        RecyclerView list = (RecyclerView) news.findViewById(R.id.recyclerView);
        waitForRows(list, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("《仙域传说》双线4区即将开启", text(row(list, 0), R.id.tv_news_title));
    }

    /** Its pull is not driven: ultra-ptr's scroll animation re-posts itself without end on a paused looper. */
    @Test
    public void recommendListOpensEmptyInItsPullFrame() {
        MainActivity main = launch();
        View recommend = open(main, new RecommendFragment());
        RecyclerView list = (RecyclerView) recommend.findViewById(R.id.recyclerView);
        // The list must sit directly inside the pull frame for a pull gesture to act on it.
        assertTrue(list.getParent() instanceof PtrClassicFrameLayout);
        // No refresh is started, so the adapter is still empty.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void mainGamePageIcons() {
        MainActivity main = launch();
        View game = open(main, MainGameFragment.newInstance());
        // Each icon click is read back with nextIntent in click order, so each assertion sees only
        // the intent from its own click.
        game.findViewById(R.id.main_gameSearch).performClick();
        Intent search = nextIntent();
        assertEquals(SearchGameActivity.class.getName(), search.getComponent().getClassName());
        // The type extra tells the search screen to search games.
        assertEquals("game", search.getStringExtra("type"));
        game.findViewById(R.id.iv_tj_downManager).performClick();
        assertEquals(DownloadmanagerActivityV8.class.getName(), nextIntent().getComponent().getClassName());
        game.findViewById(R.id.rl_goto_msg).performClick();
        assertEquals(MessageCenterActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void gamePayPicksAnAmountAndStaysUnpaid() {
        MainActivity main = launch();
        GamePayActivity.start(main);
        GamePayActivity pay = next(GamePayActivity.class);
        RecyclerView amounts = (RecyclerView) pay.findViewById(R.id.rv_money);
        // There are six amounts; with none clicked, the label shows 10元 as the default.
        assertEquals(6, amounts.getAdapter().getItemCount());
        assertEquals("支付金额：10元", text(pay.getWindow().getDecorView(), R.id.tv_pay_money));
        // Clicking row 2 selects 50元. The label follows the choice, and only the selected row is
        // drawn in bg_blue while the others keep text_black.
        row(amounts, 2).performClick();
        assertEquals("支付金额：50元", text(pay.getWindow().getDecorView(), R.id.tv_pay_money));
        assertEquals(pay.getResources().getColor(R.color.bg_blue), ((TextView) row(amounts, 2)).getCurrentTextColor());
        assertEquals(pay.getResources().getColor(R.color.text_black), ((TextView) row(amounts, 0)).getCurrentTextColor());
        pay.findViewById(R.id.btn_pay).performClick();
        // Paying reaches no payment service; the screen stays open and a toast reports that
        // nothing was paid.
        assertEquals("支付服务不可用，未支付", ShadowToast.getTextOfLatestToast());
    }
}
