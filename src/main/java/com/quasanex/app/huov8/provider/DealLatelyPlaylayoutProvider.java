/*
 * Draws a MyGameBean.DataBean as a block of up to four games in a two-column grid, with a link to
 * the full list. bindBean rebuilds the inner RecyclerView on every bind: a new grid layout
 * manager, an Items list trimmed by limitGames, and a new MultiTypeAdapter. That adapter draws
 * each ListBean through DealUserPlayItemViewProvider. Tapping tv_all_games opens
 * DealGameListActivity with a fixed title.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.model.MyGameBean;
import com.quasanex.app.huov8.ui.DealGameListActivity;

import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 我最近在玩
 */
public class DealLatelyPlaylayoutProvider extends ItemViewProvider<MyGameBean.DataBean, DealLatelyPlaylayoutProvider.ViewHolder> {

    @NonNull
    @Override
    protected DealLatelyPlaylayoutProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                   @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected DealLatelyPlaylayoutProvider.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.include_layout_use_play, parent, false);
        return new DealLatelyPlaylayoutProvider.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull DealLatelyPlaylayoutProvider.ViewHolder holder, @NonNull final MyGameBean.DataBean item) {
        bindBean(holder, item);
    }

    protected void bindBean(@NonNull DealLatelyPlaylayoutProvider.ViewHolder holder, @NonNull final MyGameBean.DataBean item) {
        // Made visible on every bind and never hidden here, so an item with no games still shows
        // the block and its link.
        holder.llUsePlay.setVisibility(View.VISIBLE);

        RecyclerView rvUseGame = holder.rvUseGame;

        // The inner grid can neither take focus, which could make the outer list jump to it, nor
        // scroll by itself, so scrolling stays with the outer list.
        rvUseGame.setFocusableInTouchMode(false);
        rvUseGame.setFocusable(false);
        rvUseGame.setNestedScrollingEnabled(false);

        // With two columns, the four-game cap fills at most two rows.
        rvUseGame.setLayoutManager(new GridLayoutManager(rvUseGame.getContext(), 2));
        // Each bind gets its own list, so another row's games stay as they are.
        Items items = new Items();
        // 最多只展示4个
        items.addAll(limitGames(item.getList()));

        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // Only ListBean is registered, so the items list must hold nothing else.
        adapter.register(MyGameBean.DataBean.ListBean.class, new DealUserPlayItemViewProvider());
        rvUseGame.setAdapter(adapter);

        holder.tvAllGames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title string is passed to the activity unchanged.
                DealGameListActivity.start(v.getContext(), "我最近在玩");
            }
        });
    }

    /**
     * 限制只展示4个
     */
    private List<MyGameBean.DataBean.ListBean> limitGames(List<MyGameBean.DataBean.ListBean> games) {
        // subList returns a view backed by games rather than a copy. Seven games give indexes 0 to
        // 3, while four or fewer are passed through as the same list.
        List<MyGameBean.DataBean.ListBean> result = null;
        if (games != null) {
            if (games.size() > 4) {
                result = games.subList(0, 4);
            } else {
                result = games;
            }
        } else {
            // A null list becomes an immutable empty list, so the grid shows no games instead of
            // failing.
            result = Collections.emptyList();
        }
        return result;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_all_games)
        TextView tvAllGames;
        @BindView(R.id.rv_use_game)
        RecyclerView rvUseGame;
        @BindView(R.id.ll_use_play)
        LinearLayout llUsePlay;

        /**
         * ButterKnife.bind assigns the three fields through
         * DealLatelyPlaylayoutProvider$ViewHolder_ViewBinding, so include_layout_use_play must
         * contain all three ids.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
