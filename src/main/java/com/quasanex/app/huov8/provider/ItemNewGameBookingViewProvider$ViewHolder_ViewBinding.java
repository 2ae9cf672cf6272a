/*
 * Binds the seven views of a new-game booking row to the fields of
 * ItemNewGameBookingViewProvider.ViewHolder by view id and releases them on unbind. The game icon
 * is a RoundedImageView and the two preview images are plain ImageViews. The lookups run in field
 * order, and the first missing view stops binding.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class ItemNewGameBookingViewProvider$ViewHolder_ViewBinding<T extends ItemNewGameBookingViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ItemNewGameBookingViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameTime = Utils.findRequiredViewAsType(source, R.id.tv_game_time, "field 'tvGameTime'", TextView.class);
    target.tvGameDesc = Utils.findRequiredViewAsType(source, R.id.tv_game_desc, "field 'tvGameDesc'", TextView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.ivGameImg01 = Utils.findRequiredViewAsType(source, R.id.iv_game_img01, "field 'ivGameImg01'", ImageView.class);
    target.ivGameImg02 = Utils.findRequiredViewAsType(source, R.id.iv_game_img02, "field 'ivGameImg02'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGameImg = null;
    target.tvGameName = null;
    target.tvGameTime = null;
    target.tvGameDesc = null;
    target.tvBook = null;
    target.ivGameImg01 = null;
    target.ivGameImg02 = null;

    this.target = null;
  }
}
