/*
 * Wires ExchangeDialogFragment to its layout. The constructor finds the score input and cost label
 * by id, failing with an error that names the field if a view is missing or of the wrong type, and
 * routes button taps to actionExchange; unbind undoes all of it.
 */
package com.quasanex.app.huov8.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ExchangeDialogFragment_ViewBinding<T extends ExchangeDialogFragment> implements Unbinder {
  protected T target;

  private View exchangeView;

  @UiThread
  public ExchangeDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'etScore'", EditText.class);
    target.tvExpendScore = Utils.findRequiredViewAsType(source, R.id.tv_expend_score, "field 'tvExpendScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_exchange, "method 'actionExchange'");
    exchangeView = view;
    // The debouncing listener ignores further taps until the main thread re-enables it, so a rapid
    // double tap runs actionExchange once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionExchange();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.etScore = null;
    target.tvExpendScore = null;

    exchangeView.setOnClickListener(null);
    exchangeView = null;

    this.target = null;
  }
}
