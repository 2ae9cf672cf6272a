/*
 * Renders game comment rows and lets the user toggle a like on each one. The game id and the
 * adapter come from the constructor. Binding shows the author, avatar, text, relative time, star
 * score and a like icon chosen by status, where 2 means liked. A tap on the icon sends a like or
 * unlike request. On a 200 response the comment's status is flipped locally and the whole adapter
 * is refreshed, so the icon updates without reloading the list.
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
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.view.widget.StarRatingView;
import com.quasanex.app.huov8.model.Comment;
import com.quasanex.app.huov8.model.ResultBean;
import com.quasanex.app.huov8.util.FormatCurrentData;
import com.game.sdk.log.T;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.MultiTypeAdapter;

public class ItemCommentViewProvider extends ItemViewProvider<Comment, ItemCommentViewProvider.ViewHolder> {
    private String gameId;
    private MultiTypeAdapter adapter;

    public ItemCommentViewProvider(String gameId, MultiTypeAdapter adapter){
        this.gameId = gameId;
        this.adapter = adapter;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_comment, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Comment comment) {
        holder.tvName.setText(comment.getUsername());
        holder.tvComment.setText(comment.getCont());
        // create_time is in seconds and is converted to milliseconds as a long before being
        // formatted as a relative time.
        holder.tvTime.setText(FormatCurrentData.formatRelativeTime(comment.getCreate_time()*1000l));
        holder.starRating.setRate(comment.getScore());

        // Only status 2 shows the selected icon; every other status shows the unliked one.
        holder.ivLike.setImageResource(comment.getStatus() == 2? R.mipmap.game_icon_zan_selected: R.mipmap.icon_dianzang);
        GlideDisplay.display(holder.rivHead, comment.getPortrait(), R.mipmap.icon_load);

        holder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                likeComment(view.getContext(), comment);
            }
        });
    }

    private void likeComment(final Context context, final Comment comment) {
        // Common parameters for the "game/commentlike" route come first; the game and comment ids
        // are then added to them.
        HttpParams httpParams = AppApi.getCommonHttpParams("game/commentlike");
        httpParams.put("gameid", gameId);
        httpParams.put("commentid", comment.getGc_id());
        // status 2 means already liked, so type 1 cancels the like
        httpParams.put("type", comment.getStatus() == 2?1:0);
        // The request is tagged with this provider and shows a progress dialog while it runs.
        NetRequest.request(this).setParams(httpParams).showDialog(true).send(AppApi.getUrl("game/commentlike"), new HttpJsonCallBackDialog<ResultBean>() {
            @Override
            public void onDataSuccess(ResultBean data) {
                if(data != null && data.getCode() == 200){
                    // The toast reads the status before the next line flips it: status 2 shows
                    // "已取消" (cancelled), any other shows "已点赞" (liked).
                    T.show(context, comment.getStatus() == 2 ? "已取消":"已点赞");
                    // Flips locally to match the request sent. For example, status 0 sent type 0
                    // and now becomes 2; status 2 sent type 1 and now becomes 0.
                    comment.setStatus(comment.getStatus() == 2?0:2);
                    adapter.notifyDataSetChanged();
                }else{
                    // A null body gets a generic failure message; otherwise the server's message
                    // is shown and the status stays unchanged.
                    T.show(context, data == null ? "操作失败" : data.getMsg());
                }
            }

            @Override
            public void onDataFailure(int errorNo, String strMsg, String errString) {
                T.show(context, strMsg);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String errString) {
                T.show(context, strMsg);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_head)
        RoundedImageView rivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.star_rating)
        StarRatingView starRating;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.iv_zan)
        ImageView ivLike;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
