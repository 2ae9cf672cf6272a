package com.quasanex.app.huov8.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A small text tag shown on a game row (e.g. "热"); styled by its layout.
 */
public class HotTag extends TextView {

    /**
     * Both constructors only pass through; the AttributeSet one is the one layout inflation uses.
     */
    public HotTag(Context context) {
        super(context);
    }

    public HotTag(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
