/*
 * Finds the marquee view in an inflated recommendation-ad row and assigns it to the holder, then
 * clears that reference on unbind. A second unbind throws, because target is already null.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.view.widget.MarqueeView;

public class TjAdTextViewProvider$ViewHolder_ViewBinding<T extends TjAdTextViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TjAdTextViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The marquee is stored under its raw type; the quoted text names the field if the id lookup
    // fails.
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marque_view, "field 'marqueeView'", MarqueeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.marqueeView = null;

    this.target = null;
  }
}
