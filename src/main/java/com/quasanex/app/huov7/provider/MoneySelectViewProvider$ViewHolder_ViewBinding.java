/*
 * Ties MoneySelectViewProvider's holder to its layout: the constructor looks up tv_money_text
 * under source and assigns it to tvMoneyText, failing if that view is missing or not a TextView.
 * unbind drops the view and the target, and a second call throws because the target is already
 * null.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MoneySelectViewProvider$ViewHolder_ViewBinding<T extends MoneySelectViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MoneySelectViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_money_text, "field 'tvMoneyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoneyText = null;

    this.target = null;
  }
}
