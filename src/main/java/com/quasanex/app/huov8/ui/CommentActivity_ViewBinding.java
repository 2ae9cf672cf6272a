/*
 * Binds CommentActivity's rating view, comment box and submit button, and routes taps on the
 * submit button and the title-left view to actionSubmit and actionBack through debouncing
 * listeners. The two clickable views are kept here so unbind can remove their listeners. unbind
 * clears every field it set and throws if called again.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.widget.StarRatingView;

public class CommentActivity_ViewBinding<T extends CommentActivity> implements Unbinder {
  protected T target;

  private View btnSubmitView;

  private View backView;

  @UiThread
  public CommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.starRating = Utils.findRequiredViewAsType(source, R.id.star_rating, "field 'starRating'", StarRatingView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // One lookup both fills btnSubmit and receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'actionSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionSubmit();
      }
    });
    // The back view is only a click target; no field on CommentActivity holds it.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.starRating = null;
    target.etComment = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
