package com.quasanex.app.huov7.util;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * The default item animator without the change (cross-fade) animation, so refreshed rows do not
 * flash.
 */
public class RecyclerViewNoAnimator extends DefaultItemAnimator {

    public RecyclerViewNoAnimator() {
        // Add, remove and move animations still run.
        setSupportsChangeAnimations(false);
    }
}
