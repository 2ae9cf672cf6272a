/*
 * Wires MainMakeMoneyFragment's four TextView fields to views looked up by id, failing at once if
 * a required id is missing or has the wrong type. Clicks on the invite view are forwarded to the
 * fragment's onClick, and unbind clears the fields and detaches that listener; it works once, and
 * a second call throws.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MainMakeMoneyFragment_ViewBinding<T extends MainMakeMoneyFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener after the fragment's tvInvite field has been nulled.
   */
  private View inviteView;

  @UiThread
  public MainMakeMoneyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvFriends = Utils.findRequiredViewAsType(source, R.id.tv_friends, "field 'tvFriends'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onClick'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    inviteView = view;
    // The debouncing listener lets one tap through per burst, so a fast double tap opens the share
    // dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvIncome = null;
    target.tvFriends = null;
    target.tvInvite = null;
    target.tv_rule = null;

    // The listener captures target, so it is detached to stop the view keeping the fragment
    // reachable.
    inviteView.setOnClickListener(null);
    inviteView = null;

    this.target = null;
  }
}
