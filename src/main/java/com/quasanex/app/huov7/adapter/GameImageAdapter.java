/*
 * Shows one ImageView row per URL in a list the caller keeps and changes, and Glide loads each URL
 * when its row is bound.
 */
package com.quasanex.app.huov7.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;

import java.util.ArrayList;

/**
 * Game screenshots in a strip. The list belongs to the caller, which adds to it and notifies.
 */
public class GameImageAdapter extends RecyclerView.Adapter<GameImageAdapter.ViewHolder> {

    /**
     * Held by reference, so the caller's adds show up once it notifies the adapter; getItemCount
     * reads the size each time.
     */
    private final ArrayList<String> imageUrls;

    public GameImageAdapter(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout's root must itself be an ImageView, or this cast fails.
        return new ViewHolder((ImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide ties the request to the view, so a reused row gets the new position's image
        // instead of the old one.
        Glide.with(holder.imageView.getContext()).load(imageUrls.get(position)).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
