/*
 * Builds a screen with a title bar above a swipeable pager of three KaifuTypeFragment pages, one
 * per entry of titles, with a tab strip that follows the pager. The layout is set lazily in
 * onCreateViewLazy. That method first sizes the title to sit below the status bar and then
 * installs the pager adapter.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

public class MainKaifuFragment extends AutoLazyFragment {
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tablayout) SlidingTabLayout tabLayout;
    @BindView(R.id.vp_kaifu) SViewPager vpKaifu;
    /**
     * Stays 0 below KitKat, so on those devices the title gets no extra height or padding.
     */
    private int statusBarHeight;
    private String[] titles={"今日开服","即将开服","历史开服"};
    public static MainKaifuFragment newInstance() {
        
        Bundle args = new Bundle();
        
        MainKaifuFragment fragment = new MainKaifuFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_kaifu);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = getStatusBarHeight();
        }
        // The height is the status bar plus 50dp. For example, a 72px status bar and 50dp = 150px
        // at density 3 give 222px, and the 72px top padding keeps the text in the lower 150px.
        tvTitle.getLayoutParams().height=statusBarHeight+ SizeUtil.dpToPx(context,50);
        tvTitle.setPadding(0,statusBarHeight,0,0);
        initViewPager();
    }

    private void initViewPager(){
        vpKaifu.setCanScroll(true);
        // A limit of 3 with only three pages keeps every page's view alive once it is created, so
        // switching tabs does not rebuild them.
        vpKaifu.setOffscreenPageLimit(3);
        // The child fragment manager makes the pages belong to this fragment; positions 0 to 2 are
        // passed straight to KaifuTypeFragment.newInstance.
        vpKaifu.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return KaifuTypeFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The tab strip takes its tabs and titles from the pager's adapter, so this call must come
        // after setAdapter.
        tabLayout.setViewPager(vpKaifu);
    }
}
