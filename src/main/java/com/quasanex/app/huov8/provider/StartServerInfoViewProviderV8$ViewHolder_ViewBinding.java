/*
 * Binds the single TextView of StartServerInfoViewProviderV8.ViewHolder to R.id.tv_time when a row
 * is created, and clears it on unbind.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class StartServerInfoViewProviderV8$ViewHolder_ViewBinding<T extends StartServerInfoViewProviderV8.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StartServerInfoViewProviderV8$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;

    this.target = null;
  }
}
