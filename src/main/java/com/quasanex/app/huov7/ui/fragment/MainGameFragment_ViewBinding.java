/*
 * Wires MainGameFragment's view fields to views looked up by id in the inflated layout, and routes
 * clicks on three of those views to the fragment's onClick. The constructor fails at once if a
 * required id is missing or has the wrong type. It keeps the three clickable views in private
 * fields so that unbind can detach their listeners after the fragment's fields are cleared. unbind
 * works once; a second call throws because target is already null.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.CommonTabLayout;
import com.liang530.views.viewpager.SViewPager;

public class MainGameFragment_ViewBinding<T extends MainGameFragment> implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * The clickable views are held here rather than read back from the fragment, because unbind
   * clears the fragment's fields before it removes the listeners.
   */
  private View searchView;

  private View downManagerView;

  private View msgView;

  @UiThread
  public MainGameFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // Reused for each lookup that also needs a click listener, before it is cast into the
    // fragment's typed field.
    View view;
    view = Utils.findRequiredView(source, R.id.main_gameSearch, "field 'mainGameSearch' and method 'onClick'");
    target.mainGameSearch = Utils.castView(view, R.id.main_gameSearch, "field 'mainGameSearch'", TextView.class);
    searchView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on search reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tj_downManager, "field 'ivTjDownManager' and method 'onClick'");
    target.ivTjDownManager = Utils.castView(view, R.id.iv_tj_downManager, "field 'ivTjDownManager'", ImageView.class);
    downManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabMainGame = Utils.findRequiredViewAsType(source, R.id.tab_main_game, "field 'tabMainGame'", CommonTabLayout.class);
    target.vpMainGame = Utils.findRequiredViewAsType(source, R.id.vp_main_game, "field 'vpMainGame'", SViewPager.class);
    target.ivGotoMsg = Utils.findRequiredViewAsType(source, R.id.iv_gotoMsg, "field 'ivGotoMsg'", ImageView.class);
    // This view is bound only for its click and gets no fragment field, so msgView is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.rl_goto_msg, "method 'onClick'");
    msgView = view;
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

    target.llSearch = null;
    target.mainGameSearch = null;
    target.ivTjDownManager = null;
    target.tabMainGame = null;
    target.vpMainGame = null;
    target.ivGotoMsg = null;

    // Each anonymous listener captures target, so leaving a listener attached would keep the
    // fragment reachable from its view after unbind.
    searchView.setOnClickListener(null);
    searchView = null;
    downManagerView.setOnClickListener(null);
    downManagerView = null;
    msgView.setOnClickListener(null);
    msgView = null;

    this.target = null;
  }
}
