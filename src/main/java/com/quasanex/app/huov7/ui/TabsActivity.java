/*
 * Gives subclasses one call that builds a titled screen whose tab strip and view pager show the
 * given fragments.
 */
package com.quasanex.app.huov7.ui;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

import java.util.Arrays;

/**
 * A title bar over tabbed pages of fragments; the layout holds huo_sdk_rl_title, tablayout and vp.
 */
public abstract class TabsActivity extends ImmerseActivity {
    /**
     * Null until showTabs runs; subclasses use it afterwards, for example to pick the starting
     * page.
     */
    protected SViewPager vp;

    /**
     * Call from onCreate after super.onCreate. The layout must contain tv_titleName, iv_titleLeft,
     * vp and tablayout, or a lookup returns null and the call on it throws. titles go beside
     * fragments in the same order.
     */
    protected void showTabs(int layout, String title, String[] titles, Fragment... fragments) {
        setContentView(layout);
        ((TextView) findViewById(R.id.tv_titleName)).setText(title);
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        vp = (SViewPager) findViewById(R.id.vp);
        // The adapter is set before the tab strip is attached, so the strip can read the pages
        // from the pager.
        vp.setAdapter(new VpAdapter(getSupportFragmentManager(), Arrays.asList(fragments), titles));
        ((SlidingTabLayout) findViewById(R.id.tablayout)).setViewPager(vp);
    }
}
