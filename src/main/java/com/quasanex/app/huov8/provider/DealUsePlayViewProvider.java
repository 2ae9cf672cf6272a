package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.model.MyGameBean;
import com.quasanex.app.huov8.ui.SaleAccountListActivity;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.MultiTypeAdapter;

public class DealUsePlayViewProvider extends ItemViewProvider {
    /**
     * Replaced on every bind, so it only ever holds the most recent grid manager.
     */
    private RecyclerView.LayoutManager layoutManager;
    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return createViewHolder(layoutInflater,viewGroup);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object item) {
        bindUsePlay((ViewHolder)viewHolder, (MyGameBean.DataBean) item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.include_layout_use_play, parent, false);
        return new ViewHolder(root);
    }


    protected void bindUsePlay(@NonNull final ViewHolder holder, @NonNull MyGameBean.DataBean item) {
        // A null item skips the whole bind, so the holder keeps what it showed before.
        if (item!=null) {
            final Context context = holder.itemView.getContext();

            layoutManager=new GridLayoutManager(context,2);
            holder.rvUseGame.setLayoutManager(layoutManager);
            holder.tvAllGames.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SaleAccountListActivity.start(context);

                }
            });
            RecyclerView rvUseGame=holder.rvUseGame;
            // Turning off focus and nested scrolling keeps the inner grid from taking focus or
            // scrolling by itself, so the outer list does the scrolling.
            rvUseGame.setFocusable(false);
            rvUseGame.setFocusableInTouchMode(false);
            rvUseGame.setNestedScrollingEnabled(false);

            // This replaces the manager set just above, so this one is the grid in use; both use
            // two columns.
            rvUseGame.setLayoutManager(new GridLayoutManager(context,2));

            // at most the first four games are shown
            List<MyGameBean.DataBean.ListBean> games=item.getList();
            MultiTypeAdapter adapter=null;
            // With six games, subList(0,4) keeps the first four; three games are used whole; null
            // becomes an empty list, so adapter is never null below.
            if (games!=null && games.size()>4){
                // subList returns a view backed by the item's list, so changes to that list also
                // reach this adapter.
                adapter=new MultiTypeAdapter(games.subList(0,4));
            }else if (games!=null){
                adapter=new MultiTypeAdapter(games);
            }else{
                List<MyGameBean.DataBean.ListBean> emptyGames=new ArrayList<>();
                adapter=new MultiTypeAdapter(emptyGames);
            }
            // Registration comes before setAdapter so the adapter can resolve a provider for
            // ListBean entries when it binds them.
            adapter.register(MyGameBean.DataBean.ListBean.class,new DealUserPlayItemViewProvider());
            rvUseGame.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_all_games)
        TextView tvAllGames;
        @BindView(R.id.rv_use_game)
        RecyclerView rvUseGame;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
