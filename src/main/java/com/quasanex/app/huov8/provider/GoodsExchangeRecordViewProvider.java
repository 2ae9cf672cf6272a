/*
 * Renders one row per points-exchange record in a MultiType list, showing the time, the exchanged
 * goods, the points spent and the shipping status. Tapping a row opens GoodsExchangeDetailActivity
 * with the whole record. View lookups use plain findViewById in the holder.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.model.ExchangeRecordData;
import com.quasanex.app.huov8.ui.GoodsExchangeDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class GoodsExchangeRecordViewProvider extends ItemViewProvider<ExchangeRecordData.ListBean, GoodsExchangeRecordViewProvider.ViewHolder> {

    /**
     * Shared by every bind on this provider; formatting happens on the UI thread during binding.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_goods_record, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final ExchangeRecordData.ListBean record) {
        // create_time is in seconds, and multiplying by the long 1000l gives milliseconds computed
        // in long arithmetic. For example, 90 becomes 90000 ms.
        holder.tvTime.setText(dateFormat.format(new Date(record.getCreate_time()*1000l)));
        holder.tvTitle.setText(String.format("兑换 %s", record.getGoodsname()));
        // Points are shown as spent: an integral of 50 displays "-50".
        holder.tvScore.setText(String.format("-%s", record.getIntegral()));

        // Status 1, 2 and 3 map to not shipped, shipped and shipping failed. Any other value
        // leaves the empty string, which also clears text left on a reused holder.
        String shipStatus = "";
        switch (record.getShippingstatus()){
            case 1:
                shipStatus = "未发货";
                break;
            case 2:
                shipStatus = "已发货";
                break;
            case 3:
                shipStatus = "发货失败";
                break;
        }
        holder.tvStatus.setText(shipStatus);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsExchangeDetailActivity.start(view.getContext(), record);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvScore;
        TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvScore = (TextView) itemView.findViewById(R.id.tv_score);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }

}
