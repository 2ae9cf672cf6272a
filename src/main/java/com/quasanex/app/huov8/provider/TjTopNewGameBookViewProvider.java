/*
 * Renders one grid block of at most four games taken from the item's new-book list.
 * onCreateViewHolder inflates layout_tj_top_new_game_book and binds the nested RecyclerView.
 * bindNewGameBooks sets up that RecyclerView as a four-column grid and gives it a fresh
 * MultiTypeAdapter on every bind. Each GameBean in the grid is drawn by
 * MainNewGameBookViewProvider.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov8.model.TjNewGameBook;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TjTopNewGameBookViewProvider extends ItemViewProvider<TjNewGameBook, TjTopNewGameBookViewProvider.ViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TjNewGameBook tjNewGameBook) {
        bindNewGameBooks(holder, tjNewGameBook);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_tj_top_new_game_book, parent, false);
        return new ViewHolder(root);
    }

    protected void bindNewGameBooks(@NonNull ViewHolder holder, @NonNull TjNewGameBook newGameBook) {
        Context context = holder.itemView.getContext();

        // The layout manager, scrolling and focus settings are applied again on every bind, and
        // the previous grid manager is replaced each time.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        holder.recyclerView.setNestedScrollingEnabled(false);
        holder.recyclerView.setFocusableInTouchMode(false);
        // Making the grid unfocusable keeps it from taking focus inside the outer list.
        holder.recyclerView.setFocusable(false);

        Items items = new Items();

        // A null new-book section leaves the grid with no cells. A null list inside a non-null
        // section is not checked.
        if (newGameBook.getNewBook() != null){
            // Only the first four games are kept, which fills one row of the four-column grid. For
            // example, 7 games show the first four, and 3 games show three cells. The subList
            // entries are copied into items by addAll.
            if (newGameBook.getNewBook().getList().size() > 4) {
                items.addAll(newGameBook.getNewBook().getList().subList(0, 4));
            } else {
                items.addAll(newGameBook.getNewBook().getList());
            }
        }

        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(GameBean.class, new MainNewGameBookViewProvider());
        holder.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_new_game_book)
        RecyclerView recyclerView;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
