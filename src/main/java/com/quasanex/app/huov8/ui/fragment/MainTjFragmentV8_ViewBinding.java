/*
 * Wires a MainTjFragmentV8 to its inflated layout. Four views are stored in the fragment's fields
 * by id, and the iv_gotoMsg view is both stored as ivGotoMsg and given a click listener. Three
 * more views also get click listeners. Each listener is debounced and passes the view to the
 * fragment's onClick, which picks the action by id. unbind clears the fields and listeners, and it
 * throws on a second call.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class MainTjFragmentV8_ViewBinding<T extends MainTjFragmentV8> implements Unbinder {
  protected T target;

  private View gotoMsgView;

  private View searchView;

  private View downManagerView;

  private View gotoMsgIconView;

  @UiThread
  public MainTjFragmentV8_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.iv_redPoint = Utils.findRequiredViewAsType(source, R.id.iv_redPoint, "field 'iv_redPoint'", RoundedImageView.class);
    View view;
    // The description names both the field and the method, so a missing view reports both uses in
    // its error.
    view = Utils.findRequiredView(source, R.id.iv_gotoMsg, "field 'ivGotoMsg' and method 'onClick'");
    // castView throws if the found view is not an ImageButton; the same view object then receives
    // the click listener.
    target.ivGotoMsg = Utils.castView(view, R.id.iv_gotoMsg, "field 'ivGotoMsg'", ImageButton.class);
    gotoMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // searchView here holds the ib_goto_msg view. unbind only needs each holder to remove its own
    // view's listener, so which id a holder keeps does not change the result.
    view = Utils.findRequiredView(source, R.id.ib_goto_msg, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game_search, "method 'onClick'");
    downManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_down_manager, "method 'onClick'");
    gotoMsgIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swrefresh = null;
    target.llTop = null;
    target.iv_redPoint = null;
    // ivGotoMsg refers to the same view as gotoMsgView, whose listener is removed just below.
    target.ivGotoMsg = null;

    gotoMsgView.setOnClickListener(null);
    gotoMsgView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    downManagerView.setOnClickListener(null);
    downManagerView = null;
    gotoMsgIconView.setOnClickListener(null);
    gotoMsgIconView = null;

    // Clearing target is what makes a repeated unbind throw.
    this.target = null;
  }
}
