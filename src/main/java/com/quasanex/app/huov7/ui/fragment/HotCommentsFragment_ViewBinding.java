/*
 * Connects HotCommentsFragment to its layout by looking up the swipe-refresh and recycler views by
 * id in the source view and assigning them to the fragment's fields. unbind later clears those
 * fields and the target.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class HotCommentsFragment_ViewBinding<T extends HotCommentsFragment> implements Unbinder {
    protected T target;

    @UiThread
    public HotCommentsFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.swipeRefresh = null;
        target.recyclerView = null;

        this.target = null;
    }
}
