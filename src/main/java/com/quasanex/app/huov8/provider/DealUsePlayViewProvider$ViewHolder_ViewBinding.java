/*
 * Binds the all-games text and the games RecyclerView into the holder; unbind nulls both and the
 * target.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class DealUsePlayViewProvider$ViewHolder_ViewBinding<T extends DealUsePlayViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DealUsePlayViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAllGames = Utils.findRequiredViewAsType(source, R.id.tv_all_games, "field 'tvAllGames'", TextView.class);
    // The id must lead to a RecyclerView of the support library class imported above; any other
    // class fails here.
    target.rvUseGame = Utils.findRequiredViewAsType(source, R.id.rv_use_game, "field 'rvUseGame'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise clear an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAllGames = null;
    target.rvUseGame = null;

    this.target = null;
  }
}
