/*
 * Renders one game sub-account as a sale-choice row. The adapter inflates item_sale_account, and
 * bindAccount writes the account id and its recharge total. A tap on the row opens
 * ChoiceSaleAccountActivity for that account. The game id is given once at construction and shared
 * by every row this provider binds, so one instance serves one game's list.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.model.MyAccountBean;
import com.quasanex.app.huov8.ui.ChoiceSaleAccountActivity;

import me.drakeet.multitype.ItemViewProvider;

public class SaleAccountViewProvider extends ItemViewProvider<MyAccountBean.DataBean.ListBean, SaleAccountViewProvider.ViewHolder> {

    /**
     * Lives as long as the provider and is passed to the click of every row. Only the constructor
     * sets it.
     */
    private String gameId;

    public SaleAccountViewProvider(String gameId) {
        super();
        this.gameId = gameId;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyAccountBean.DataBean.ListBean account) {
        bindAccount(holder, account);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_sale_account, parent, false);
        return new ViewHolder(root);
    }

    protected void bindAccount(@NonNull ViewHolder holder, @NonNull final MyAccountBean.DataBean.ListBean account) {
        // The row view's context is captured by the click listener, so the launch runs with that
        // row's context.
        final Context context = holder.itemView.getContext();
        holder.tvAccountId.setText("小号ID: " + account.getId());
        // The charge value goes into the %s slot as text, with no rounding.
        holder.tvRecharge.setText(String.format("（已充值%s元）",account.getCharge()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prefixing "" turns gameId and the member id into strings, so a null gameId
                // becomes the text "null". The server name is read from the account's role info
                // when the row is tapped, not when it is bound.
                ChoiceSaleAccountActivity.launch(context, ""+gameId, ""+account.getMg_mem_id(), account.getRoleInfo().getServername());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_account_id)
        TextView tvAccountId;
        @BindView(R.id.tv_recharge)
        TextView tvRecharge;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
