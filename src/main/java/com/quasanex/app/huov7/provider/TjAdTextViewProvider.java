/*
 * Shows a recommendation row whose ad texts scroll in a marquee, and opens the screen an ad points
 * to when its line is tapped. Binding builds one styled line per AdImage and starts the marquee
 * with those lines. It then sets a click listener that maps the tapped position back to the same
 * list by index, so the lines and the ads must stay in the same order.
 */
package com.quasanex.app.huov7.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.TjAdText;
import com.quasanex.app.huov7.ui.CouponDetailActivity;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov7.ui.GiftDetailActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.util.StringUtil;
import com.quasanex.app.huov8.view.widget.MarqueeView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class TjAdTextViewProvider extends ItemViewProvider<TjAdText, TjAdTextViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TjAdText item) {
        bindText(holder, item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull final ViewGroup parent) {
        @SuppressLint("InflateParams") final View root = inflater.inflate(R.layout.item_recommand_ad_text, parent, false);
        return new ViewHolder(root);
    }

    protected void bindText(@NonNull ViewHolder holder, @NonNull TjAdText adText) {
        List<SpannableStringBuilder> contents = new ArrayList<>();
        // The list is final because the click listener captures it and looks ads up from it later.
        final List<AdImage> adList = adText.getAdTextList();
        Context context = holder.itemView.getContext();
        // This builds one line per ad, in list order, and an empty list gives no lines. Each line
        // is the name, two spaces and the content; for example, name A and content B give "A  B".
        // highlight also receives the name and two color ids.
        for (AdImage adImage : adList) {
            contents.add(StringUtil.highlight(context, adImage.getName(),
                    R.color.marquee_text, R.color.class_color9, adImage.getName() + "  " + adImage.getContent()));
        }
        // The marquee always takes this item's lines, so a recycled holder drops the earlier
        // item's ads; with an empty list no click listener is set (an empty marquee takes no taps).
        holder.marqueeView.startWithList(contents);
        if (adList.size() > 0) {
            holder.marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, TextView textView) {
                    // position can index adList directly because contents was built from adList
                    // one-to-one and in the same order.
                    AdImage bean = adList.get(position);
                    // type: 1 web page, 2 game, 3 gift, 4 coupon
                    if ("1".equals(bean.getType())) {
                        WebViewActivity.start(holder.itemView.getContext(), "", bean.getUrl());
                    } else if ("2".equals(bean.getType())) {
                        // Game, gift and coupon ads all pass their target as a string, built by
                        // concatenating an empty string.
                        GameDetailV8Activity.launch(holder.itemView.getContext(), bean.getTarget() + "");
                    } else if ("3".equals(bean.getType())) {
                        GiftDetailActivity.start(holder.itemView.getContext(), bean.getTarget() + "");
                    } else if ("4".equals(bean.getType())) {
                        CouponDetailActivity.start(holder.itemView.getContext(), bean.getTarget() + "");
                    }
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.marque_view)
        MarqueeView<SpannableStringBuilder> marqueeView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
