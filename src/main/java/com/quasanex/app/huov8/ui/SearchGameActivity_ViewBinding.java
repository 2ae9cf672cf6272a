/*
 * Connects SearchGameActivity to its layout. The constructor finds each required view under
 * source, casts it to the declared type and stores it in the activity's fields. It then attaches
 * click listeners to three views, and each one forwards to target.actionClick. unbind reverses all
 * of this by nulling the fields, detaching the listeners and dropping the target, so it can run
 * only once after construction.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

import me.gujun.android.taggroup.TagGroup;

public class SearchGameActivity_ViewBinding<T extends SearchGameActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses a null value here to detect a second
   * call.
   */
  protected T target;

  /**
   * The three click views are kept so unbind can remove their listeners; fl_search and iv_back
   * have no field on the activity, so these are the only references to them.
   */
  private View viewClearHistory;

  private View viewSearch;

  private View viewBack;

  @UiThread
  public SearchGameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etSearch'", EditText.class);
    target.tagType = Utils.findRequiredViewAsType(source, R.id.tag_type, "field 'tagType'", TagGroup.class);
    target.tag_hot = Utils.findRequiredViewAsType(source, R.id.tag_hot, "field 'tag_hot'", TagGroup.class);
    target.tagGroupHistory = Utils.findRequiredViewAsType(source, R.id.tag_group_history, "field 'tagGroupHistory'", TagGroup.class);
    // tv_clear_history is both a field and a click source, so it is found once as a plain View,
    // cast for the field, and also used for the listener.
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'actionClick'");
    target.tvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
    viewClearHistory = view;
    // Every listener captures target, so all three must be detached in unbind or the views keep
    // calling into an unbound activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    target.scvSearchGame = Utils.findRequiredViewAsType(source, R.id.scv_search_game, "field 'scvSearchGame'", ScrollView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'actionClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'actionClick'");
    viewBack = view;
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
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.tagType = null;
    target.tag_hot = null;
    target.tagGroupHistory = null;
    target.tvClearHistory = null;
    target.scvSearchGame = null;
    target.recyclerview = null;
    target.swrefresh = null;

    viewClearHistory.setOnClickListener(null);
    viewClearHistory = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
