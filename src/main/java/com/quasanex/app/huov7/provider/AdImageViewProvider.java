/*
 * Binds AdImage rows into a RecyclerView: each holder shows the ad's image through Glide with a
 * loading placeholder, and a tap passes the ad to open, which picks the screen to start from the
 * ad's type string. open is public and static, so it can be called without a provider instance.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.ui.CouponDetailActivity;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov7.ui.GiftDetailActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.liang530.utils.GlideDisplay;

import me.drakeet.multitype.ItemViewProvider;

/**
 * An ad picture filling its list's height (the home banner's); a tap opens what the ad points to.
 */
public class AdImageViewProvider extends ItemViewProvider<AdImage, AdImageViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_ad_image, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final AdImage adImage) {
        GlideDisplay.display(holder.ivImg, adImage.getImage(), R.mipmap.icon_load);
        // The listener is replaced on every bind, so a recycled view always opens the ad it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(view.getContext(), adImage);
            }
        });
    }

    /**
     * type: 1 web page (url), 2 game, 3 gift, 4 coupon (target is the id), as in the ad marquee.
     */
    public static void open(Context context, AdImage bean) {
        // Types are compared as strings with the constant first, so a null type or any value
        // outside 1 to 4 makes the tap do nothing.
        if ("1".equals(bean.getType())) {
            WebViewActivity.start(context, bean.getName(), bean.getUrl());
        } else if ("2".equals(bean.getType())) {
            // target + "" turns the id into the string the detail screens take; target 25 becomes
            // "25".
            GameDetailV8Activity.launch(context, bean.getTarget() + "");
        } else if ("3".equals(bean.getType())) {
            GiftDetailActivity.start(context, bean.getTarget() + "");
        } else if ("4".equals(bean.getType())) {
            CouponDetailActivity.start(context, bean.getTarget() + "");
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;

        ViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
        }
    }
}
