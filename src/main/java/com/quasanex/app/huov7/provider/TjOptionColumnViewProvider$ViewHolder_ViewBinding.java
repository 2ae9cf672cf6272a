/*
 * Connects a ViewHolder's two LinearLayout fields to views in its item layout and later clears
 * them. The constructor looks each one up by id and fails if one is missing, and unbind() releases
 * them so the holder stops referencing the views.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class TjOptionColumnViewProvider$ViewHolder_ViewBinding<T extends TjOptionColumnViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TjOptionColumnViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSign = null;
    target.llShop = null;

    this.target = null;
  }
}
