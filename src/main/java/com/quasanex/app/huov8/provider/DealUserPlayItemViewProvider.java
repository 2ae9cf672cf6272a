/*
 * Renders one played game per grid cell: onCreateViewHolder inflates the cell and finds its three
 * views once, and onBindViewHolder fills them from a MyGameBean entry and wires the tap.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.model.MyGameBean;
import com.quasanex.app.huov8.ui.AccountListActivity;
import com.liang530.utils.GlideDisplay;

import me.drakeet.multitype.ItemViewProvider;

/**
 * Grid cell of a game the user plays: icon, name, accounts on sale. A tap lists its accounts.
 */
public class DealUserPlayItemViewProvider extends ItemViewProvider<MyGameBean.DataBean.ListBean, DealUserPlayItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        return new ViewHolder(inflater.inflate(R.layout.item_deal_use_play, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final MyGameBean.DataBean.ListBean game) {
        GlideDisplay.display(holder.ivIcon, game.getIcon(), R.mipmap.icon_load);
        holder.tvGameName.setText(game.getGamename());
        // A count of 3 reads 3个帐号可售.
        holder.tvCount.setText(game.getCount() + "个帐号可售");
        // Set on every bind, so a recycled holder's old listener is replaced and the tap opens the
        // game now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the literal "normal" first, then the game's name and id.
                AccountListActivity.start(v.getContext(), "normal", game.getGamename(), game.getGameid());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvGameName;
        TextView tvCount;

        ViewHolder(View view) {
            super(view);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvGameName = (TextView) view.findViewById(R.id.tv_game_name);
            tvCount = (TextView) view.findViewById(R.id.tv_count_saleOut);
        }
    }
}
