/*
 * Connects GoodsDetailActivity's fields to views found under the given source view and routes taps
 * on tv_more, btn_buy, iv_titleLeft and ll_game_detail to actionClick. The constructor looks up
 * each required view by id and casts it to the field's type. The four clickable views are also
 * kept in private fields so unbind can detach their listeners. unbind nulls every field it set,
 * removes those listeners and drops target, so a second call fails with IllegalStateException.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind, which is how unbind detects a repeated
   * call.
   */
  protected T target;

  /**
   * Click targets are kept here only for unbind; iv_titleLeft and ll_game_detail have no activity
   * field of their own.
   */
  private View tvMoreView;

  private View btnBuyView;

  private View ivTitleLeftView;

  private View llGameDetailView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error ButterKnife raises when the view is
    // missing or of another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvAccouontId = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'tvAccouontId'", TextView.class);
    target.tvGameArea = Utils.findRequiredViewAsType(source, R.id.tv_game_area, "field 'tvGameArea'", TextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    target.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'tvTotalPay'", TextView.class);
    target.tvLaunchTime = Utils.findRequiredViewAsType(source, R.id.tv_launch_time, "field 'tvLaunchTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // Views that are both a field and a click target are found once and then cast, so one View
    // serves the field, the listener and unbind.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'actionClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // Every tap is forwarded to actionClick with the tapped view, whose id selects the branch
    // there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'actionClick'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.rvGame = Utils.findRequiredViewAsType(source, R.id.rv_game, "field 'rvGame'", RecyclerView.class);
    // This id comes from the core.base R class rather than this module's R, so the layout must
    // contain that id.
    target.scrollView = Utils.findRequiredViewAsType(source, core.base.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // A click target only: no field is set, so this view is held solely in ivTitleLeftView.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionClick'");
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_game_detail, "method 'actionClick'");
    llGameDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvGameName = null;
    target.tvAccouontId = null;
    target.tvGameArea = null;
    target.tvSalePrice = null;
    target.tvTotalPay = null;
    target.tvLaunchTime = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvUserName = null;
    target.tvMore = null;
    target.btnBuy = null;
    target.rvPhoto = null;
    target.rvGame = null;
    target.scrollView = null;
    target.tvTitleName = null;

    // Listeners are removed before the references are dropped so these views no longer call into
    // the activity.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    llGameDetailView.setOnClickListener(null);
    llGameDetailView = null;

    this.target = null;
  }
}
