/*
 * Opens the points shop as two tabs, each a ScoreShopFragmentYY built for one kind of goods.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.fragment.ScoreShopFragmentYY;

/**
 * 积分商城: virtual goods (is_real 1) and physical goods (is_real 2) in two tabs.
 */
public class ScoreShopActivityYY extends TabsActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ScoreShopActivityYY.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment argument is the tab position, 0 for virtual goods and 1 for physical ones,
        // and the label array follows the same order.
        showTabs(R.layout.activity_download_v8, "积分商城", new String[]{"虚拟物品", "实物"},
                ScoreShopFragmentYY.newInstance(0), ScoreShopFragmentYY.newInstance(1));
    }
}
