/*
 * Wires a MainHotListFragment to its inflated layout. The constructor looks up four views by id
 * and stores them in the fragment's fields. It also attaches a debounced click listener to four
 * more views, and each listener passes the clicked view to the fragment's onClick, which tells
 * them apart by id. Those four clickable views are kept in this object's fields so that unbind can
 * detach their listeners. unbind may run once per binding, and a second call throws.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.viewpager.SViewPager;

public class MainHotListFragment_ViewBinding<T extends MainHotListFragment> implements Unbinder {
  protected T target;

  private View gotoMsgView;

  private View searchView;

  private View downManagerView;

  private View gotoMsgIconView;

  @UiThread
  public MainHotListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view has a different type; the
    // quoted text names the member in that error.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpHot = Utils.findRequiredViewAsType(source, R.id.vp_hot, "field 'vpHot'", SViewPager.class);
    // The iv_redPoint field is filled from the view whose id is iv_redPoint2.
    target.iv_redPoint = Utils.findRequiredViewAsType(source, R.id.iv_redPoint2, "field 'iv_redPoint'", RoundedImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ib_goto_msg, "method 'onClick'");
    gotoMsgView = view;
    // A DebouncingOnClickListener drops further debounced clicks until the re-enable it posts to
    // the main thread has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_down_manager, "method 'onClick'");
    downManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gotoMsg, "method 'onClick'");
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
    // target doubles as the bound flag: it is nulled at the end, so a second call stops at this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTop = null;
    target.tabLayout = null;
    target.vpHot = null;
    target.iv_redPoint = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the fragment, and a view that outlives this binding would otherwise keep the fragment
    // reachable.
    gotoMsgView.setOnClickListener(null);
    gotoMsgView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    downManagerView.setOnClickListener(null);
    downManagerView = null;
    gotoMsgIconView.setOnClickListener(null);
    gotoMsgIconView = null;

    this.target = null;
  }
}
