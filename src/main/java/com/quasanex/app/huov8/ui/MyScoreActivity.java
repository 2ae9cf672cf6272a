/*
 * Shows the user's points balance above three tabs and opens an exchange dialog with the balance
 * and the conversion rate. onCreate builds the tabs through initTabs, which supplies the layout,
 * then finds the balance view, registers with EventBus and loads user/detail. Each successful load
 * stores the UserInfo and calls showUser. A subclass can override initTabs and showUser and keep
 * the rest of the flow. Registration lasts from onCreate to onDestroy, and every UserEvent in that
 * span starts a fresh load.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.ui.TabsActivity;
import com.quasanex.app.huov7.ui.fragment.MineEntityFragment;
import com.quasanex.app.huov8.event.UserEvent;
import com.quasanex.app.huov8.ui.fragment.RecordDetailFragment;
import com.quasanex.app.huov8.view.ExchangeDialogFragment;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的积分: the balance (user/detail), exchange for platform coins, points income / expense and
 * my physical goods. The figures reload on UserEvent, which the exchange dialog posts on close.
 */
public class MyScoreActivity extends TabsActivity {
    /**
     * Package-private, so MyWalletActivity's showUser can write to it.
     */
    TextView tvScore;
    private UserInfo user;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyScoreActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the lookups below: it hands showTabs the layout that holds tv_score and
        // tv_exchange.
        initTabs();
        tvScore = (TextView) findViewById(R.id.tv_score);
        findViewById(R.id.tv_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // user stays null until the first user/detail load succeeds, so taps before that
                // do nothing.
                if (user != null) {
                    ExchangeDialogFragment.newInstance(user.getMyintegral(), user.gold_convert_rate)
                            .show(getSupportFragmentManager(), "exchange");
                }
            }
        });
        // Paired with the unregister in onDestroy. Events reach this screen for its whole
        // lifetime, including while it is in the background.
        EventBus.getDefault().register(this);
        loadUser();
    }

    protected void initTabs() {
        showTabs(R.layout.activity_my_score, "我的积分", new String[]{"积分收入", "积分支出", "我的实物"},
                recordFragment(0), recordFragment(1), new MineEntityFragment());
    }

    protected void showUser(UserInfo user) {
        tvScore.setText("我的积分：" + user.getMyintegral());
    }

    /** 收支明细: type 0 income, 1 expense. */
    static RecordDetailFragment recordFragment(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        RecordDetailFragment fragment = new RecordDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delivered on the main thread, so the reload starts on the UI thread whatever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        loadUser();
    }

    private void loadUser() {
        // The request body is the JSON of an empty BaseRequestBean. Its authkey is passed to the
        // callback.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<UserInfo> callback = new HttpCallbackDecode<UserInfo>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfo data) {
                // A null result keeps the previous user and leaves the shown balance unchanged.
                if (data != null) {
                    user = data;
                    showUser(data);
                }
            }
        };
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** user/detail with the points-per-coin rate that the exchange dialog needs. */
    static class UserInfo extends UserInfoResultBean {
        /**
         * Read from the same user/detail response and passed to the exchange dialog together with
         * the balance.
         */
        int gold_convert_rate;
    }
}
