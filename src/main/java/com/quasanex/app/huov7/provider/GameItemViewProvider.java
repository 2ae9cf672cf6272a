/*
 * Fills each NewListGameItem with its GameBean and a rank; the row view is built in code rather
 * than inflated, and the holder keeps it typed. Whether ranks show is fixed per provider at
 * construction, with the no-argument constructor turning them off.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.view.NewListGameItem;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A game row (NewListGameItem); with showRank the row also shows its place in the list (1, 2, ...).
 */
public class GameItemViewProvider extends ItemViewProvider<GameBean, GameItemViewProvider.ViewHolder> {
    private final boolean showRank;

    public GameItemViewProvider() {
        this(false);
    }

    public GameItemViewProvider(boolean showRank) {
        this.showRank = showRank;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(new NewListGameItem(parent.getContext()));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameBean gameBean) {
        holder.gameItem.setGameBean(gameBean);
        // getPosition is the row's adapter position, so position 0 gets rank 1 and position 4 gets
        // rank 5; 0 is passed when ranks are off.
        holder.gameItem.setRank(showRank ? getPosition(holder) + 1 : 0);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        NewListGameItem gameItem;

        ViewHolder(NewListGameItem itemView) {
            super(itemView);
            gameItem = itemView;
        }
    }
}
