/*
 * Binds the six views of a comment row to the fields of ItemCommentViewProvider.ViewHolder by view
 * id, and nulls them on unbind. The avatar and the star rating come from custom view classes,
 * while the like icon field ivLike is looked up under the id iv_zan.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.widget.StarRatingView;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class ItemCommentViewProvider$ViewHolder_ViewBinding<T extends ItemCommentViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ItemCommentViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.starRating = Utils.findRequiredViewAsType(source, R.id.star_rating, "field 'starRating'", StarRatingView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivLike'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rivHead = null;
    target.tvName = null;
    target.starRating = null;
    target.tvTime = null;
    target.tvComment = null;
    target.ivLike = null;

    this.target = null;
  }
}
