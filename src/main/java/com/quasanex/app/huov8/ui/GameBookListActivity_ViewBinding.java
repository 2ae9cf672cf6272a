/*
 * Connects GameBookListActivity to its layout. The constructor stores four views in the activity's
 * fields and sends clicks on the left arrow and the title-down icon to actionClick. unbind clears
 * the fields and listeners and refuses to run twice. The activity's initViews depends on these
 * fields, so binding must happen first.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class GameBookListActivity_ViewBinding<T extends GameBookListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners. The left arrow has no activity field at
   * all.
   */
  private View viewTitleDown;

  private View viewTitleLeft;

  @UiThread
  public GameBookListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // The title-down icon is both a field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_title_down, "field 'ivTitleDown' and method 'actionClick'");
    target.ivTitleDown = Utils.castView(view, R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
    viewTitleDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The left arrow is bound only for its click.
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
    // target is cleared at the end, so a second unbind throws instead of acting on cleared
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleName = null;
    target.ivTitleDown = null;
    target.swrefresh = null;
    target.recyclerView = null;

    // The listeners are removed through the saved references, because the field for the icon was
    // nulled above and the arrow never had one.
    viewTitleDown.setOnClickListener(null);
    viewTitleDown = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;

    this.target = null;
  }
}
