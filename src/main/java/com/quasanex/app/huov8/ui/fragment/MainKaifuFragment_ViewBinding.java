/*
 * Fills MainKaifuFragment's three view fields from the inflated layout by id, and throws if any
 * view is missing or has the wrong type. unbind nulls those fields again and may run only once,
 * because a second call finds target null and throws.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

public class MainKaifuFragment_ViewBinding<T extends MainKaifuFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MainKaifuFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpKaifu = Utils.findRequiredViewAsType(source, R.id.vp_kaifu, "field 'vpKaifu'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tabLayout = null;
    target.vpKaifu = null;

    // Clearing target marks this binding as spent.
    this.target = null;
  }
}
