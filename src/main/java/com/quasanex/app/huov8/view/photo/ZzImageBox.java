/*
 * Keeps the image paths in a list and redraws every cell from it. Each add or remove rebuilds all
 * child views, so cell order always matches list order and the add cell always comes last. An
 * image cell is a FrameLayout with a Glide-loaded, center-cropped thumbnail and a delete mark in
 * its top-right corner. Click handlers capture the position when they are built, which stays right
 * because every change rebuilds them.
 */
package com.quasanex.app.huov8.view.photo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.view.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A wrapping grid of picked images (file paths or URLs) as square thumbnails, each with a delete
 * mark, followed by a "+" cell. Taps go to the OnImageClickListener; without one, the delete mark
 * removes the image itself.
 */
public class ZzImageBox extends FlowLayout {

    /**
     * Source of the cells. Child views are derived from it only in rebuild().
     */
    private final List<String> images = new ArrayList<>();
    private OnImageClickListener onImageClickListener;

    public interface OnImageClickListener {
        void onAddClick();

        void onImageClick(int position, String path);

        void onDeleteClick(int position, String path);
    }

    public ZzImageBox(Context context) {
        this(context, null);
    }

    public ZzImageBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Builds the add cell even when there are no images, so an empty box still shows "+".
        rebuild();
    }

    public void addImage(String path) {
        images.add(path);
        rebuild();
    }

    public void removeImage(int position) {
        // An index outside the list throws IndexOutOfBoundsException before any rebuild.
        images.remove(position);
        rebuild();
    }

    public List<String> getAllImages() {
        // Returns a copy, so editing the result changes neither the list nor the views.
        return new ArrayList<>(images);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    private int dp(int value) {
        // Converts dp to pixels: at density 2.0, dp(72) gives 144.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private MarginLayoutParams cellParams() {
        // 72dp squares with 4dp margins on every side, so each cell takes 80dp of row space.
        MarginLayoutParams params = new MarginLayoutParams(dp(72), dp(72));
        params.setMargins(dp(4), dp(4), dp(4), dp(4));
        return params;
    }

    private void rebuild() {
        // Clears every child, including the old add cell, before adding cells back in list order.
        removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            addView(createImageCell(i, images.get(i)), cellParams());
        }
        TextView add = new TextView(getContext());
        add.setText("+");
        add.setTextSize(32);
        add.setTextColor(Color.parseColor("#999999"));
        add.setGravity(Gravity.CENTER);
        add.setBackgroundColor(Color.parseColor("#EEEEEE"));
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImageClickListener != null) {
                    onImageClickListener.onAddClick();
                }
            }
        });
        addView(add, cellParams());
    }

    private View createImageCell(final int position, final String path) {
        FrameLayout cell = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(Color.parseColor("#DDDDDD"));
        // Glide loads the path, a file path or a URL, asynchronously into the view.
        Glide.with(getContext()).load(path).into(image);
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick(position, path);
                }
            }
        });
        cell.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView delete = new TextView(getContext());
        delete.setText("×");
        delete.setTextColor(Color.WHITE);
        delete.setGravity(Gravity.CENTER);
        delete.setBackgroundColor(Color.parseColor("#E64340"));
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener, deletion is left to it, and the box only changes if it calls
                // removeImage. Without a listener, the cell removes itself.
                if (onImageClickListener != null) {
                    onImageClickListener.onDeleteClick(position, path);
                } else {
                    removeImage(position);
                }
            }
        });
        // A 20dp square pinned to the image's top-right corner, drawn over it because it is added
        // second.
        cell.addView(delete, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.RIGHT));
        return cell;
    }
}
