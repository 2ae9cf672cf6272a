/*
 * Binds RecordDetailFragment's swipe layout and RecyclerView by id: the constructor looks both up
 * in the given root view and assigns them to the fragment's fields, and unbind sets them back to
 * null. The target is held only until unbind, so a second unbind throws IllegalStateException.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class RecordDetailFragment_ViewBinding<T extends RecordDetailFragment> implements Unbinder {
    protected T target;

    @UiThread
    public RecordDetailFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name labels the exception ButterKnife throws when the id is missing or
        // the view has another type.
        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.swrefresh = null;
        target.recyclerView = null;

        this.target = null;
    }
}
