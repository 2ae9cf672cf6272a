/*
 * Binds the five TextViews of a gift list row to the matching fields of
 * GiftListItemViewProviderV8.ViewHolder by view id, and clears them again on unbind. The holder
 * keeps these fields package-visible so that this binder can assign them.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class GiftListItemViewProviderV8$ViewHolder_ViewBinding<T extends GiftListItemViewProviderV8.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GiftListItemViewProviderV8$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftGetCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_get_count, "field 'tvGiftGetCount'", TextView.class);
    target.tvGiftTotleCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_totle_count, "field 'tvGiftTotleCount'", TextView.class);
    target.tvGiftContent = Utils.findRequiredViewAsType(source, R.id.tv_gift_content, "field 'tvGiftContent'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGiftName = null;
    target.tvGiftGetCount = null;
    target.tvGiftTotleCount = null;
    target.tvGiftContent = null;
    target.tvApply = null;

    this.target = null;
  }
}
