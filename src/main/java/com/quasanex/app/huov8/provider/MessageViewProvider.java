/*
 * Turns MessageCenterActivity.Message items into rows: each holder finds its three text views
 * once, and each bind prefixes the title by type and formats the seconds timestamp with one shared
 * formatter.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.ui.MessageCenterActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

/**
 * One message of the message center: [系统] or [活动] with its title, the content and the time.
 */
public class MessageViewProvider extends ItemViewProvider<MessageCenterActivity.Message, MessageViewProvider.ViewHolder> {
    /**
     * Uses the default locale and time zone, so the same timestamp prints differently under
     * different device settings.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_message, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MessageCenterActivity.Message message) {
        // type 2 gets the activity tag and any other value gets the system tag; a null title
        // prints as null.
        holder.tvTitle.setText((message.type == 2 ? "[活动] " : "[系统] ") + message.title);
        holder.tvContent.setText(message.content);
        // Converts seconds to milliseconds, so 60 becomes 60000; multiplying by 1000L makes the
        // product a long, so large second counts do not wrap as an int.
        holder.tvTime.setText(dateFormat.format(new Date(message.create_time * 1000L)));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
