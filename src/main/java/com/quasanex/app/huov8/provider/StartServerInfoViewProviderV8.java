/*
 * Renders a game server's opening as a rounded pill label in a MultiType list. Binding goes
 * through the static bindServerPill, which works on any TextView it is given. It writes the server
 * name and start time, then picks a grey or blue rounded background by status. Nothing is kept
 * between binds, and each call reads only its TextView and StartServerInfo.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.StartServerInfo;
import com.quasanex.app.huov7.util.ImageUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class StartServerInfoViewProviderV8 extends ItemViewProvider<StartServerInfo, StartServerInfoViewProviderV8.ViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StartServerInfo startServerInfo) {
        bindServerInfo(holder, startServerInfo);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_start_server_info_v8, parent, false);
        return new ViewHolder(root);
    }

    protected void bindServerInfo(@NonNull ViewHolder holder, @NonNull StartServerInfo serverInfo) {
        bindServerPill(holder.tvTime, serverInfo);
    }

    /**
     * Also draws the pill of a StartServerGameItemViewProvider row.
     */
    public static void bindServerPill(TextView textView, @NonNull StartServerInfo serverInfo) {
        Context context = textView.getContext();

        String name = serverInfo.getSername();
        String separator = " ";
        // A name of six or more characters puts the time on a second line. A five-character name
        // shares one line with the time.
        if (name.length() >= 6){
            separator = "\n";
        }
        // starttime is a string of epoch seconds, and the long it parses to keeps the ×1000 in
        // long arithmetic. Text that is not a number makes parseLong throw NumberFormatException,
        // which is not caught here.
        String timeStr = new SimpleDateFormat("MM/dd HH:mm").format(new Date(Long.parseLong(serverInfo.getStarttime())*1000));
        textView.setText(name + separator + timeStr);


        // Status "1" gets a light grey background with dark grey text. Any other value, null
        // included, gets the blue background with white text.
        if ("1".equals(serverInfo.getStatus())){
            // The corner size is 34 dp, converted to pixels for this device's density.
            textView.setBackgroundDrawable(ImageUtil.createRoundDrawable(context, SizeUtil.dp2px(context, 34), "#F5F5F5"));
            textView.setTextColor(Color.parseColor("#666666"));
        }else {
            textView.setBackgroundDrawable(ImageUtil.createRoundDrawable(context, SizeUtil.dp2px(context, 34), R.color.bg_blue));
            textView.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
