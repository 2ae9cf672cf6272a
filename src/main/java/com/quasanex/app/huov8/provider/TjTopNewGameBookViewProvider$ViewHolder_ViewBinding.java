/*
 * Binds the recyclerView field of TjTopNewGameBookViewProvider.ViewHolder to
 * R.id.recycler_new_game_book when the row is created, and clears it on unbind.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class TjTopNewGameBookViewProvider$ViewHolder_ViewBinding<T extends TjTopNewGameBookViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TjTopNewGameBookViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_new_game_book, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws IllegalStateException, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
