/*
 * Binds ServiceFragment's three text views and its two clickable rows by id. The constructor
 * assigns the text views to the fragment's fields and attaches a DebouncingOnClickListener to the
 * QQ row and to the phone row. Each listener forwards the clicked view to the fragment's onClick,
 * which tells the two rows apart by id. The rows are kept in fields so that unbind can detach
 * their listeners; unbind then clears every reference and throws IllegalStateException if it is
 * called again.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ServiceFragment_ViewBinding<T extends ServiceFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from the QQ row.
     */
    private View qqView;

    private View telView;

    @UiThread
    public ServiceFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onClick'");
        qqView = view;
        // ButterKnife's debouncing listener ignores clicks that follow too quickly after one it
        // has accepted, so a rapid repeat tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tel, "method 'onClick'");
        telView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTime = null;
        target.tvQq = null;
        target.tvTel = null;

        // The listeners are removed before the references are dropped, so the rows no longer call
        // into the fragment after unbind.
        qqView.setOnClickListener(null);
        qqView = null;

        telView.setOnClickListener(null);
        telView = null;

        // Clearing target last makes any later unbind throw instead of touching views that are
        // already null.
        this.target = null;
    }
}
