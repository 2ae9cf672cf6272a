/*
 * Shows the rating header of a comment list from a CommentTop item: the average score as a number
 * and as stars, plus a bar and percentage for each star level from one to five. A second,
 * touchable star row starts a comment. Picking a rating opens CommentActivity with that rating and
 * commentSource when the user is logged in, and the login screen otherwise. The holder is inflated
 * from include_comment_star_top and bound by ButterKnife, with createViewHolder and bindTop as the
 * overridable steps behind the library callbacks.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.view.widget.StarRatingView;
import com.quasanex.app.huov8.model.CommentTop;
import com.quasanex.app.huov8.ui.CommentActivity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 评论星级条
 */
public class CommentStarTopViewProvider extends ItemViewProvider<CommentTop, CommentStarTopViewProvider.ViewHolder> {

    /**
     * Fixed per provider instance and passed unchanged to CommentActivity with every rating the
     * user picks.
     */
    private String commentSource;

    public CommentStarTopViewProvider(String commentSource) {
        this.commentSource = commentSource;
    }

    @NonNull
    @Override
    protected CommentStarTopViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                                       @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected CommentStarTopViewProvider.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot leaves attaching the view to RecyclerView, while parent
        // still supplies the layout params.
        View root = inflater.inflate(R.layout.include_comment_star_top, parent, false);
        return new CommentStarTopViewProvider.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final CommentStarTopViewProvider.ViewHolder holder, @NonNull CommentTop item) {
        bindTop(holder, item);
    }

    protected void bindTop(@NonNull final CommentStarTopViewProvider.ViewHolder holder, @NonNull final CommentTop item) {
        // Captured as final so the rating listener can start activities after bind returns.
        final Context context = holder.itemView.getContext();

        // 已登录时点击星级进入评论页面，否则进入登录页面
        holder.touchStarRating.setOnRateChangeListener(new StarRatingView.OnRateChangeListener() {
            @Override
            public void onRateChange(int rate) {
                // Login state is checked when the user taps, not at bind time, so a later login
                // works without rebinding.
                if (AppLoginControl.isLogin()) {
                    CommentActivity.start(context, rate, commentSource);
                } else {
                    LoginActivityV1.start(context);
                }

            }
        });

        // Math.round picks the nearest whole star count, with halves rounding up: 4.6 and 4.5 show
        // 5 stars, 4.4 shows 4.
        holder.starRating.setRate(Math.round(item.getTotal_score()));
        // The label shows the unrounded score as Java prints it, so 4.6 reads "4.6" and 4.0 reads
        // "4.0".
        holder.tvScore.setText(item.getTotal_score() + "");
        // Each star share is treated as a fraction and scaled to a percentage. For example, 0.237
        // times 100 is 23.7, which rounds to 24 for the bar and "24%" for the label. Bar and label
        // repeat the same expression, so they always agree.
        holder.bar1.setProgress(Math.round(item.getStar1() * 100));
        holder.tvProgress1.setText(Math.round(item.getStar1() * 100) + "%");
        holder.bar2.setProgress(Math.round(item.getStar2() * 100));
        holder.tvProgress2.setText(Math.round(item.getStar2() * 100) + "%");
        holder.bar3.setProgress(Math.round(item.getStar3() * 100));
        holder.tvProgress3.setText(Math.round(item.getStar3() * 100) + "%");
        holder.bar4.setProgress(Math.round(item.getStar4() * 100));
        holder.tvProgress4.setText(Math.round(item.getStar4() * 100) + "%");
        holder.bar5.setProgress(Math.round(item.getStar5() * 100));
        holder.tvProgress5.setText(Math.round(item.getStar5() * 100) + "%");
    }


    /**
     * ButterKnife.bind fills these thirteen fields in the constructor through
     * CommentStarTopViewProvider$ViewHolder_ViewBinding, so field names and ids must match that
     * class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.star_rating)
        StarRatingView starRating;
        @BindView(R.id.bar5)
        ProgressBar bar5;
        @BindView(R.id.tv_progress5)
        TextView tvProgress5;
        @BindView(R.id.bar4)
        ProgressBar bar4;
        @BindView(R.id.tv_progress4)
        TextView tvProgress4;
        @BindView(R.id.bar3)
        ProgressBar bar3;
        @BindView(R.id.tv_progress3)
        TextView tvProgress3;
        @BindView(R.id.bar2)
        ProgressBar bar2;
        @BindView(R.id.tv_progress2)
        TextView tvProgress2;
        @BindView(R.id.bar1)
        ProgressBar bar1;
        @BindView(R.id.tv_progress1)
        TextView tvProgress1;
        @BindView(R.id.touch_star_rating)
        StarRatingView touchStarRating;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }
    }
}
