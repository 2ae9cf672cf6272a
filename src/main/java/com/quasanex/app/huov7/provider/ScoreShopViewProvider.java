/*
 * Displays each Goods entry of the points shop as a row with an image, a name, a points price and
 * the remaining stock, and opens the goods detail screen when the row is tapped. MultiType calls
 * onCreateViewHolder, which inflates the row and binds its views through ButterKnife. It then
 * calls onBindViewHolder for each item, which fills those views from the Goods.
 */
package com.quasanex.app.huov7.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.Goods;
import com.quasanex.app.huov7.ui.ScoreGoodsDetailActivityYY;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewProvider;

public class ScoreShopViewProvider extends ItemViewProvider<Goods,ScoreShopViewProvider.ViewHolder> {

    private int type;

    public ScoreShopViewProvider(int type){
        this.type = type;
    }
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Goods item) {
        bindGoods(holder, item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull final ViewGroup parent) {
        // Passing the parent with attachToRoot false lets the row take the RecyclerView's layout
        // params, while the RecyclerView does the attaching itself.
        @SuppressLint("InflateParams") final View root = inflater.inflate(R.layout.item_score_shop, parent, false);
        return new ViewHolder(root);
    }

    protected void bindGoods(@NonNull ViewHolder holder, @NonNull final Goods goods) {
        // The context is final because the click listener below captures it.
        final Context context = holder.itemView.getContext();
        // Glide loads the image in the background, so the picture can show up after the text
        // fields are already set.
        Glide.with(context).load(goods.getOriginal_img()).into(holder.ivShop);
        holder.tvTitle.setText(goods.getGoodsname());
        // Concatenating an empty string turns the points value into text; for example, 300 becomes
        // "300".
        holder.tvPrice.setText(goods.getIntegral()+"");
        holder.tvCount.setText("剩余："+goods.getRemain());
        // Each bind sets a new listener that replaces the old one, so a recycled row always opens
        // the goods it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScoreGoodsDetailActivityYY.start(context, goods);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_shop)
        RoundedImageView ivShop;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_count)
        TextView tvCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
