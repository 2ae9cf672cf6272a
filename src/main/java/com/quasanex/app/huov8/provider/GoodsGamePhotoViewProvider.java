/*
 * Shows listing photos as grid cells built in code: onCreateViewHolder makes a bare ImageView, and
 * onBindViewHolder loads the cell's URL into it.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quasanex.app.huov7.R;
import com.liang530.utils.BaseAppUtil;
import com.liang530.utils.GlideDisplay;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/**
 * One photo (URL) of an account listing, in the detail screen's grid.
 */
public class GoodsGamePhotoViewProvider extends ItemViewProvider<String, GoodsGamePhotoViewProvider.ViewHolder> {

    /**
     * Every photo of the listing, in grid order.
     */
    private List<String> allUrls;

    public GoodsGamePhotoViewProvider(List<String> allUrls) {
        // Stores the caller's list itself, not a copy, so later changes to that list show through
        // here.
        this.allUrls = allUrls;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Uses RecyclerView.LayoutParams because the view goes straight into the list. The fixed
        // height from dip2px(100) keeps cells even whatever the picture size, and CENTER_CROP
        // fills that height.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BaseAppUtil.dip2px(parent.getContext(), 100)));
        return new ViewHolder(imageView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String url) {
        // The cast holds because onCreateViewHolder builds only ImageViews.
        GlideDisplay.display((ImageView) holder.itemView, url, R.mipmap.icon_load);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(ImageView imageView) {
            super(imageView);
        }
    }
}
