/*
 * Opens a two-tab record screen on the tab the caller names.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.fragment.ScoreRecordFragmentYY;

/**
 * Points records (tab 0) and goods exchange records (tab 1).
 */
public class ScoreRecordActivityYY extends TabsActivity {

    /**
     * index picks the starting tab, 0 or 1, matching the order of the fragments passed to
     * showTabs.
     */
    public static void startAt(Context context, int index) {
        Intent intent = new Intent(context, ScoreRecordActivityYY.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTabs(R.layout.activity_download_v8, "我的记录", new String[]{"积分记录", "兑换记录"},
                ScoreRecordFragmentYY.newInstance(0), ScoreRecordFragmentYY.newInstance(1));
        // vp is only assigned inside showTabs, so this must come after it; with no extra the first
        // tab (0) is shown.
        vp.setCurrentItem(getIntent().getIntExtra("index", 0));
    }
}
