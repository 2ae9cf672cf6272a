/*
 * Connects GameBookDetailActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's fields and routes three clicks to actionClick. unbind undoes all of this
 * and can run only once. Because fields are written directly on the target, the activity's bound
 * fields cannot be private.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.view.TextViewExpandableAnimation;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class GameBookDetailActivity_ViewBinding<T extends GameBookDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These three references are kept so unbind can detach the click listeners. The left arrow has
   * no field on the activity, so this is its only reference.
   */
  private View viewBook;

  private View viewBookButton;

  private View viewTitleLeft;

  @UiThread
  public GameBookDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only labels the error thrown when the id is missing from the layout
    // or the view has the wrong type.
    target.tvGiftTitle = Utils.findRequiredViewAsType(source, R.id.tv_gift_title, "field 'tvGiftTitle'", TextView.class);
    target.tvGiftExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_gift_explain_title, "field 'tvGiftExplainTitle'", TextView.class);
    target.tvDrawTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_draw_time_title, "field 'tvDrawTimeTitle'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.rivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'rivGameImg'", RoundedImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameTime = Utils.findRequiredViewAsType(source, R.id.tv_game_time, "field 'tvGameTime'", TextView.class);
    // The view is looked up untyped first because it is used twice: cast into the tvBook field,
    // and given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_book, "field 'tvBook' and method 'actionClick'");
    target.tvBook = Utils.castView(view, R.id.tv_book, "field 'tvBook'", TextView.class);
    viewBook = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
    // forwarding one to actionClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    target.recyclerGift = Utils.findRequiredViewAsType(source, R.id.recycler_gift, "field 'recyclerGift'", RecyclerView.class);
    target.tvBenefitExplain = Utils.findRequiredViewAsType(source, R.id.tv_benefit_explain, "field 'tvBenefitExplain'", TextView.class);
    target.tvUseMethodTitle = Utils.findRequiredViewAsType(source, R.id.tv_use_method_title, "field 'tvUseMethodTitle'", TextView.class);
    target.tvUseMethod = Utils.findRequiredViewAsType(source, R.id.tv_use_method, "field 'tvUseMethod'", TextView.class);
    target.tvGameDate = Utils.findRequiredViewAsType(source, R.id.tv_game_date, "field 'tvGameDate'", TextView.class);
    target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'recyclerPhoto'", RecyclerView.class);
    target.expandableAnimation = Utils.findRequiredViewAsType(source, R.id.expend_tv, "field 'expandableAnimation'", TextViewExpandableAnimation.class);
    view = Utils.findRequiredView(source, R.id.btn_book, "field 'btnBook' and method 'actionClick'");
    target.btnBook = Utils.castView(view, R.id.btn_book, "field 'btnBook'", Button.class);
    viewBookButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    // This view is bound only for its click, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call fails here instead of touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGiftTitle = null;
    target.tvGiftExplainTitle = null;
    target.tvDrawTimeTitle = null;
    target.tvTitleName = null;
    target.rivGameImg = null;
    target.tvGameName = null;
    target.tvGameTime = null;
    target.tvBook = null;
    target.recyclerGift = null;
    target.tvBenefitExplain = null;
    target.tvUseMethodTitle = null;
    target.tvUseMethod = null;
    target.tvGameDate = null;
    target.recyclerPhoto = null;
    target.expandableAnimation = null;
    target.btnBook = null;

    // Listeners are removed through the saved references, because the activity fields for these
    // views were nulled just above.
    viewBook.setOnClickListener(null);
    viewBook = null;
    viewBookButton.setOnClickListener(null);
    viewBookButton = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;

    this.target = null;
  }
}
