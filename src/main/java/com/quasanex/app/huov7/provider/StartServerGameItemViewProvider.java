/*
 * Binds each StartServerGameBean into item_start_server_game: the game's icon, name and one-line
 * text come straight from the bean, while the server pill in tvTime is delegated to
 * StartServerInfoViewProviderV8.bindServerPill. The holder looks its four views up once, and every
 * bind resets all of them along with the click listener.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.StartServerGameBean;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov8.provider.StartServerInfoViewProviderV8;
import com.liang530.utils.GlideDisplay;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A server-opening row: the game (icon, name, one-line text) and its server as a pill with the
 * opening time; a tap opens the game.
 */
public class StartServerGameItemViewProvider extends ItemViewProvider<StartServerGameBean, StartServerGameItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_start_server_game, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final StartServerGameBean bean) {
        GlideDisplay.display(holder.ivGameImg, bean.getIcon(), R.mipmap.icon_load);
        holder.tvGameName.setText(bean.getGamename());
        holder.tvOneword.setText(bean.getOneword());
        // The bean is passed whole; its sername, starttime and status come from StartServerInfo.
        StartServerInfoViewProviderV8.bindServerPill(holder.tvTime, bean);
        // The tap uses the game id, not the server, so every server row of one game opens the same
        // detail page.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameDetailV8Activity.launch(view.getContext(), bean.getGameid());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGameImg;
        TextView tvGameName;
        TextView tvOneword;
        TextView tvTime;

        /**
         * findViewById runs once per holder, so binding a recycled row costs no lookups.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ivGameImg = (ImageView) itemView.findViewById(R.id.iv_game_img);
            tvGameName = (TextView) itemView.findViewById(R.id.tv_game_name);
            tvOneword = (TextView) itemView.findViewById(R.id.tv_oneword);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
