/*
 * Binds ChoiceSaleAccountActivity's form views to its fields and wires two click handlers, then
 * undoes all of it in unbind. The constructor looks up each required view by id in the source view
 * and stores it straight into the target's fields. It also keeps the two clickable views in fields
 * of its own so unbind can detach their listeners. unbind may run only once: a second call throws
 * because target is already null.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.view.photo.ZzImageBox;

public class ChoiceSaleAccountActivity_ViewBinding<T extends ChoiceSaleAccountActivity> implements Unbinder {
  protected T target;

  private View btnConfirmView;

  private View leftClickView;

  @UiThread
  public ChoiceSaleAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    // Bound as an EditText, so the layout view with this id must be an EditText or a subclass for
    // the cast to succeed.
    target.tvGameArea = Utils.findRequiredViewAsType(source, R.id.tv_game_area, "field 'tvGameArea'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both so a
    // missing-view error reports each.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // Kept only so unbind can clear the listener; the target's field is nulled separately.
    btnConfirmView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a rapid double tap normally calls confirm only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.imagebox = Utils.findRequiredViewAsType(source, R.id.imagebox, "field 'imagebox'", ZzImageBox.class);
    // Only a click is bound here; no field on the target holds this view.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'leftClick'");
    leftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a repeated call fails here and not with a null
    // pointer on the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etTitle = null;
    target.etDescribe = null;
    target.tvGameArea = null;
    target.etPrice = null;
    target.tvTitleName = null;
    target.tvCount = null;
    target.btnConfirm = null;
    target.imagebox = null;

    // Detaches the listeners, whose anonymous classes capture target, so the views stop
    // referencing the activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    leftClickView.setOnClickListener(null);
    leftClickView = null;

    this.target = null;
  }
}
