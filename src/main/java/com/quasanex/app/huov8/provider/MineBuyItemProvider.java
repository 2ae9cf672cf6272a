/*
 * Renders one purchase-order row in a MultiType list. The adapter calls onCreateViewHolder to
 * inflate item_mine_buy and bind its seven TextViews through ButterKnife, then calls
 * onBindViewHolder for each order, which hands off to bindOrder to fill every field with a
 * labelled string. The creation time is stored in seconds and shown as local "yyyy-MM-dd HH:mm". A
 * zero or negative time leaves the pay-time label with no value after it.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.model.ShopListBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class MineBuyItemProvider extends ItemViewProvider<ShopListBean.DataBean.ListBean, MineBuyItemProvider.ViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShopListBean.DataBean.ListBean listBean) {
        bindOrder(holder, listBean);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_mine_buy, parent, false);
        return new ViewHolder(root);
    }

    protected void bindOrder(@NonNull ViewHolder holder, @NonNull ShopListBean.DataBean.ListBean order) {
        holder.tvOrderId.setText("订单号："+order.getOrder_id());
        holder.tvGameName.setText("游戏："+order.getGamename());
        holder.tvGameAccount.setText("小号："+order.getNickname());
        holder.tvGameArea.setText("区服："+order.getServername());
        // Formatting uses the device's default time zone and locale, so the same order can show
        // different clock times on devices set to different zones.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String consume_time="";
        // create_time counts seconds, and multiplying by 1000 turns it into the milliseconds that
        // Date expects. A value of 0 or below is treated as unset, so the label shows no time
        // instead of the epoch.
        if (order.getCreate_time()>0){
            consume_time = simpleDateFormat.format(new Date(order.getCreate_time()*1000));
        }else{
            consume_time="";
        }
        holder.tvGamePayTime.setText("支付时间："+consume_time);
        // The price is joined as it comes, before the currency unit, with no rounding or number
        // formatting.
        holder.tvPayMoney.setText("支付金额："+order.getTotal_price()+"元");
        holder.tvPayWay.setText("支付方式："+order.getPayway());
    }

    /**
     * ButterKnife.bind fills each annotated field from its id. Each id must exist in
     * item_mine_buy, or binding throws when the holder is built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_game_account)
        TextView tvGameAccount;
        @BindView(R.id.tv_game_area)
        TextView tvGameArea;
        @BindView(R.id.tv_game_pay_time)
        TextView tvGamePayTime;
        @BindView(R.id.tv_pay_money)
        TextView tvPayMoney;
        @BindView(R.id.tv_pay_way)
        TextView tvPayWay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
