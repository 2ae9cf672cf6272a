/*
 * Connects DealFragment to its inflated layout. The constructor finds each required view under
 * source, casts it to its field's type and stores it in the fragment. It also attaches click
 * listeners to ll_deal, iv_search and tv_login, and each forwards to target.actionClick. unbind
 * reverses this by nulling every field it set, detaching the three listeners and dropping the
 * target, so it can run only once per binding. The fragment reads these fields in
 * onCreateViewLazy, setupList and the header code, so binding has to happen before any of those
 * run.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class DealFragment_ViewBinding<T extends DealFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to reject a second call.
   */
  protected T target;

  /**
   * Only viewDeal matches a fragment field; iv_search and tv_login are held here alone so their
   * listeners can still be removed.
   */
  private View viewDeal;

  private View viewSearch;

  private View viewLogin;

  @UiThread
  public DealFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // ll_deal is both the llSaleAccount field and a click source. It is fetched once, then cast,
    // and also kept in viewDeal for unbind.
    view = Utils.findRequiredView(source, R.id.ll_deal, "field 'llSaleAccount' and method 'actionClick'");
    target.llSaleAccount = Utils.castView(view, R.id.ll_deal, "field 'llSaleAccount'", LinearLayout.class);
    viewDeal = view;
    // Clicks go through ButterKnife's debouncing listener, so a second tap that arrives before the
    // first has been handled is dropped before actionClick sees it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBindMobile = Utils.findRequiredViewAsType(source, R.id.tv_bindMobile, "field 'tvBindMobile'", TextView.class);
    target.tvCountOnSale = Utils.findRequiredViewAsType(source, R.id.tv_countOnSale, "field 'tvCountOnSale'", TextView.class);
    target.tvCountSaleOut = Utils.findRequiredViewAsType(source, R.id.tv_count_saleOut, "field 'tvCountSaleOut'", TextView.class);
    target.tvCountBuy = Utils.findRequiredViewAsType(source, R.id.tv_count_buy, "field 'tvCountBuy'", TextView.class);
    target.ivBindPhone = Utils.findRequiredViewAsType(source, R.id.iv_bind, "field 'ivBindPhone'", ImageView.class);
    target.llMyTop = Utils.findRequiredViewAsType(source, R.id.ll_my_top, "field 'llMyTop'", LinearLayout.class);
    // llCollect, llSellout and llBuy get no listener here; showUserInfo sets theirs in code once
    // user data arrives.
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.llSellout = Utils.findRequiredViewAsType(source, R.id.ll_sellout, "field 'llSellout'", LinearLayout.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'actionClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'actionClick'");
    viewLogin = view;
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

    target.swrefresh = null;
    target.recyclerView = null;
    target.llSaleAccount = null;
    target.ll_top = null;
    target.llLogin = null;
    target.llUserInfo = null;
    target.tvName = null;
    target.tvBindMobile = null;
    target.tvCountOnSale = null;
    target.tvCountSaleOut = null;
    target.tvCountBuy = null;
    target.ivBindPhone = null;
    target.llMyTop = null;
    target.llCollect = null;
    target.llSellout = null;
    target.llBuy = null;

    // Removing the listeners stops these views from calling actionClick on a fragment whose bound
    // fields are now all null.
    viewDeal.setOnClickListener(null);
    viewDeal = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;

    this.target = null;
  }
}
