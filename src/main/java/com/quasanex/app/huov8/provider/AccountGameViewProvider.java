/*
 * Draws a GameBean as one row of a multitype list and makes the row a link. createViewHolder
 * inflates item_deal_use_play and binds its views with ButterKnife. bindGame fills in the icon,
 * game name and sellable-account count, then makes a tap open AccountListActivity for that game.
 * The showRightIcon flag is fixed at construction and decides whether the iv_right image shows.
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
import com.quasanex.app.huov8.ui.AccountListActivity;
import com.liang530.utils.GlideDisplay;

import me.drakeet.multitype.ItemViewProvider;

public class AccountGameViewProvider extends ItemViewProvider<GameBean, AccountGameViewProvider.ViewHolder> {

    /**
     * Set to false by the no-argument constructor and read on every bind.
     */
    private boolean showRightIcon;

    public AccountGameViewProvider() {
        this.showRightIcon = false;
    }
    public AccountGameViewProvider(boolean showRightIcon) {
        this.showRightIcon = showRightIcon;
    }


    /**
     * Delegates to the protected createViewHolder, which a subclass can override to change the
     * layout.
     */
    @NonNull
    @Override
    protected AccountGameViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                   @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected AccountGameViewProvider.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot lets RecyclerView attach the view itself while the parent
        // still supplies layout params.
        View root = inflater.inflate(R.layout.item_deal_use_play, parent, false);
        return new AccountGameViewProvider.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull AccountGameViewProvider.ViewHolder holder, @NonNull GameBean item) {
        bindGame(holder, item);
    }

    protected void bindGame(@NonNull AccountGameViewProvider.ViewHolder holder, @NonNull final GameBean game) {
        // Captured as final so the click listener below can use it after bind returns.
        final Context context = holder.itemView.getContext();
        GlideDisplay.display(holder.ivIcon, game.getIcon(), R.mipmap.icon_load);
        holder.tvGameName.setText(game.getGamename());
        // For example, a count of 3 shows "3个帐号可售".
        holder.tvCountSaleOut.setText(String.format("%s个帐号可售", game.getCount()));
        // GONE rather than INVISIBLE, so a hidden image also gives up its space in the row.
        holder.ivRight.setVisibility(showRightIcon ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The game id is turned into a String by concatenating it with an empty string;
                // "normal" is passed as is.
                AccountListActivity.start(context, "normal", game.getGamename(), game.getGameid() + "");
            }
        });
    }


    /**
     * The four fields are filled by ButterKnife.bind in the constructor, so item_deal_use_play
     * must contain all four ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_count_saleOut)
        TextView tvCountSaleOut;
        @BindView(R.id.iv_right)
        ImageView ivRight;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
