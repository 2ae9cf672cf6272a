/*
 * Binds DownloadmanagerActivityV8's title-left image, title text, pager and tab strip, and routes
 * taps on the title-left view to onClick with the tapped view. The clickable view is kept in
 * ivTitleLeftView so unbind can remove its listener after nulling the four target fields. unbind
 * throws if called after the bindings were cleared.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

public class DownloadmanagerActivityV8_ViewBinding<T extends DownloadmanagerActivityV8> implements Unbinder {
  protected T target;

  private View ivTitleLeftView;

  @UiThread
  public DownloadmanagerActivityV8_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single lookup both fills ivTitleLeft and receives the click listener, so this id must
    // exist and its view must be an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // The layout views with these ids must be SViewPager and SlidingTabLayout, or subclasses, for
    // the casts to succeed.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", SViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.vp = null;
    target.tablayout = null;

    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;

    this.target = null;
  }
}
