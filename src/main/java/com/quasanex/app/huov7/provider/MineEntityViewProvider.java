package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.view.View;

import com.quasanex.app.huov7.model.Goods;

/**
 * One of the user's physical goods: the shop row (image, name, points) without stock or tap.
 */
public class MineEntityViewProvider extends ScoreShopViewProvider {

    public MineEntityViewProvider() {
        // The 1 is passed through to ScoreShopViewProvider unchanged.
        super(1);
    }

    @Override
    protected void bindGoods(@NonNull ViewHolder holder, @NonNull Goods goods) {
        super.bindGoods(holder, goods);
        // These two calls run after super has bound the row. That hides the stock count and
        // removes the tap that super set.
        holder.tvCount.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(null);
    }
}
