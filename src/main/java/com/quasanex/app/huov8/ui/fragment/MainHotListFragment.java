/*
 * Hosts three HotListFragment tabs in a swipeable pager under a top bar with message, search and
 * download-manager buttons and a red-dot indicator. On first view creation it inflates the layout
 * and registers with EventBus. It applies any sticky MessageEvent to the red dot, sizes the top
 * bar to sit below the status bar, and sets up the pager and tab strip. Later MessageEvents reach
 * onMessageEvent on the main thread until onDestroyViewLazy unregisters. Clicks on the top-bar
 * buttons open activities or post a ShareEvent.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov8.event.ShareEvent;
import com.quasanex.app.huov8.ui.DownloadmanagerActivityV8;
import com.quasanex.app.huov8.ui.MessageCenterActivity;
import com.quasanex.app.huov8.ui.SearchGameActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.viewpager.SViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainHotListFragment extends AutoLazyFragment {
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_redPoint2)
    RoundedImageView iv_redPoint;
    @BindView(R.id.vp_hot)
    SViewPager vpHot;
    /**
     * The array length sets the number of pages. The index of each title is passed to
     * HotListFragment as its type, so the three tabs request head_type 1, 2 and 3.
     */
    private String[] tabTitles = {"下载榜", "畅销榜", "热搜榜"};
    /**
     * Stays 0 below KitKat, so there the bar is only 50 dp tall with no top padding.
     */
    private int statusBarHeight;

    public static MainHotListFragment newInstance() {
        Bundle bundle = new Bundle();
        MainHotListFragment fragment = new MainHotListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_hot_list);
        // The fragment registers here, after setContentView, because onMessageEvent touches the
        // bound view iv_redPoint; onDestroyViewLazy unregisters it with that view.
        EventBus.getDefault().register(this);
        // Applies a MessageEvent posted before this registration, so the red dot is correct
        // straight away. If there is no sticky event, the null reaches onMessageEvent, which hides
        // the dot.
        onMessageEvent(EventBus.getDefault().getStickyEvent(MessageEvent.class));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.statusBarHeight = this.getStatusBarHeight();
        }
        // The top bar's height is 50 dp plus the status bar, and the padding below pushes its
        // content under the status bar. For example, if 50 dp converts to 100 px and the status
        // bar is 48 px, the bar is 148 px tall with 48 px of top padding.
        this.llTop.getLayoutParams().height = SizeUtil.Dp2Px(this.mContext, 50) + statusBarHeight;
        llTop.setPadding(0, this.statusBarHeight, 0, 0);
        initViewPager();
    }

    private void initViewPager() {
        vpHot.setCanScroll(true);
        // With only three pages, a limit of 3 keeps every page attached once it has been created,
        // so switching tabs does not rebuild the lists.
        vpHot.setOffscreenPageLimit(3);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        vpHot.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return HotListFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        tabLayout.setViewPager(vpHot);
    }

    @Override
    protected void onDestroyViewLazy() {
        // Unregisters before the base class tears down the view, so no event arrives after
        // iv_redPoint is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyViewLazy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The dot shows if either field equals 2. Any other value, or a null event, hides it with
        // INVISIBLE, which keeps its layout space.
        if (event != null && (event.getAct_newmsg()==2 || event.getSys_newmsg()==2)) {
            iv_redPoint.setVisibility(View.VISIBLE);
        } else {
            iv_redPoint.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.ib_goto_msg, R.id.tv_game_search, R.id.iv_gotoMsg, R.id.ib_down_manager})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_goto_msg:
                MessageCenterActivity.start(mContext);
                break;
            case R.id.tv_game_search:
                SearchGameActivity.start(mContext, "game");
                break;
            case R.id.iv_gotoMsg:
                EventBus.getDefault().post(new ShareEvent());
                break;
            case R.id.ib_down_manager:
                DownloadmanagerActivityV8.start(mContext);
                break;
            // Clicks from any other id are ignored.
            default:
        }
    }
}
