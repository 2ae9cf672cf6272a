/*
 * Tests of the points features against the test server: shop tabs and goods detail, exchanges of
 * virtual and physical goods with their records and delivery details, refusals made both before
 * and by the server, the my-score tabs, turning points into coins in the wallet, and daily
 * sign-in. The private helpers log a user in and wait for the me tab, open the shop from the home
 * tab, tap a text once it appears, wait for a tagged dialog fragment or a toast, and find the list
 * of the visible page of a tabbed screen. Balances are checked both on screen and directly through
 * server.getPoints and server.getCoins.
 */
package com.quasanex.app.huov7;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.MakeMoneyActivity;
import com.quasanex.app.huov7.ui.ScoreGoodsDetailActivityYY;
import com.quasanex.app.huov7.ui.ScoreRecordActivityYY;
import com.quasanex.app.huov7.ui.ScoreRulesActivity;
import com.quasanex.app.huov7.ui.ScoreShopActivityYY;
import com.quasanex.app.huov7.ui.SignInActivity;
import com.quasanex.app.huov7.ui.SignInDescActivity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov8.ui.GoodsExchangeDetailActivity;
import com.quasanex.app.huov8.ui.MyScoreActivity;
import com.quasanex.app.huov8.ui.MyWalletActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10: the points shop, goods exchanges and their records, points to coins. */
public class PointsTest extends AppTestBase {

    @Test
    public void exchangeLowersPointsAndShowsInRecords() {
        // alice starts with 1500 points.
        ScoreShopActivityYY shop = shop(start("alice", "123456", "爱丽丝"));
        tap(shop.findViewById(R.id.tablayout), "实物");
        waitForText(list(shop), "蓝牙耳机");
        tap(shop.findViewById(R.id.tablayout), "虚拟物品");
        RecyclerView goods = list(shop);
        waitForRows(goods, 2);
        // After switching to 虚拟物品 the physical item must be gone, so the list is replaced rather
        // than appended to.
        assertNull(findText(goods, "蓝牙耳机"));
        row(goods, 0).performClick();
        ScoreGoodsDetailActivityYY detail = next(ScoreGoodsDetailActivityYY.class);
        waitForText(detail.findViewById(R.id.tv_name), "5元平台币券");
        tap(detail.getWindow().getDecorView(), "积分规则");
        // The rules screen is opened and closed, and back returns to the detail screen before the
        // exchange.
        next(ScoreRulesActivity.class).finish();
        back();

        tap(detail.getWindow().getDecorView(), "立即兑换");
        View dialog = dialog(detail, "exchange");
        waitForText(dialog, "恭喜您，兑换成功！");
        // The exchange costs 500 points: 1500 − 500 = 1000, matching the -500 entry in the records
        // below.
        assertEquals(1000, server.getPoints("alice"));
        // The remaining count on the detail screen updates once the exchange succeeds.
        waitForText(detail.findViewById(R.id.tv_count), "剩余个数：19");
        tap(dialog, "查看奖励");

        ScoreRecordActivityYY records = next(ScoreRecordActivityYY.class);
        RecyclerView rows = list(records);
        waitForText(rows, "兑换 5元平台币券");
        waitForText(rows, "-500");
        row(rows, 0).performClick();
        GoodsExchangeDetailActivity order = next(GoodsExchangeDetailActivity.class);
        waitForText(order.getWindow().getDecorView(), "5元平台币券*1");
        order.findViewById(R.id.iv_titleLeft).performClick();
        // back returns the records screen underneath, which is now resumed again, so it is cast
        // and reused.
        records = (ScoreRecordActivityYY) back();
        tap(records.findViewById(R.id.tablayout), "积分记录");
        // The points-records tab lists income entries from the seed data.
        waitForText(list(records), "+2255积分");
    }

    @Test
    public void physicalGoodsGoToTheDeliveryAddress() {
        MainActivity main = start("alice", "123456", "爱丽丝");
        ScoreShopActivityYY shop = shop(main);
        tap(shop.findViewById(R.id.tablayout), "实物");
        RecyclerView goods = list(shop);
        waitForText(goods, "定制鼠标垫");
        row(goods, 0).performClick();
        ScoreGoodsDetailActivityYY detail = next(ScoreGoodsDetailActivityYY.class);
        waitForText(detail.findViewById(R.id.ll_root_entity), "收货信息");
        // Count 1 and a full delivery form; the address and mobile given here are checked again on
        // the order detail at the end.
        fill(detail, "1", "13900000000", "上海市浦东新区1号", "张三");
        tap(detail.getWindow().getDecorView(), "立即兑换");
        View dialog = dialog(detail, "exchange");
        waitForText(dialog, "恭喜您，兑换成功！");
        // The mousepad costs 800 points: 1500 − 800 = 700.
        assertEquals(700, server.getPoints("alice"));
        dialog.findViewById(R.id.ib_close).performClick();
        idle();
        // again on the same screen: the failure dialog shows the balance after the first exchange
        tap(detail.getWindow().getDecorView(), "立即兑换");
        // Because 700 is below the 800 needed, the second try gets the failure dialog showing the
        // updated balance.
        waitForText(dialog(detail, "exchange"), "现有积分：700");
        // Finishing both screens and going back leaves main on top for the records check.
        detail.finish();
        shop.finish();
        back();

        tab(main, 5);
        main.findViewById(R.id.ll_my_score_record).performClick();
        ScoreRecordActivityYY records = next(ScoreRecordActivityYY.class);
        RecyclerView rows = list(records);
        waitForRows(rows, 1);
        // A physical exchange starts in the undelivered state.
        waitForText(row(rows, 0), "未发货");
        row(rows, 0).performClick();
        View order = next(GoodsExchangeDetailActivity.class).getWindow().getDecorView();
        waitForText(order, "上海市浦东新区1号");
        waitForText(order, "13900000000");
    }

    @Test
    public void tooFewPointsShowsTheFailureDialog() {
        ScoreShopActivityYY shop = shop(start("bob", "654321", "鲍勃"));
        RecyclerView goods = list(shop);
        waitForRows(goods, 1);
        // Row 1 is the item priced at 300 points, more than bob's 200.
        row(goods, 1).performClick();
        ScoreGoodsDetailActivityYY detail = next(ScoreGoodsDetailActivityYY.class);
        waitForText(detail.findViewById(R.id.tv_score), "所需积分：300");
        tap(detail.getWindow().getDecorView(), "立即兑换");
        View dialog = dialog(detail, "exchange");
        waitForText(dialog, "您当前的积分不足");
        waitForText(dialog, "现有积分：200");
        tap(dialog, "赚取积分");
        next(MakeMoneyActivity.class);
        // A refused exchange leaves the balance unchanged.
        assertEquals(200, server.getPoints("bob"));
    }

    @Test
    public void deliveryFormChecksAndOtherRefusals() {
        ScoreShopActivityYY shop = shop(start("alice", "123456", "爱丽丝"));
        tap(shop.findViewById(R.id.tablayout), "实物");
        RecyclerView goods = list(shop);
        waitForText(goods, "定制鼠标垫");
        row(goods, 0).performClick();
        ScoreGoodsDetailActivityYY detail = next(ScoreGoodsDetailActivityYY.class);
        waitForText(detail.findViewById(R.id.ll_root_entity), "收货信息");
        View exchange = detail.findViewById(R.id.tv_exchange);
        tap(exchange, "立即兑换");
        // An empty count is refused on the client with its own toast.
        assertEquals("请输入兑换数量", ShadowToast.getTextOfLatestToast());
        fill(detail, "11", "13900000000", "上海", "张三");
        tap(exchange, "立即兑换");
        // 11 is more than the number left, so the toast names the requested count.
        assertEquals("剩余数量不足11", ShadowToast.getTextOfLatestToast());
        fill(detail, "1", "13900000000", "上海", "");
        tap(exchange, "立即兑换");
        // An empty recipient is refused after the count checks pass.
        assertEquals("请输入收件人", ShadowToast.getTextOfLatestToast());
        // a count that is no whole number from 1 up is refused before any request
        for (String count : new String[]{"0", "99999999999"}) {
            // 0 is below the allowed range and 99999999999 is larger than any int. Both get the
            // same invalid-count toast, not the remaining-count one seen for 11.
            fill(detail, count, "13900000000", "上海", "张三");
            tap(exchange, "立即兑换");
            assertEquals("请输入正确的兑换数量", ShadowToast.getTextOfLatestToast());
        }
        // 1500 is alice's starting balance; unchanged means none of the refusals above reached the
        // server.
        assertEquals(1500, server.getPoints("alice"));
        // the description is handed to the page as it is: its % stays text
        assertEquals("<p>游戏主题定制鼠标垫，尺寸30x25厘米，100%纯棉。</p>",
                shadowOf((WebView) detail.findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL().data);
        // the server refuses for another reason than points (the session is gone after its
        // restart): its message, not 积分不足
        int port = server.getPort();
        // Reusing the same port keeps the app's requests reaching the new server instance.
        server.stop();
        server = ApiServer.start(port);
        fill(detail, "1", "13900000000", "上海", "张三");
        tap(exchange, "立即兑换");
        waitToast("请先登录");
        // A refusal from the server only shows a toast; no exchange dialog is added.
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("exchange"));
    }

    @Test
    public void myScoreShowsIncomeExpenseAndRealGoods() {
        MainActivity main = start("alice", "123456", "爱丽丝");
        main.findViewById(R.id.ll_jifen).performClick();
        MyScoreActivity score = next(MyScoreActivity.class);
        // The score screen opens on its income tab with the 1500 balance.
        waitForText(score.findViewById(R.id.tv_score), "我的积分：1500");
        waitForText(list(score), "+5积分");
        tap(score.findViewById(R.id.tablayout), "积分支出");
        RecyclerView spent = list(score);
        waitForText(spent, "兑换 定制鼠标垫");
        // The seed already holds an 800-point mousepad exchange, which is shown under spending and
        // under owned goods.
        waitForText(spent, "-800积分");
        tap(score.findViewById(R.id.tablayout), "我的实物");
        waitForText(list(score), "定制鼠标垫");
    }

    @Test
    public void pointsTurnIntoCoins() {
        MainActivity main = start("alice", "123456", "爱丽丝");
        main.findViewById(R.id.ll_my_wallet).performClick();
        MyWalletActivity wallet = next(MyWalletActivity.class);
        View coins = wallet.findViewById(R.id.tv_score);
        waitForText(coins, "平台币：30");
        View dialog = exchangeDialog(wallet, "5");
        // Five coins cost 50 points, so the rate is 10 points per coin.
        waitForText(dialog, "消耗积分：50");
        tap(dialog, "兑换");
        waitToast("兑换成功");
        // The coin balance goes from 30 to 35 and points from 1500 to 1450, matching the server's
        // totals.
        waitForText(coins, "平台币：35");
        assertEquals(1450, server.getPoints("alice"));
        assertEquals(35, server.getCoins("alice"));

        // A freshly opened wallet lists the exchange in its records.
        wallet.finish();
        back();
        main.findViewById(R.id.ll_my_wallet).performClick();
        waitForText(list(next(MyWalletActivity.class)), "兑换平台币数：5");
    }

    @Test
    public void coinExchangeRefusals() {
        MainActivity main = start("bob", "654321", "鲍勃");
        main.findViewById(R.id.ll_my_wallet).performClick();
        MyWalletActivity wallet = next(MyWalletActivity.class);
        waitForText(wallet.findViewById(R.id.tv_score), "平台币：0");
        View dialog = exchangeDialog(wallet, "0");
        tap(dialog, "兑换");
        // Zero is refused locally, before any request.
        assertEquals("请输入正确的积分", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_score)).setText("30");
        // This toast appears on setting the text alone, so the limit is checked as the text
        // changes. bob's 200 points cover at most 20 coins at 10 points each.
        assertEquals("超过积分上限", ShadowToast.getTextOfLatestToast());
        tap(dialog, "兑换");
        // The server still refuses 30 coins: 30 × 10 = 300 points needed against 200 held.
        waitToast("积分不足，需要300积分，当前200积分");
        assertEquals(0, server.getCoins("bob"));
        assertEquals(200, server.getPoints("bob"));
    }

    /** 每日签到 from the home option row credits today's points once and records them; a second sign-in is refused. */
    @Test
    public void dailySignInCreditsTodaysPointsOnce() {
        MainActivity main = start("alice", "123456", "爱丽丝");
        tab(main, 0);
        // The option row may not be in the view tree yet right after the tab switch.
        waitFor("签到 option", () -> main.findViewById(R.id.ll_sign) != null);
        main.findViewById(R.id.ll_sign).performClick();
        SignInActivity signIn = next(SignInActivity.class);
        View screen = signIn.getWindow().getDecorView();
        waitForText(screen, "今日未签到，签到可获得5积分");
        waitForText(screen, "我的积分：1500");
        tap(screen, "签到说明");
        SignInDescActivity rules = next(SignInDescActivity.class);
        waitForText(rules.findViewById(R.id.tv_desc), "当天未签到的不能补签");
        rules.finish();
        back();
        signIn.findViewById(R.id.tv_sign).performClick();
        waitForText(screen, "今日已签到");
        // Signing in adds 5 points: 1500 + 5 = 1505.
        waitForText(screen, "我的积分：1505");
        // A second sign-in on the same day is refused and adds nothing.
        signIn.findViewById(R.id.tv_sign).performClick();
        waitToast("今天已经签到过了，明天再来吧");
        assertEquals(1505, server.getPoints("alice"));
        signIn.finish();
        back();
        tab(main, 5);
        main.findViewById(R.id.ll_my_score_record).performClick();
        ScoreRecordActivityYY records = next(ScoreRecordActivityYY.class);
        tap(records.findViewById(R.id.tablayout), "积分记录");
        RecyclerView rows = list(records);
        waitForRows(rows, 3); // the seed's three entries and today's
        // Row 0 holds today's entry, so the newest record is listed first.
        waitForText(row(rows, 0), "每日签到");
        waitForText(row(rows, 0), "+5积分");
    }

    /** Logged in, on the me tab once it shows the user. */
    private MainActivity start(String user, String password, String nickname) {
        AppLoginControl.clearLogin(); // the token is static: each test starts logged out
        MainActivity main = launch();
        login(main, user, password);
        waitForText(main.findViewById(R.id.fl_content), nickname);
        return main;
    }

    /** The home tab's 商城 option. */
    private ScoreShopActivityYY shop(final MainActivity main) {
        tab(main, 0);
        waitFor("商城 option", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.findViewById(R.id.ll_shop) != null;
            }
        });
        main.findViewById(R.id.ll_shop).performClick();
        return next(ScoreShopActivityYY.class);
    }

    /**
     * Clicks the exchange button, waits for the dialog fragment tagged exchange, and types the
     * coin count into it.
     */
    private View exchangeDialog(FragmentActivity a, String coins) {
        a.findViewById(R.id.tv_exchange).performClick();
        View dialog = dialog(a, "exchange");
        ((EditText) dialog.findViewById(R.id.et_score)).setText(coins);
        return dialog;
    }

    /**
     * All four fields are set on every call, so earlier values never carry over; an empty string
     * tests a required field.
     */
    private void fill(FragmentActivity a, String count, String mobile, String address, String name) {
        ((EditText) a.findViewById(R.id.et_count)).setText(count);
        ((EditText) a.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) a.findViewById(R.id.et_address)).setText(address);
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
    }

    private void tap(View root, String text) {
        // Waiting first makes findText non-null for the click that follows.
        waitForText(root, text);
        findText(root, text).performClick();
        idle();
    }

    private void waitToast(final String text) {
        waitFor("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * Waits for the view as well as the fragment, because a fragment can be found by its tag
     * before its view is created.
     */
    private View dialog(final FragmentActivity a, final String tag) {
        waitFor("dialog " + tag, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
                return f != null && f.getView() != null;
            }
        });
        return a.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** The list of the page shown in a tabbed screen. */
    private RecyclerView list(FragmentActivity a) {
        // Idling first lets the fragment transactions from a tab switch finish. The visible page
        // is the one whose user-visible hint is true, and the null check skips empty slots in the
        // fragment list.
        idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f != null && f.getUserVisibleHint() && f.getView() != null
                    && f.getView().findViewById(R.id.recyclerView) != null) {
                return (RecyclerView) f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no list shown");
    }
}
