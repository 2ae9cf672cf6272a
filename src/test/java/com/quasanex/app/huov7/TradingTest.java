/*
 * Robolectric tests of the trading tab (tab 3) and the screens it leads to, run against the local
 * API server and its seed users and listings. Each test taps views, then waits with waitFor,
 * waitForRows or waitForText, because the data comes back from the server asynchronously. Started
 * screens are taken in order with next(), or only their intents are checked with assertOpens.
 * Logged in, the tab's list starts with a recent-games block and then the sort bar, so listings
 * begin at row 2; logged out, the sort bar is row 0 and listings begin at row 1. The helpers at
 * the end read the tab's view, lists, texts and rows by id, and sell() adds listings for the
 * paging test.
 */
package com.quasanex.app.huov7;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov8.ui.AccountListActivity;
import com.quasanex.app.huov8.ui.ChoiceSaleAccountActivity;
import com.quasanex.app.huov8.ui.DealGameListActivity;
import com.quasanex.app.huov8.ui.GameAccountListActivity;
import com.quasanex.app.huov8.ui.GoodsDetailActivity;
import com.quasanex.app.huov8.ui.MySaleOutActivity;
import com.quasanex.app.huov8.ui.SaleAccountListActivity;
import com.quasanex.app.huov8.ui.SearchGameActivity;
import com.quasanex.app.huov8.ui.TakePhotoActivity;
import com.quasanex.app.huov8.view.ChangeSortDialog;

import me.gujun.android.taggroup.TagGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: the trading tab, listing detail and buying, my listings and selling. */
public class TradingTest extends AppTestBase {

    @Test
    public void headerShowsLoginPromptThenTheUserAndItsTapsOpenTheirScreens() {
        MainActivity main = launch();
        tab(main, 3);
        View deal = deal(main);
        // Logged out, the header shows only the login prompt; the deal row and the user block stay
        // hidden.
        waitForText(deal.findViewById(R.id.ll_login), "登录后查看我的交易");
        assertEquals(View.GONE, deal.findViewById(R.id.ll_deal).getVisibility());
        assertEquals(View.GONE, deal.findViewById(R.id.ll_my_top).getVisibility());
        deal.findViewById(R.id.tv_login).performClick();
        final LoginActivityV1 login = next(LoginActivityV1.class);
        ((EditText) login.findViewById(R.id.huo_sdk_et_account)).setText("bob");
        ((EditText) login.findViewById(R.id.huo_sdk_et_pwd)).setText("654321");
        login.findViewById(R.id.btn_submit).performClick();
        // Login finishes only after the server has replied, so poll until the screen is finishing
        // instead of checking right after the tap.
        waitFor("login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        // Back on the main screen, the header must reload for the logged-in user and show bob's
        // nickname instead of the prompt.
        back();
        waitForText(deal.findViewById(R.id.ll_my_top), "鲍勃");
        assertEquals(View.GONE, deal.findViewById(R.id.ll_login).getVisibility());
        // These figures come from bob's seed data: a bound phone, 2 listings on sale, none sold
        // and 1 bought.
        assertEquals("已经绑定手机", text(deal, R.id.tv_bindMobile));
        assertEquals("2", text(deal, R.id.tv_countOnSale));
        assertEquals("0", text(deal, R.id.tv_count_saleOut));
        assertEquals("1", text(deal, R.id.tv_count_buy));

        // assertOpens only reads the started intent, so every check here taps the same header
        // without leaving the main screen.
        assertOpens(deal, R.id.ll_user_info, AccountManageActivity.class);
        // One screen serves both lists and the tab extra chooses between them. ll_collect passes
        // 1, for my listings including rejected ones; ll_sellout passes 2, for sold ones. The
        // editing and switching tests below show both lists.
        assertEquals(1, assertOpens(deal, R.id.ll_collect, MySaleOutActivity.class).getIntExtra("tab", 0));
        assertEquals(2, assertOpens(deal, R.id.ll_sellout, MySaleOutActivity.class).getIntExtra("tab", 0));
        // Search opened from this tab is of type "gameAccount".
        assertEquals("gameAccount", assertOpens(deal, R.id.iv_search, SearchGameActivity.class).getStringExtra("type"));
        assertOpens(deal, R.id.ll_deal, SaleAccountListActivity.class);

        // The bought list is opened for real, so its rows can be checked against bob's one order.
        deal.findViewById(R.id.ll_buy).performClick();
        AccountListActivity bought = next(AccountListActivity.class);
        assertEquals("我买到的", text(bought, R.id.tv_titleName));
        waitForText(list(bought), "订单号：DL20230001");
        assertNotNull(findText(list(bought), "游戏：龙城霸业"));
        assertNotNull(findText(list(bought), "支付方式：支付宝"));
    }

    @Test
    public void recentGamesShowAboveTheListAndAllOpensTheFullGrid() {
        MainActivity main = launch();
        // Logged in, so row 0 is the recent-games block and row 1 the sort bar.
        login(main, "alice", "123456");
        tab(main, 3);
        RecyclerView deals = list(deal(main));
        waitForRows(deals, 1);
        View games = row(deals, 0);
        waitForText(games, "龙城霸业");
        assertNotNull(findText(games, "仙域传说"));
        assertNotNull(findText(games, "三国群英令"));
        assertEquals("排序方式", ((TextView) row(deals, 1)).getText().toString());

        // All opens the full grid of recent games: 3 of them, each with its count of accounts for
        // sale. A cell opens that game's listings under the game's name.
        games.findViewById(R.id.tv_all_games).performClick();
        DealGameListActivity all = next(DealGameListActivity.class);
        assertEquals("我最近在玩", text(all, R.id.tv_titleName));
        RecyclerView grid = list(all);
        waitForRows(grid, 2);
        assertEquals(3, grid.getAdapter().getItemCount());
        View cell = row(grid, 0);
        assertNotNull(findText(cell, "仙域传说"));
        assertNotNull(findText(cell, "3个帐号可售"));
        cell.performClick();
        AccountListActivity accounts = next(AccountListActivity.class);
        assertEquals("仙域传说", text(accounts, R.id.tv_titleName));
        waitForRows(list(accounts), 2);
    }

    @Test
    public void accountSearchOffersGameTypesAndATypeListsItsGamesWithAccounts() {
        MainActivity main = launch();
        tab(main, 3);
        deal(main).findViewById(R.id.iv_search).performClick();
        SearchGameActivity search = next(SearchGameActivity.class);
        View types = search.findViewById(R.id.tag_type);
        waitForText(types, "角色扮演");
        // The type tags and their order are shown as the server sends them.
        assertEquals(Arrays.asList("角色扮演", "策略", "卡牌", "体育", "休闲"), Arrays.asList(((TagGroup) types).getTags()));
        // A tag opens the games of that type that have accounts for sale: 2 games here, of which
        // 龙城霸业 has 1 account.
        findText(types, "角色扮演").performClick();
        GameAccountListActivity games = next(GameAccountListActivity.class);
        assertEquals("角色扮演", text(games, R.id.tv_titleName));
        RecyclerView rows = list(games);
        waitForRows(rows, 1);
        assertEquals(2, rows.getAdapter().getItemCount());
        View game = rowWith(rows, "龙城霸业");
        assertNotNull(findText(game, "1个帐号可售"));
        game.performClick();
        AccountListActivity accounts = next(AccountListActivity.class);
        assertEquals("龙城霸业", text(accounts, R.id.tv_titleName));
        // That game's list holds its one listing at row 0.
        waitForRows(list(accounts), 0);
        assertNotNull(findText(row(list(accounts), 0), "复古1区战士屠龙刀"));
    }

    @Test
    public void sortBarShowsTheCurrentOrderAndAChoiceReloadsTheList() {
        MainActivity main = launch();
        tab(main, 3);
        RecyclerView deals = list(deal(main));
        waitForRows(deals, 1);
        // logged out: no games block, one sort bar, then the listings, cheapest first
        assertEquals("双线3区新手号", title(deals, 1));
        assertEquals("双线2区80级剑修", title(deals, 2));

        // The default choice is radio_03, matching the cheapest-first rows above.
        ChangeSortDialog dialog = openSort(main, deals);
        assertTrue(radio(dialog, R.id.radio_03).isChecked());
        // A choice reloads the list asynchronously, so wait for the new row 1 title. The bar's
        // text then names the order, here price high to low.
        radio(dialog, R.id.radio_02).performClick();
        waitForTitle(deals, 1, "蜀国2服满红五虎");
        assertEquals("双线1区战力榜前十", title(deals, 2));
        assertEquals("价格从高到低", ((TextView) row(deals, 0)).getText().toString());

        dialog = openSort(main, deals);
        assertTrue(radio(dialog, R.id.radio_02).isChecked());
        // radio_01 gives another order; the list still holds the sort bar plus 7 listings, 8 items
        // in all.
        radio(dialog, R.id.radio_01).performClick();
        waitForTitle(deals, 2, "双线2区80级剑修");
        assertEquals("蜀国2服满红五虎", title(deals, 1));
        assertEquals(8, deals.getAdapter().getItemCount());
    }

    @Test
    public void loadMoreAddsOnlyTheNextPageAndTheLastPageEndsPaging() throws Exception {
        // Five more listings, from three users, raise the total from 7 to 12, so the
        // cheapest-first list needs two pages.
        sell("alice", "20001", "1", "双线1区补号", "61");
        sell("alice", "20003", "2", "魏国1服补号", "62");
        sell("alice", "20004", "6", "复古1区补号", "63");
        sell("bob", "20036", "4", "联赛1区补号", "64");
        sell("carol", "20021", "4", "联赛1区二号", "65");
        MainActivity main = launch();
        tab(main, 3);
        final RecyclerView deals = list(deal(main));
        // The first page is the sort bar plus 10 listings: 11 items.
        waitForRows(deals, 10);
        assertEquals(11, deals.getAdapter().getItemCount());

        // Reaching row 10, the last one of page 1, fetches page 2. That page adds the 2 remaining
        // listings, giving 13 items.
        row(deals, 10);
        waitForRows(deals, 11);
        assertEquals(13, deals.getAdapter().getItemCount());
        assertEquals("排序方式", ((TextView) row(deals, 0)).getText().toString());
        Set<String> titles = new HashSet<>();
        // No title may appear twice, so page 2 repeats no row of page 1.
        for (int i = 1; i < 13; i++) {
            assertTrue(titles.add(title(deals, i)));
        }
        // The dearest listing comes last in cheapest-first order; the price-high-to-low sort above
        // puts it first.
        assertEquals("蜀国2服满红五虎", title(deals, 12));
        // Reaching the last row again loads nothing more: page 2 was the last, so the count stays
        // at 13.
        row(deals, 12);
        assertEquals(13, deals.getAdapter().getItemCount());

        // showing the tab again refreshes from page 1
        tab(main, 0);
        tab(main, 3);
        // The count falls from 13 back to 11, so the reload replaces the rows rather than adding
        // to them.
        waitFor("page 1 again", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return deals.getAdapter().getItemCount() == 11;
            }
        });
        assertEquals("双线3区新手号", title(deals, 1));
    }

    @Test
    public void aListingShowsItsDetailAndBuyingNeedsTheNoticeTickedAndStaysUnpaid() {
        MainActivity main = launch();
        login(main, "alice", "123456");
        tab(main, 3);
        RecyclerView deals = list(deal(main));
        // Logged in, row 2 is the first and cheapest listing.
        waitForRows(deals, 2);
        row(deals, 2).performClick();
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        waitForText(page, "双线3区新手号");
        assertNotNull(findText(page, "¥35.50"));
        assertNotNull(findText(page, "小号ID: 20032"));
        assertNotNull(findText(page, "区号: 双线3区"));
        // rv_game holds further listings, which a tap opens in place (see the next test); rv_photo
        // holds this listing's one photo.
        waitForRows((RecyclerView) detail.findViewById(R.id.rv_game), 2);
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_photo)).getAdapter().getItemCount());

        detail.findViewById(R.id.btn_buy).performClick();
        // Buying first shows the buyer's notice dialog.
        Dialog notice = ShadowDialog.getLatestDialog();
        // Without cb_read ticked, buying is refused with a toast and no screen starts.
        notice.findViewById(R.id.tv_buy).performClick();
        assertEquals("请仔细阅读买家须知，并勾选", ShadowToast.getTextOfLatestToast());
        assertNull(nextIntent());
        ((CheckBox) notice.findViewById(R.id.cb_read)).setChecked(true);
        notice.findViewById(R.id.tv_buy).performClick();
        // Once the box is ticked, the order page opens on the server's account/buy URL for listing
        // 103.
        ChargeActivityForWap pay = next(ChargeActivityForWap.class);
        assertEquals("确认订单", text(pay, R.id.tv_titleName));
        assertEquals(server.getBaseUrl() + "account/buy", pay.getIntent().getStringExtra("url"));
        assertEquals(103, pay.getIntent().getIntExtra("accountId", 0));
        // Opening the order page leaves the listing on sale (status 2) rather than sold, since
        // nothing was paid.
        assertEquals(2, server.getListingStatus(103));
        // Closes the order page with its title-bar back button; back() then returns to the detail
        // screen.
        pay.findViewById(R.id.iv_titleLeft).performClick();
        back();

        // The game block opens that game's detail, here game 1.
        assertEquals("1", assertOpens(page, R.id.ll_game_detail, GameDetailV8Activity.class).getStringExtra("gameId"));
        // More opens every listing of this listing's game, 仙域传说, which has 3.
        detail.findViewById(R.id.tv_more).performClick();
        AccountListActivity more = next(AccountListActivity.class);
        assertEquals("仙域传说", text(more, R.id.tv_titleName));
        waitForRows(list(more), 2);
        assertEquals(3, list(more).getAdapter().getItemCount());
    }

    @Test
    public void theBuyButtonFollowsTheListingShownAfterSwitchingInPlace() {
        MainActivity main = launch();
        login(main, "alice", "123456");
        tab(main, 3);
        waitForText(deal(main).findViewById(R.id.ll_my_top), "爱丽丝");
        // ll_sellout opens the sold list; its row 0 is alice's sold 复古2区法师号.
        deal(main).findViewById(R.id.ll_sellout).performClick();
        MySaleOutActivity mine = next(MySaleOutActivity.class);
        RecyclerView sold = list(mine);
        waitForRows(sold, 0);
        View row = row(sold, 0);
        assertNotNull(findText(row, "复古2区法师号"));
        assertNotNull(findText(row, "已出售"));
        row.performClick();
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        final TextView buy = (TextView) detail.findViewById(R.id.btn_buy);
        // A sold listing shows 已交易 on the buy button, and the button cannot be tapped.
        waitForText(buy, "已交易");
        assertFalse(buy.isClickable());

        RecyclerView others = (RecyclerView) detail.findViewById(R.id.rv_game);
        waitForRows(others, 0);
        // Tapping another listing in rv_game replaces the shown listing on the same screen, and
        // the buy button must follow it. It reads 立即购买 and is clickable again, and no new screen
        // is started.
        row(others, 0).performClick();
        waitForText(detail.findViewById(R.id.tv_title), "复古1区战士屠龙刀");
        assertEquals("立即购买", buy.getText().toString());
        assertTrue(buy.isClickable());
        assertNull(nextIntent());
    }

    @Test
    public void editingAListingReadsItIntoTheFormAndPutsItBackOnSale() {
        MainActivity main = launch();
        login(main, "alice", "123456");
        tab(main, 3);
        waitForText(deal(main).findViewById(R.id.ll_my_top), "爱丽丝");
        // ll_collect lists alice's own listings: 3 of them, one of them rejected.
        deal(main).findViewById(R.id.ll_collect).performClick();
        MySaleOutActivity mine = next(MySaleOutActivity.class);
        RecyclerView onSale = list(mine);
        waitForRows(onSale, 2);
        assertEquals(3, onSale.getAdapter().getItemCount());
        View rejected = rowWith(onSale, "双线1区70级法修");
        assertNotNull(findText(rejected, "审核失败"));
        // Edit first reads the listing from the server and only then starts the form, so wait for
        // a started activity before taking it.
        rejected.findViewById(R.id.ll_edit).performClick();
        waitFor("the listing read", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(app).peekNextStartedActivity() != null;
            }
        });
        ChoiceSaleAccountActivity form = next(ChoiceSaleAccountActivity.class);
        // The form is filled from the listing it read: the title, the price as a decimal string,
        // the area and the photos.
        assertEquals("编辑商品", text(form, R.id.tv_titleName));
        assertEquals("双线1区70级法修", text(form, R.id.et_title));
        assertEquals("300.0", text(form, R.id.et_price));
        assertEquals("双线1区", text(form, R.id.tv_game_area));
        assertEquals(2, ((ViewGroup) form.findViewById(R.id.imagebox)).getChildCount());
        ((EditText) form.findViewById(R.id.et_price)).setText("280");
        // Saving the edit puts the rejected listing 109 back on sale (status 2).
        confirm(form, "修改成功");
        assertEquals(2, server.getListingStatus(109));
    }

    @Test
    public void sellingASubAccountWithAPhotoPutsItUnderMyListings() {
        MainActivity main = launch();
        login(main, "alice", "123456");
        tab(main, 3);
        waitForText(deal(main).findViewById(R.id.ll_my_top), "爱丽丝");
        deal(main).findViewById(R.id.ll_deal).performClick();
        final SaleAccountListActivity accounts = next(SaleAccountListActivity.class);
        RecyclerView rows = list(accounts);
        // The list shows alice's sub-accounts that can be sold, 3 at first.
        waitForRows(rows, 2);
        assertEquals(3, rows.getAdapter().getItemCount());
        rowWith(rows, "小号ID: 20003").performClick();

        ChoiceSaleAccountActivity form = next(ChoiceSaleAccountActivity.class);
        assertEquals("出售小号", text(form, R.id.tv_titleName));
        assertEquals("魏国1服", text(form, R.id.tv_game_area));
        // The form checks the title first and then the price, and it refuses 0 as a price.
        click(form, R.id.btn_confirm);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_title)).setText("魏国1服练级号");
        ((EditText) form.findViewById(R.id.et_describe)).setText("主城10级");
        ((EditText) form.findViewById(R.id.et_price)).setText("0");
        click(form, R.id.btn_confirm);
        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_price)).setText("66");

        ViewGroup box = (ViewGroup) form.findViewById(R.id.imagebox);
        // The last child of imagebox is the add-photo tile, which opens the camera screen.
        box.getChildAt(box.getChildCount() - 1).performClick();
        final TakePhotoActivity camera = next(TakePhotoActivity.class);
        // The camera screen asks for permissions with request code 100. The test answers that
        // request itself and grants both.
        assertEquals(100, shadowOf(camera).getLastRequestedPermission().requestCode);
        camera.onRequestPermissionsResult(100, shadowOf(camera).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        findText(camera.getWindow().getDecorView(), "拍照").performClick();
        // The camera screen finishes once the photo is saved.
        waitFor("photo saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return camera.isFinishing();
            }
        });
        // The camera's result code and data are handed to the form with receiveResult, using the
        // camera's intent as the request.
        shadowOf(form).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        back();
        assertEquals(2, box.getChildCount());
        // Publishing must finish the form with the 发布成功 toast.
        confirm(form, "发布成功");

        back();
        // The published sub-account leaves the sellable list, which drops from 3 items to 2.
        waitFor("the sold account leaves the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list(accounts).getAdapter().getItemCount() == 2;
            }
        });
        // Closing the list and going back to the main screen must refresh the header's on-sale
        // count to 3.
        accounts.findViewById(R.id.iv_titleLeft).performClick();
        back();
        waitForText(deal(main).findViewById(R.id.tv_countOnSale), "3");
        deal(main).findViewById(R.id.ll_collect).performClick();
        MySaleOutActivity mine = next(MySaleOutActivity.class);
        // The new listing shows in my listings with the price ¥66.00 and the status 已上架.
        waitForText(list(mine), "魏国1服练级号");
        View listed = rowWith(list(mine), "魏国1服练级号");
        assertNotNull(findText(listed, "¥66.00"));
        assertNotNull(findText(listed, "已上架"));
    }

    @Test
    public void tapsBeforeTheListingLoadsDoNothingWhenTheServerIsDown() {
        MainActivity main = launch();
        tab(main, 3);
        RecyclerView deals = list(deal(main));
        waitForRows(deals, 1);
        // The list is already loaded when the server goes down, so the detail screen's own load
        // can never arrive.
        server.stop();
        rowWith(deals, "双线3区新手号").performClick();
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        // Each of these taps needs the loaded listing, so with none they must start nothing and
        // leave the screen open.
        detail.findViewById(R.id.tv_more).performClick();
        detail.findViewById(R.id.ll_game_detail).performClick();
        detail.findViewById(R.id.btn_buy).performClick();
        assertNull(nextIntent());
        assertFalse(detail.isFinishing());
    }

    // ---- helpers ----

    private static View deal(MainActivity main) {
        // The trading tab's fragment carries the tag "tab3". Callers show tab 3 first so that the
        // fragment and its view exist.
        return main.getSupportFragmentManager().findFragmentByTag("tab3").getView();
    }

    /** Taps a view and idles (ButterKnife's debouncing drops a second tap until the looper runs). */
    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Taps confirm and waits until the form finishes after the server's reply. It then checks the
     * toast the form left.
     */
    private void confirm(final Activity form, String toast) {
        click(form, R.id.btn_confirm);
        waitFor("form saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        });
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Checks only the target class of the next started intent. It returns the intent so callers
     * can read its extras; the screen itself is not taken with next().
     */
    private Intent assertOpens(View from, int id, Class<?> cls) {
        from.findViewById(id).performClick();
        Intent intent = nextIntent();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The sort bar is row 0 of a logged-out list, as in the only caller. idle() runs before the
     * search so that the dialog fragment the tap shows is already in the fragment manager.
     */
    private ChangeSortDialog openSort(FragmentActivity main, RecyclerView deals) {
        row(deals, 0).performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChangeSortDialog) {
                return (ChangeSortDialog) f;
            }
        }
        throw new AssertionError("no sort dialog");
    }

    /**
     * The radios live in the dialog's window, reached through getDialog(), not in a fragment view.
     */
    private static RadioButton radio(ChangeSortDialog dialog, int id) {
        return (RadioButton) dialog.getDialog().findViewById(id);
    }

    /**
     * Every screen here keeps its list under the id recyclerView, which is searched from the
     * window's decor view.
     */
    private static RecyclerView list(Activity activity) {
        return list(activity.getWindow().getDecorView());
    }

    private static RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(R.id.recyclerView);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Checking the count first keeps title() from asking for a position that the reloading list
     * does not have yet.
     */
    private void waitForTitle(final RecyclerView list, final int position, final String title) {
        waitFor(title + " at " + position, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() > position && title.equals(title(list, position));
            }
        });
    }

    /**
     * Returns the first row, by position, whose views hold the text, and fails with an
     * AssertionError when none does.
     */
    private View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (findText(row, text) != null) {
                return row;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** Puts a sub-account on sale straight through the server, as that user. */
    private void sell(String user, String mg, String game, String title, String price) throws Exception {
        // Only the token and the title are URL-encoded; the ids and the price are passed as given,
        // plain digits in every call here.
        String body = "token=" + URLEncoder.encode(server.issueToken(user), "UTF-8") + "&gameid=" + game + "&mg_mem_id=" + mg
                + "&price=" + price + "&title=" + URLEncoder.encode(title, "UTF-8");
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "deal/account/add").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes("UTF-8"));
        InputStream in = c.getInputStream();
        // The \A delimiter makes the Scanner read the whole reply as one token.
        String reply = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        // The JSON reply must carry code 200; if it does not, the assertion message is the reply
        // itself.
        assertTrue(reply, reply.contains("\"code\":200"));
    }
}
