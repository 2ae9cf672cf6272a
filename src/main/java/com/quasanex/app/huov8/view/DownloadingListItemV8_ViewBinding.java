/*
 * The Butter Knife binding for DownloadingListItemV8, reached when the item calls
 * ButterKnife.bind(this). The constructor looks up each bound view by id in source, assigns the
 * item's fields, and wires the three clickable views to the item's onClick through debouncing
 * listeners. It keeps its own references to those three views so that unbind can clear their
 * listeners after the item's fields have been set to null.
 */
package com.quasanex.app.huov8.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class DownloadingListItemV8_ViewBinding<T extends DownloadingListItemV8> implements Unbinder {
  protected T target;

  /**
   * These saved references outlive the target's fields, so unbind can still reach the views whose
   * click listeners it has to remove.
   */
  private View tvDownStatusView;

  private View tvDeleteView;

  private View gameListItemView;

  @UiThread
  public DownloadingListItemV8_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tv_totle = Utils.findRequiredViewAsType(source, R.id.tv_totle, "field 'tv_totle'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.pbDown = Utils.findRequiredViewAsType(source, R.id.pb_down, "field 'pbDown'", ProgressBar.class);
    // One lookup serves both the field and the click handler, so the same view object is cast,
    // saved and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_down_status, "field 'tvDownStatus' and method 'onClick'");
    target.tvDownStatus = Utils.castView(view, R.id.tv_down_status, "field 'tvDownStatus'", TextView.class);
    tvDownStatusView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches target.onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_list_item, "field 'gameListItem' and method 'onClick'");
    target.gameListItem = Utils.castView(view, R.id.game_list_item, "field 'gameListItem'", RelativeLayout.class);
    gameListItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of failing on the
    // null references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGameImg = null;
    target.tvGameName = null;
    target.tv_totle = null;
    target.tvProgress = null;
    target.pbDown = null;
    target.tvDownStatus = null;
    target.tvDelete = null;
    target.gameListItem = null;

    // Listeners are removed through the saved references, because the target's fields were cleared
    // just above.
    tvDownStatusView.setOnClickListener(null);
    tvDownStatusView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    gameListItemView.setOnClickListener(null);
    gameListItemView = null;

    // The target is cleared last, so the check at the top catches any repeated unbind.
    this.target = null;
  }
}
