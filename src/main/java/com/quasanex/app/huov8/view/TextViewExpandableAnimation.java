package com.quasanex.app.huov8.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A text that shows its first few lines and toggles between those and the whole text on tap.
 */
public class TextViewExpandableAnimation extends TextView {

    private static final int COLLAPSED_LINES = 3;

    /**
     * False means collapsed to COLLAPSED_LINES lines.
     */
    private boolean expanded;

    public TextViewExpandableAnimation(Context context) {
        this(context, null);
    }

    public TextViewExpandableAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        // This is the view's own click listener; a later setOnClickListener replaces it and ends
        // the toggling.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                // Integer.MAX_VALUE lifts the limit, so the end ellipsis only shows while
                // collapsed.
                setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
            }
        });
    }
}
