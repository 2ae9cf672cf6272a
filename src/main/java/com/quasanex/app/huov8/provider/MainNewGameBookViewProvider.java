/*
 * Shows a game in a list by wrapping a NewRmdGameItem view built in code rather than inflated from
 * a layout. Each bind hands the GameBean to that view, which does all of the rendering.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.view.NewRmdGameItem;

import me.drakeet.multitype.ItemViewProvider;

public class MainNewGameBookViewProvider extends ItemViewProvider<GameBean, MainNewGameBookViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent's context builds the view; the inflater is not used.
        return new ViewHolder(new NewRmdGameItem(parent.getContext()));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameBean gameBean) {
        // Everything shown comes from the bean passed to setGameBean on each bind.
        holder.gameItem.setGameBean(gameBean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The same view object as itemView, kept with its own type so binding needs no cast.
         */
        NewRmdGameItem gameItem;
        ViewHolder(NewRmdGameItem itemView) {
            super(itemView);
            gameItem = itemView;
        }
    }
}
