/*
 * Renders one points-exchange record: when it happened, what was exchanged and how many points it
 * cost. ViewHolder looks up its three TextViews with findViewById once per inflated row, and
 * bindRecord formats the record's fields into them on each bind.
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

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class ExchangeRecordViewProvider extends ItemViewProvider{

    /**
     * One formatter is shared by every bind of this provider; it uses the device's default locale
     * and time zone and shows minutes, not seconds.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater,parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindRecord((ViewHolder) holder, (ExchangeRecordData.ListBean) item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_score_record, parent, false);
        return new ViewHolder(view);
    }

    protected void bindRecord(@NonNull final ViewHolder holder, @NonNull ExchangeRecordData.ListBean item) {
        // create_time is in seconds
        holder.timeView.setText(dateFormat.format(new Date(item.getCreate_time()*1000L)));
        // Any non-null goodsname, even an empty one, takes the first branch; only null falls back
        // to the platform-coin count text.
        holder.titleView.setText(item.getGoodsname() != null ? String.format("兑换 %s", item.getGoodsname())
                : String.format("兑换平台币数：%s", item.getPtb_cnt()));
        // The points are shown with a leading minus, so an integral of 50 becomes "-50积分".
        holder.scoreView.setText(String.format("-%s积分", item.getIntegral()));
    }


    /**
     * No ButterKnife here: the constructor looks up tv_title, tv_time and tv_score, so a missing
     * id leaves its field null until bindRecord uses it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView timeView;
        TextView scoreView;

        public ViewHolder(View view) {
            super(view);

            titleView = (TextView) view.findViewById(R.id.tv_title);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            scoreView = (TextView) view.findViewById(R.id.tv_score);
        }
    }
}
