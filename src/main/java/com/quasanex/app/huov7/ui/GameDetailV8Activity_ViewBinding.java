/*
 * Connects the fields of a GameDetailV8Activity to the views of its inflated layout and routes two
 * clicks to it. The constructor looks up each view by id in source, casts it to the field's type
 * and stores it on the target. A missing view or one of the wrong type fails the lookup. The back
 * arrow and message button also get debounced listeners that call target.onClick. unbind reverses
 * all of this: it nulls every bound field, detaches both listeners and clears target, so it can
 * succeed only once per binding.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.viewpager.SViewPager;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.app.huov7.view.widget.FlowLayout;
import com.quasanex.app.huov7.view.widget.StarRatingView;
import com.quasanex.app.huov8.view.widget.MarqueeView;

public class GameDetailV8Activity_ViewBinding<T extends GameDetailV8Activity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value marks the binding as
   * already cleared.
   */
  protected T target;

  /**
   * Held so unbind can remove the listener set on the back arrow after the activity's own field
   * has been nulled.
   */
  private View ivTitleLeftView;

  /**
   * Held for the same reason as ivTitleLeftView, for the message button's listener.
   */
  private View ivGotoMsgView;

  @UiThread
  public GameDetailV8Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener, so the plain View can
    // be kept before it is cast.
    View view;
    target.ivDownManager = Utils.findRequiredViewAsType(source, R.id.iv_downManager, "field 'ivDownManager'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // Uses the plain required lookup and then castView, because this view must also be kept as a
    // View for its listener; the description names both the field and onClick, so a failure says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same target.onClick with the clicked view as p0, so one handler
        // serves both buttons.
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_gotoMsg, "field 'ivGotoMsg' and method 'onClick'");
    target.ivGotoMsg = Utils.castView(view, R.id.iv_gotoMsg, "field 'ivGotoMsg'", ImageButton.class);
    ivGotoMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    target.marque_view = Utils.findRequiredViewAsType(source, R.id.marque_view, "field 'marque_view'", MarqueeView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvZekou = Utils.findRequiredViewAsType(source, R.id.tv_zekou, "field 'tvZekou'", TextView.class);
    target.starRatingView = Utils.findRequiredViewAsType(source, R.id.star_rating, "field 'starRatingView'", StarRatingView.class);
    target.tvGameSize = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'tvGameSize'", TextView.class);
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.llHeadView = Utils.findRequiredViewAsType(source, R.id.ll_headView, "field 'llHeadView'", LinearLayout.class);
    target.rcyGameImgs = Utils.findRequiredViewAsType(source, R.id.rcy_game_imgs, "field 'rcyGameImgs'", RecyclerView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // Each lookup searches the whole source tree, so views nested inside expandTextView are found
    // by id like any other.
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
    target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", ImageButton.class);
    target.expandTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandTextView'", ExpandableTextView.class);
    target.rlGameIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_game_introduce, "field 'rlGameIntroduce'", LinearLayout.class);
    target.gameTagView = Utils.findRequiredViewAsType(source, R.id.gameTagView, "field 'gameTagView'", FlowLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
    target.gameDetailDownView = Utils.findRequiredViewAsType(source, R.id.gameDetailDownView, "field 'gameDetailDownView'", GameDetailDownView.class);
    // Every lookup is required. Their order only decides which missing view is reported first.
    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
  }

  /**
   * Can succeed only once: a second call finds target already null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy is checked for null before anything is cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field means the activity no longer holds any of the bound views after
    // unbinding.
    target.ivDownManager = null;
    target.tvTitleName = null;
    target.ivTitleLeft = null;
    target.toolbar = null;
    target.ivGotoMsg = null;
    target.llMsg = null;
    target.marque_view = null;
    target.tvGameName = null;
    target.tvZekou = null;
    target.starRatingView = null;
    target.tvGameSize = null;
    target.ivGameImg = null;
    target.tvShare = null;
    target.rlHead = null;
    target.llHeadView = null;
    target.rcyGameImgs = null;
    target.ivBg = null;
    target.expandableText = null;
    target.expandCollapse = null;
    target.expandTextView = null;
    target.rlGameIntroduce = null;
    target.gameTagView = null;
    target.rlTop = null;
    target.tablayout = null;
    target.viewpager = null;
    target.appBarLayout = null;
    target.loadview = null;
    target.gameDetailDownView = null;
    target.flTop = null;

    // Listeners are removed through the stored views, since the matching target fields were nulled
    // above.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    ivGotoMsgView.setOnClickListener(null);
    ivGotoMsgView = null;

    // Cleared last; this is what makes a later unbind throw.
    this.target = null;
  }
}
