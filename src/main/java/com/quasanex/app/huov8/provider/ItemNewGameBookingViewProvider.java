/*
 * Renders a row for an upcoming game that can be booked: its icon, name, one-line description, up
 * to two preview images, and a line with the booking count. Tapping the row opens
 * GameBookDetailActivity for that game id. Views are bound through ButterKnife in the holder.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.util.StringUtil;
import com.quasanex.app.huov8.ui.GameBookDetailActivity;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewProvider;

public class ItemNewGameBookingViewProvider extends ItemViewProvider<GameBean, ItemNewGameBookingViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_new_game_book, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final GameBean gameBean) {
        // Taken from the holder at bind time and captured by the click listener, so the detail
        // screen starts from the row's own context.
        final Context context = holder.itemView.getContext();
        GlideDisplay.display(holder.ivGameImg, gameBean.getIcon());
        holder.tvGameName.setText(gameBean.getGamename());
        holder.tvGameDesc.setText(gameBean.getOneword());

        // With two or more images, the first two fill both previews and the rest are ignored. With
        // exactly one, it fills the second preview and the first stays empty. A reused row first
        // drops the previews of the game it showed before.
        GlideDisplay.display(holder.ivGameImg01, null);
        GlideDisplay.display(holder.ivGameImg02, null);
        // A null or empty image list skips both branches and leaves the two previews cleared.
        if(gameBean.getImage() != null && !gameBean.getImage().isEmpty()) {
            if (gameBean.getImage().size() >= 2) {
                GlideDisplay.display(holder.ivGameImg01, gameBean.getImage().get(0));
                GlideDisplay.display(holder.ivGameImg02, gameBean.getImage().get(1));
            } else if (gameBean.getImage().size() >= 1) {
                GlideDisplay.display(holder.ivGameImg02, gameBean.getImage().get(0));
            }
        }

        // The line starts with fixed text. A positive booking count adds a suffix, so a count of 3
        // adds "·3人预约" and a count of 0 adds nothing.
        StringBuilder sb = new StringBuilder();
        sb.append("1月1日");
        if(gameBean.getBookcount() > 0){
            sb.append("·").append(gameBean.getBookcount()).append("人预约");
        }
        // highlightText gets the fixed leading text, the full line and two color resources, and
        // the result it returns replaces the time view's text.
        holder.tvGameTime.setText(StringUtil.highlightText(context, "1月1日", R.color.bg_blue, R.color.black1, sb.toString()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameBookDetailActivity.start(context, gameBean.getGameid());
            }
        });
    }

    /**
     * Fields must not be private so that ButterKnife.bind in the constructor can set them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_game_img)
        RoundedImageView ivGameImg;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_game_time)
        TextView tvGameTime;
        @BindView(R.id.tv_game_desc)
        TextView tvGameDesc;
        @BindView(R.id.tv_book)
        TextView tvBook;
        @BindView(R.id.iv_game_img01)
        ImageView ivGameImg01;
        @BindView(R.id.iv_game_img02)
        ImageView ivGameImg02;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
