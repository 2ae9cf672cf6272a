/*
 * Binds ChangeSortDialog's three radio buttons and radio group to views found under source by id.
 * It also routes clicks on the cancel view to target.actionClick(). unbind undoes both; the cancel
 * view is held in a field only so that unbind can reach it again to remove its listener.
 */
package com.quasanex.app.huov8.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ChangeSortDialog_ViewBinding<T extends ChangeSortDialog> implements Unbinder {
  protected T target;

  private View dialogChangeSortCancelView;

  @UiThread
  public ChangeSortDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.radioButton01 = Utils.findRequiredViewAsType(source, R.id.radio_01, "field 'radioButton01'", RadioButton.class);
    target.radioButton02 = Utils.findRequiredViewAsType(source, R.id.radio_02, "field 'radioButton02'", RadioButton.class);
    target.radioButton03 = Utils.findRequiredViewAsType(source, R.id.radio_03, "field 'radioButton03'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.dialog_change_sort_cancel, "method 'actionClick'");
    dialogChangeSortCancelView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before it re-enables
    // itself, so a quick double tap calls actionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this listener, so the listener
        // keeps the dialog reachable for as long as the view holds it.
        target.actionClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioButton01 = null;
    target.radioButton02 = null;
    target.radioButton03 = null;
    target.radioGroup = null;

    // The listener is detached before the reference is dropped, because the listener captures
    // target and the view may outlive this binding.
    dialogChangeSortCancelView.setOnClickListener(null);
    dialogChangeSortCancelView = null;

    this.target = null;
  }
}
