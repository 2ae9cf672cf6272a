/*
 * Renders one points-earned record as a list row. The adapter inflates item_score_record, and the
 * holder finds its three TextViews by id. bindRecord then writes the time, the record type and the
 * awarded points with a leading plus sign. One date formatter is reused by every row of a provider
 * instance.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.model.ScoreRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class ScoreRecordViewProvider extends ItemViewProvider<ScoreRecordBean, ScoreRecordViewProvider.ViewHolder> {

    /**
     * Reused for every row. Binding runs on the main thread, so calls to this formatter never
     * overlap.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ScoreRecordBean scoreRecordBean) {
        bindRecord(holder, scoreRecordBean);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_score_record, parent, false);
        return new ViewHolder(root);
    }

    protected void bindRecord(@NonNull ViewHolder holder, @NonNull ScoreRecordBean record) {
        // The 1000L forces long arithmetic, so seconds become milliseconds without int overflow.
        // For example, 1600000000 s becomes 1600000000000 ms.
        holder.tvTime.setText(dateFormat.format(new Date(record.getCreate_time()*1000L)));
        holder.tvTitle.setText(record.getType());
        // The integral value fills the %s slot as text, so the row reads "+" followed by that
        // value and the points unit.
        holder.tvScore.setText(String.format("+%s积分", record.getGive_integral()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvTime;
        TextView tvScore;

        /**
         * findViewById returns null for a missing id. That failure only shows when bindRecord
         * calls setText on the field.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView)itemView.findViewById(R.id.tv_title);
            tvTime = (TextView)itemView.findViewById(R.id.tv_time);
            tvScore = (TextView)itemView.findViewById(R.id.tv_score);

        }
    }
}
