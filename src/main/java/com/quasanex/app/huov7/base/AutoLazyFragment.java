/*
 * Fragment base that binds annotated views with ButterKnife after either setContentView overload
 * and releases them in onDestroyViewLazy. It also reads the platform status-bar height.
 */
package com.quasanex.app.huov7.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.liang530.fragment.LazyFragment;

public class AutoLazyFragment extends LazyFragment {

    Unbinder unbinder;

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        unbinder = ButterKnife.bind(this, view);
    }

    protected int getStatusBarHeight() {
        int result = 0;
        // Looks up the system dimension by name. It returns 0 when the resource id is missing.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    @Override
    public void setContentView(int layoutId) {
        super.setContentView(layoutId);
        // Binding must follow super, which creates the content view that getContentView returns.
        unbinder = ButterKnife.bind(this, getContentView());
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
