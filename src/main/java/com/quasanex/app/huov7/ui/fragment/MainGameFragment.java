/*
 * Game page with entries to search, download management and messages. ButterKnife fills the
 * annotated fields from fragment_main_game and sends taps on three ids to onClick, which opens the
 * matching screen.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov8.ui.DownloadmanagerActivityV8;
import com.quasanex.app.huov8.ui.MessageCenterActivity;
import com.quasanex.app.huov8.ui.SearchGameActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.liang530.views.viewpager.SViewPager;

/**
 * 游戏页：搜索、下载管理、消息入口。
 */
public class MainGameFragment extends AutoLazyFragment {
    /**
     * Each annotated id must exist in fragment_main_game with a matching view type for the binding
     * to succeed.
     */
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.main_gameSearch)
    TextView mainGameSearch;
    @BindView(R.id.iv_tj_downManager)
    ImageView ivTjDownManager;
    @BindView(R.id.tab_main_game)
    CommonTabLayout tabMainGame;
    @BindView(R.id.vp_main_game)
    SViewPager vpMainGame;
    @BindView(R.id.iv_gotoMsg)
    ImageView ivGotoMsg;

    /**
     * Takes no arguments, so every instance starts the same way.
     */
    public static MainGameFragment newInstance() {
        return new MainGameFragment();
    }

    /**
     * The content view is set in the lazy creation callback, after the parent's own work for that
     * callback.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_game);
    }

    /**
     * rl_goto_msg is handled here without a field of its own, while ivGotoMsg is only stored.
     */
    @OnClick({R.id.main_gameSearch, R.id.iv_tj_downManager, R.id.rl_goto_msg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_gameSearch:
                SearchGameActivity.start(mContext, "game");
                break;
            case R.id.iv_tj_downManager:
                DownloadmanagerActivityV8.start(mContext);
                break;
            case R.id.rl_goto_msg:
                MessageCenterActivity.start(mContext);
                break;
            // Any other id does nothing.
            default:
        }
    }
}
