/*
 * Hosts two SaleOutFragment pages, created with arguments 1 and 2, in a swipeable pager linked to
 * a sliding tab strip. It opens on the page chosen by the "tab" extra.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov8.ui.fragment.SaleOutFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's listings in two tabs: 1 出售中 (not yet sold, editable), 2 已出售.
 */
public class MySaleOutActivity extends ImmerseActivity {

    /**
     * Tab labels in pager order; they must stay in step with the fragment order below.
     */
    private String[] titles = {"出售中", "已出售"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sale_out);
        ((TextView) findViewById(R.id.tv_titleName)).setText("我的出售");
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(SaleOutFragment.newInstance(1));
        fragments.add(SaleOutFragment.newInstance(2));
        SViewPager vp = (SViewPager) findViewById(R.id.vp);
        vp.setCanScroll(true);
        vp.setAdapter(new VpAdapter(getSupportFragmentManager(), fragments, titles));
        ((SlidingTabLayout) findViewById(R.id.tablayout)).setViewPager(vp);
        // Maps the 1-based extra to a pager index: 2 opens the second page. Any other value,
        // including a missing extra (read as 1), opens the first.
        vp.setCurrentItem(getIntent().getIntExtra("tab", 1) == 2 ? 1 : 0);
    }

    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, MySaleOutActivity.class);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }
}
