/*
 * Renders each selectable top-up amount as a text chip in a RecyclerView, and highlights the chip
 * whose amount equals the integer stored as that RecyclerView's tag. A tap writes the chip's
 * amount into the tag, rebinds the whole adapter so every chip recomputes its look, and then tells
 * the pay activity. The tag is the only selection state and all rows read it, so it must hold an
 * Integer before the first bind, or the unboxing cast fails.
 */
package com.quasanex.app.huov7.provider;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.MoneySelect;
import com.quasanex.app.huov7.ui.GamePayActivity;

import me.drakeet.multitype.ItemViewProvider;

public class MoneySelectViewProvider extends ItemViewProvider<MoneySelect, MoneySelectViewProvider.ViewHolder> {

    private RecyclerView recyclerView;
    private GamePayActivity payActivity;

    /**
     * The RecyclerView is kept because it carries the selection tag and owns the adapter to
     * refresh; the activity is kept so it can be told of each pick.
     */
    public MoneySelectViewProvider(RecyclerView recyclerView,GamePayActivity payActivity) {
        this.recyclerView = recyclerView;
        this.payActivity = payActivity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MoneySelect item) {
        bindMoneySelect(holder, item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull final ViewGroup parent) {
        @SuppressLint("InflateParams") final View root = inflater.inflate(R.layout.item_money_select, parent, false);
        return new ViewHolder(root);
    }

    protected void bindMoneySelect(@NonNull ViewHolder holder, @NonNull final MoneySelect moneySelect) {
        holder.tvMoneyText.setText(moneySelect.getContent());
        // the currently selected amount is kept as the RecyclerView's tag
        int money = (int) recyclerView.getTag();
        // Matching is by amount, not by position. For example, a tag of 50 highlights every item
        // whose getMoney() is 50, so two items with the same amount would both light up.
        if (moneySelect.getMoney() == money){
            // Both branches set the background and the text color, so a recycled view never keeps
            // an earlier row's highlight.
            holder.tvMoneyText.setBackgroundResource(R.mipmap.bg_money_select);
            holder.tvMoneyText.setTextColor(holder.itemView.getResources().getColor(R.color.bg_blue));
        }else {
            holder.tvMoneyText.setBackgroundResource(R.mipmap.bg_money_text_pre);
            holder.tvMoneyText.setTextColor(holder.itemView.getResources().getColor(R.color.text_black));
        }
        holder.tvMoneyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag changes before the full rebind, so each row's bind reads the new amount;
                // refreshing only the tapped row would leave the old chip highlighted.
                recyclerView.setTag(moneySelect.getMoney());
                recyclerView.getAdapter().notifyDataSetChanged();
                // This runs last, so the tag already holds the new amount when the activity is
                // called.
                payActivity.onMoneySelected();
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_money_text)
        TextView tvMoneyText;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
