/*
 * Binds the single change-type text view into its holder, and unbind clears it again.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class DealNewSaleViewProvider$ViewHolder_ViewBinding<T extends DealNewSaleViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DealNewSaleViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at once, with the field name in the message, if the layout lacks this id or the view
    // is not a TextView.
    target.tvChangeType = Utils.findRequiredViewAsType(source, R.id.tv_change_type, "field 'tvChangeType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvChangeType = null;

    // Dropping the target marks the binding as cleared.
    this.target = null;
  }
}
