/*
 * Wires a SignInDescActivity to its views. The constructor looks up each required view by id under
 * source, casts it and stores it in the target's matching field. It also puts a debouncing click
 * listener on the left title icon that calls target.onClick. unbind reverses all of this: it
 * clears the fields, detaches the listener and drops the target, so a second unbind call throws.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class SignInDescActivity_ViewBinding<T extends SignInDescActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View viewTitleLeft;

  @UiThread
  public SignInDescActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is absent from source, ButterKnife fails with this description naming both the
    // field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    // Debouncing stops a burst of taps from calling onClick, and so finish, several times in one
    // go.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    target.ivTitleDown = Utils.findRequiredViewAsType(source, R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
    target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.activitySignIn = Utils.findRequiredViewAsType(source, R.id.activity_sign_in, "field 'activitySignIn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, because it is nulled as the last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.ivTitleDown = null;
    target.huoSdkRlTitle = null;
    target.tvDesc = null;
    target.activitySignIn = null;

    // Clearing the listener stops the view's retained listener from still reaching the old
    // activity.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;

    this.target = null;
  }
}
