/*
 * Robolectric tests of the main screen's six bottom tabs, run against the local test server. A
 * tab's fragment is found by the tag "tab" plus its index. shownTab checks that at most one such
 * fragment is visible and that only its bar label is selected. The tests tap through the tabs,
 * reopen the screen on a tab, follow invite icons to tab 4 and open a screen with no base URL.
 */
package com.quasanex.app.huov7;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.MakeMoneyActivity;
import com.quasanex.app.huov7.ui.StartActivity;
import com.quasanex.app.huov7.ui.fragment.MainMakeMoneyFragment;
import com.quasanex.app.huov7.ui.fragment.MainMineFragmentNewV8;
import com.quasanex.app.huov8.ui.fragment.DealFragment;
import com.quasanex.app.huov8.ui.fragment.MainHotListFragment;
import com.quasanex.app.huov8.ui.fragment.MainKaifuFragment;
import com.quasanex.app.huov8.ui.fragment.MainTjFragmentV8;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {
    /**
     * Fragment class expected at each tab index, in bar order; its length also bounds every loop
     * over the tabs.
     */
    private static final Class<?>[] TABS = {MainTjFragmentV8.class, MainHotListFragment.class,
            MainKaifuFragment.class, DealFragment.class, MainMakeMoneyFragment.class, MainMineFragmentNewV8.class};

    static Fragment fragment(MainActivity main, int tab) {
        // Gives null when no fragment has that tag (for example "tab3" for index 3), which
        // shownTab treats as hidden.
        return main.getSupportFragmentManager().findFragmentByTag("tab" + tab);
    }

    /** The one tab whose fragment is shown (its bar label selected), checking the others are hidden. */
    static int shownTab(MainActivity main) {
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.ll_tab);
        int shown = -1;
        for (int i = 0; i < TABS.length; i++) {
            Fragment f = fragment(main, i);
            if (f != null && !f.isHidden()) {
                assertEquals("two tabs shown", -1, shown);
                shown = i;
            }
            // Label i must be selected exactly when fragment i is the visible one. When no
            // fragment is visible, -1 comes back and every label must be unselected.
            assertEquals("label " + i, i == shown, bar.getChildAt(i).isSelected());
        }
        return shown;
    }

    @Test
    public void launcherOpensMainWhoseSixTabsShowTheirOwnViews() {
        MainActivity main = launch();
        // Launching must have pointed the SDK at this test's server.
        assertEquals(server.getBaseUrl(), SdkConstant.BASE_URL);
        assertEquals(0, shownTab(main));
        // For each tab, in TABS order, a text that only that tab's content shows.
        String[] own = {"萌宠大作战", "下载榜", "今日开服", "¥88.00", "立即邀请", "我的积分"};
        for (int i = 0; i < TABS.length; i++) {
            tab(main, i);
            assertEquals(i, shownTab(main));
            assertTrue(TABS[i].isInstance(fragment(main, i)));
            waitForText(fragment(main, i).getView(), own[i]);
        }
    }

    @Test
    public void startWithATabSelectsIt() {
        MainActivity main = launch();
        MainActivity.start(main, 2);
        // CLEAR_TOP | SINGLE_TOP: the running main screen gets the intent
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, nextIntent());
        assertEquals(2, shownTab(main));
        waitForText(fragment(main, 2).getView(), "今日开服");
        MainActivity.start(main, 3);
        // This time the intent is not handed to the running screen, so the tab must also be
        // applied when a new MainActivity is created.
        MainActivity fresh = next(MainActivity.class);
        assertEquals(3, shownTab(fresh));
        waitForText(fragment(fresh, 3).getView(), "¥88.00");
    }

    @Test
    public void shareEventFromHomeRankingsAndMeOpensTheInviteTab() {
        MainActivity main = launch();
        // Pairs of tab index and the id of the view tapped on that tab; every tap must end with
        // tab 4 shown.
        int[][] icons = {{0, R.id.iv_gotoMsg}, {1, R.id.iv_gotoMsg}, {5, R.id.ll_yaoqing}};
        for (int[] icon : icons) {
            tab(main, icon[0]);
            View view = fragment(main, icon[0]).getView().findViewById(icon[1]);
            view.performClick();
            // Lets the work the tap posted run before shownTab reads the fragments.
            idle();
            assertEquals("invite icon of tab " + icon[0], 4, shownTab(main));
        }
    }

    @Test
    public void screenOpenedWithoutBaseUrlGoesBackThroughStart() {
        // With no base URL, a screen set up directly must finish and hand over to StartActivity.
        // StartActivity then opens MainActivity and sets the URL back to the test server.
        SdkConstant.BASE_URL = null;
        MakeMoneyActivity orphan = Robolectric.buildActivity(MakeMoneyActivity.class).setup().get();
        next(StartActivity.class);
        MainActivity main = next(MainActivity.class);
        assertTrue(orphan.isFinishing());
        assertEquals(server.getBaseUrl(), SdkConstant.BASE_URL);
        waitForText(fragment(main, 0).getView(), "萌宠大作战");
    }
}
