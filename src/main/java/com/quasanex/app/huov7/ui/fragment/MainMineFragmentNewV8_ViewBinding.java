/*
 * Connects MainMineFragmentNewV8 to its inflated layout. The constructor finds each required view
 * by id in source, assigns the fragment's bound fields, and gives the eleven clickable views a
 * debouncing listener that forwards to actionClick. unbind later nulls those fields, removes every
 * listener it set and drops the target. unbind can succeed only once.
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
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

/**
 * T may be the fragment or a subclass of it; target holds that fragment until unbind sets it to
 * null.
 */
public class MainMineFragmentNewV8_ViewBinding<T extends MainMineFragmentNewV8> implements Unbinder {
  protected T target;

  /**
   * These fields keep the clickable views for unbind. riv_head, ll_login and ll_yaoqing are also
   * assigned to the fragment, while the other eight are held only here.
   */
  private View rivHead;

  private View llLogin;

  private View llYaoqing;

  private View llJifen;

  private View llDownManagerView;

  private View llMyWalletView;

  private View llMyGiftView;

  private View llMyAccountView;

  private View llMySettingView;

  private View llMyScoreRecordView;

  private View llMyServiceView;

  @UiThread
  public MainMineFragmentNewV8_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'actionClick'");
    // castView checks the found view against the field type and throws if it is another class, so
    // changing riv_head's widget type in the layout fails here rather than later.
    target.rivHead = Utils.castView(view, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    rivHead = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // has handled the current one, so a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'actionClick'");
    target.llLogin = Utils.castView(view, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    llLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivBindMobile = Utils.findRequiredViewAsType(source, R.id.iv_bind_mobile, "field 'ivBindMobile'", ImageView.class);
    target.tvBindMobile = Utils.findRequiredViewAsType(source, R.id.tv_bind_mobile, "field 'tvBindMobile'", TextView.class);
    target.llPtb = Utils.findRequiredViewAsType(source, R.id.ll_ptb, "field 'llPtb'", LinearLayout.class);
    target.tvPtb = Utils.findRequiredViewAsType(source, R.id.tv_ptb, "field 'tvPtb'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvYaoqingDesc = Utils.findRequiredViewAsType(source, R.id.tv_yaoqing_desc, "field 'tvYaoqingDesc'", TextView.class);
    target.tv_jifen_desc = Utils.findRequiredViewAsType(source, R.id.tv_jifen_desc, "field 'tv_jifen_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yaoqing, "field 'll_yaoqing' and method 'actionClick'");
    target.ll_yaoqing = Utils.castView(view, R.id.ll_yaoqing, "field 'll_yaoqing'", LinearLayout.class);
    llYaoqing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    // The fragment has no field for ll_jifen, so it is bound only for its click, yet the lookup
    // still throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_jifen, "method 'actionClick'");
    llJifen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_down_manager, "method 'actionClick'");
    llDownManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_wallet, "method 'actionClick'");
    llMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_gift, "method 'actionClick'");
    llMyGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_account, "method 'actionClick'");
    llMyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_setting, "method 'actionClick'");
    llMySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_score_record, "method 'actionClick'");
    llMyScoreRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_service, "method 'actionClick'");
    llMyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this one. The fragment fields are cleared first,
   * then each listener is removed before its view reference is dropped, so no view keeps a
   * listener that still points at the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of this method, a second unbind stops here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rivHead = null;
    target.llLogin = null;
    target.tvName = null;
    target.ivBindMobile = null;
    target.tvBindMobile = null;
    target.llPtb = null;
    target.tvPtb = null;
    target.tvTop = null;
    target.tvScore = null;
    target.tvYaoqingDesc = null;
    target.tv_jifen_desc = null;
    target.ll_yaoqing = null;

    rivHead.setOnClickListener(null);
    rivHead = null;
    llLogin.setOnClickListener(null);
    llLogin = null;
    llYaoqing.setOnClickListener(null);
    llYaoqing = null;
    llJifen.setOnClickListener(null);
    llJifen = null;
    llDownManagerView.setOnClickListener(null);
    llDownManagerView = null;
    llMyWalletView.setOnClickListener(null);
    llMyWalletView = null;
    llMyGiftView.setOnClickListener(null);
    llMyGiftView = null;
    llMyAccountView.setOnClickListener(null);
    llMyAccountView = null;
    llMySettingView.setOnClickListener(null);
    llMySettingView = null;
    llMyScoreRecordView.setOnClickListener(null);
    llMyScoreRecordView = null;
    llMyServiceView.setOnClickListener(null);
    llMyServiceView = null;

    this.target = null;
  }
}
