/*
 * Binds TjColumnHead rows into item_tj_column_head, where only type TYPE_NEW_GAME_BOOK gets a
 * title and a visible more link. Any other type is bound with an empty title and the link hidden,
 * so those heads show no text set by this code.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.TjColumnHead;
import com.quasanex.app.huov8.ui.GameBookListActivity;
import com.quasanex.hlrefresh.BaseRefreshLayout;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A home page column head: its title and a 更多 link. Type 3 heads the new games (新游预约).
 */
public class TjColumnHeadViewProvider extends ItemViewProvider<TjColumnHead, TjColumnHeadViewProvider.ViewHolder> {
    /**
     * Must match the type given to TjColumnHead for the new-game column; any other value falls
     * into the blank branch.
     */
    public static final int TYPE_NEW_GAME_BOOK = 3;

    /**
     * refreshLayout is the home list's refresh helper; the head rows need nothing from it.
     */
    public TjColumnHeadViewProvider(BaseRefreshLayout refreshLayout) {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_tj_column_head, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final TjColumnHead head) {
        boolean newGames = head.getType() == TYPE_NEW_GAME_BOOK;
        holder.tvHead.setText(newGames ? "新游预约" : "");
        holder.tvMore.setVisibility(newGames ? View.VISIBLE : View.GONE);
        // The listener is set for every type but can only be tapped while the link is visible,
        // that is for type 3; it opens the game booking list.
        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameBookListActivity.start(view.getContext());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvHead;
        TextView tvMore;

        ViewHolder(View itemView) {
            super(itemView);
            tvHead = (TextView) itemView.findViewById(R.id.tv_head);
            tvMore = (TextView) itemView.findViewById(R.id.tv_more);
        }
    }
}
