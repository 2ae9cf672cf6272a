/*
 * Connects a DealLatelyPlaylayoutProvider.ViewHolder to its three views. The constructor looks up
 * the all-games label, the inner RecyclerView and the container layout by id and stores them in
 * the holder. unbind clears them and may run only once.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class DealLatelyPlaylayoutProvider$ViewHolder_ViewBinding<T extends DealLatelyPlaylayoutProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DealLatelyPlaylayoutProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or names a view of a different type.
    target.tvAllGames = Utils.findRequiredViewAsType(source, R.id.tv_all_games, "field 'tvAllGames'", TextView.class);
    target.rvUseGame = Utils.findRequiredViewAsType(source, R.id.rv_use_game, "field 'rvUseGame'", RecyclerView.class);
    target.llUsePlay = Utils.findRequiredViewAsType(source, R.id.ll_use_play, "field 'llUsePlay'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAllGames = null;
    target.rvUseGame = null;
    target.llUsePlay = null;

    this.target = null;
  }
}
