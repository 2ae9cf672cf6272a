/*
 * Runs the home screen's bottom bar of six tabs, keeping one fragment per tab in a single
 * container and showing only the selected one. The tab to open comes from the "tab" extra, both on
 * creation and when start brings an existing instance to the front. A ShareEvent switches to the
 * invite tab. Each time the screen resumes, it posts a sticky MessageEvent with unread counts:
 * fetched from the server when signed in, zero otherwise.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.ui.fragment.MainMakeMoneyFragment;
import com.quasanex.app.huov7.ui.fragment.MainMineFragmentNewV8;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov8.event.ShareEvent;
import com.quasanex.app.huov8.ui.fragment.DealFragment;
import com.quasanex.app.huov8.ui.fragment.MainHotListFragment;
import com.quasanex.app.huov8.ui.fragment.MainKaifuFragment;
import com.quasanex.app.huov8.ui.fragment.MainTjFragmentV8;
import com.game.sdk.http.HttpCallbackDecode;
import com.kymjs.rxvolley.RxVolley;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页：首页、排行、开服、交易、邀请、我的 六个标签（0..5），同一容器内显示/隐藏。
 */
public class MainActivity extends ImmerseActivity {
    private static final int TAB_INVITE = 4;
    /**
     * Filled from the first six children of ll_tab in onCreate; its length sets the tab count that
     * selectTab loops over.
     */
    private TextView[] tabViews = new TextView[6];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewGroup tabBar = (ViewGroup) findViewById(R.id.ll_tab);
        for (int i = 0; i < tabViews.length; i++) {
            final int tab = i;
            // Expects ll_tab's first six children to be TextViews in tab order; fewer children or
            // another view type fails here.
            tabViews[i] = (TextView) tabBar.getChildAt(i);
            tabViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTab(tab);
                }
            });
        }
        // Registers for ShareEvent; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Without a tab extra, tab 0 (home) opens.
        selectTab(getIntent().getIntExtra("tab", 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the intent that first created the
        // activity.
        setIntent(intent);
        selectTab(intent.getIntExtra("tab", 0));
    }

    /**
     * The message icons' red dots follow the sticky MessageEvent: the signed-in user's
     * user/msg/newmsg, each time this screen shows again; signed out, no dot.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!AppLoginControl.isLogin()) {
            // Posted sticky so subscribers that register later still receive the zero counts.
            EventBus.getDefault().postSticky(new MessageEvent(0, 0));
            return;
        }
        HttpCallbackDecode<MessageEvent> callback = new HttpCallbackDecode<MessageEvent>(this, null) {
            @Override
            public void onDataSuccess(MessageEvent data) {
                if (data != null) {
                    // A null reply posts nothing, so the last sticky counts stay in place.
                    EventBus.getDefault().postSticky(data);
                }
            }
        };
        callback.setShowTs(false);
        RxVolley.post(AppApi.getUrl("user/msg/newmsg"), AppApi.getHttpParams("user/msg/newmsg"), callback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(ShareEvent event) {
        selectTab(TAB_INVITE);
    }

    /**
     * Creates a tab's fragment only the first time that tab is chosen, tagged "tab" plus the index
     * so later calls find it. Other existing fragments are hidden rather than removed, so they
     * keep their state. E.g. selecting 2 after 0 adds tab2, hides tab0 and skips tabs never
     * created; an index outside 0..5 adds nothing and only hides.
     */
    private void selectTab(int tab) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tabViews.length; i++) {
            Fragment fragment = fm.findFragmentByTag("tab" + i);
            if (i == tab && fragment == null) {
                ft.add(R.id.fl_content, createFragment(i), "tab" + i);
            } else if (i == tab) {
                ft.show(fragment);
            } else if (fragment != null) {
                ft.hide(fragment);
            }
            tabViews[i].setSelected(i == tab);
            // Selected tab blue, the others gray, in step with setSelected above.
            tabViews[i].setTextColor(getResources().getColor(i == tab ? R.color.bg_blue : R.color.text_gray));
        }
        // Commits synchronously so the next findFragmentByTag sees the new fragment; allowing
        // state loss lets a switch from onNewIntent or an event after onSaveInstanceState go
        // through instead of throwing.
        ft.commitNowAllowingStateLoss();
    }

    /**
     * Only reached for indexes 0..5 from selectTab; 0 falls to the default home fragment.
     */
    private Fragment createFragment(int tab) {
        switch (tab) {
            case 1:
                return MainHotListFragment.newInstance();
            case 2:
                return MainKaifuFragment.newInstance();
            case 3:
                return new DealFragment();
            case TAB_INVITE:
                return MainMakeMoneyFragment.newInstance();
            case 5:
                return MainMineFragmentNewV8.newInstance();
            default:
                return new MainTjFragmentV8();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tab", tab);
        // CLEAR_TOP with SINGLE_TOP closes screens above an existing MainActivity and delivers the
        // intent to its onNewIntent instead of creating another instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
