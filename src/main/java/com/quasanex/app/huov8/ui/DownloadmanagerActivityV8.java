/*
 * Hosts two DownloadGameListFragment pages, type 0 and type 1, in a swipeable pager linked to a
 * sliding tab strip with titles. initViews builds the fragments, hands them with the titles to
 * VpAdapter, and attaches the tab layout after the pager has its adapter. refreshData forwards a
 * reload to each page whose content view exists.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

public class DownloadmanagerActivityV8 extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.vp)
    SViewPager vp;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;

    private VpAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Order matches fragments: index 0 is the type-0 list, index 1 the type-1 list.
     */
    private String[] titles = {"下载中", "已安装"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_download_v8);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTitleName.setText("应用管理");
        vp.setCanScroll(true);
        vp.setCurrentItem(0);
        // Position in fragments decides the tab, so the types here must line up with titles.
        fragments.add(DownloadGameListFragment.newInstance(0));
        fragments.add(DownloadGameListFragment.newInstance(1));
        adapter = new VpAdapter(getSupportFragmentManager(),fragments,titles);
        vp.setAdapter(adapter);
        // Called after setAdapter, since the tab strip reads its pages from the pager's adapter.
        tablayout.setViewPager(vp);
    }

    /**
     * Reloads the pages whose lists exist (a page builds its list when first shown).
     */
    public void refreshData() {
        for (Fragment fragment : fragments) {
            // The cast holds because initViews adds only DownloadGameListFragment instances.
            if (((DownloadGameListFragment) fragment).getContentView() != null) {
                ((DownloadGameListFragment) fragment).refreshData();
            }
        }
    }

    public static void start(Context context){
        Intent intent = new Intent(context, DownloadmanagerActivityV8.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_titleLeft })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }
}
