/*
 * Horizontal row of text tags built in code from a comma separated string; every call to setTags
 * rebuilds the row from scratch.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of small grey tags taken from a comma separated text, at most three.
 */
public class GameTagView extends LinearLayout {

    private static final int MAX_TAGS = 3;

    public GameTagView(Context context) {
        this(context, null);
    }

    public GameTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTags(String tags) {
        // Old tags are removed first, so a null or empty string leaves the row empty.
        removeAllViews();
        if (TextUtils.isEmpty(tags)) {
            return;
        }
        // This is 4dp in pixels and serves both as the side padding and as the gap after each tag;
        // at density 2 it is 8px.
        int padding = Math.round(4 * getResources().getDisplayMetrics().density);
        int shown = 0;
        for (String tag : tags.split(",")) {
            // Blank pieces are skipped and are not counted. Once three tags are shown, the rest
            // are skipped, so "a,,b,c,d" shows a, b and c.
            if (TextUtils.isEmpty(tag.trim()) || shown == MAX_TAGS) {
                continue;
            }
            TextView textView = new TextView(getContext());
            textView.setText(tag.trim());
            textView.setTextSize(10);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setSingleLine(true);
            textView.setPadding(padding, 0, padding, 0);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = padding;
            addView(textView, params);
            shown++;
        }
    }
}
