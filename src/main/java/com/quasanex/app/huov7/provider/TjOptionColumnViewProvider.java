/*
 * Supplies a list row for TjOptionColumn items in a multitype RecyclerView adapter, with two
 * tappable areas: one opens the score shop screen and one opens sign-in. onCreateViewHolder
 * delegates to createViewHolder, which inflates the layout, binds the two views through
 * ButterKnife and sets their click listeners once per holder. onBindViewHolder delegates to
 * bindColumn, which does nothing with the item data, so every row looks the same. Both hooks are
 * protected and can be overridden.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.TjOptionColumn;
import com.quasanex.app.huov7.ui.ScoreShopActivityYY;
import com.quasanex.app.huov7.ui.SignInActivity;

import me.drakeet.multitype.ItemViewProvider;

public class TjOptionColumnViewProvider extends ItemViewProvider<TjOptionColumn, TjOptionColumnViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater,
                                            @NonNull ViewGroup viewGroup) {
        return createViewHolder(layoutInflater,viewGroup);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater layoutInflater,
                                         @NonNull ViewGroup viewGroup) {
        // Passing false uses the parent only for layout params, because the RecyclerView attaches
        // the row itself.
        View root = layoutInflater.inflate(R.layout.item_tj_option_column1, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(root);
        // Listeners are set at creation rather than at bind time, so a recycled holder keeps them.
        // They need only the clicked view's context, not the item.
        viewHolder.llShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScoreShopActivityYY.start(view.getContext());
            }
        });
        viewHolder.llSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SignInActivity.start(view.getContext());
            }
        });
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder,
                                    @NonNull TjOptionColumn columnBean) {
        bindColumn(viewHolder,columnBean);
    }

    protected void bindColumn(@NonNull ViewHolder viewHolder,
                             @NonNull TjOptionColumn columnBean) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_shop)
        LinearLayout llShop;
        @BindView(R.id.ll_sign)
        LinearLayout llSign;
        ViewHolder(View itemView) {
            super(itemView);
            // Fills llShop and llSign, which createViewHolder uses right after construction.
            ButterKnife.bind(this, itemView);
        }
    }
}
