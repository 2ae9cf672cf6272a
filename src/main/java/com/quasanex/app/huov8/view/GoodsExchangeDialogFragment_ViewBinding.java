/*
 * Connects GoodsExchangeDialogFragment to its layout. The constructor finds the state icon, title,
 * description and confirm button by id, erroring with the field name when one is missing or
 * mistyped. It sends taps on the confirm and close views to actionClick along with the tapped
 * view, and unbind clears those fields and both listeners.
 */
package com.quasanex.app.huov8.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class GoodsExchangeDialogFragment_ViewBinding<T extends GoodsExchangeDialogFragment> implements Unbinder {
  protected T target;

  private View confirmView;

  private View closeView;

  @UiThread
  public GoodsExchangeDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The confirm view is both the btnConfirm field and a click source, so it is looked up once
    // and then cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'actionClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    // The close view has no field in the fragment; it is kept only in closeView so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'actionClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivState = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.btnConfirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
