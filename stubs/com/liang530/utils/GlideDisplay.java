// Stand-in for com.liang530's GlideDisplay (library not served): loads an image URL into an ImageView with Glide 3.
package com.liang530.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideDisplay {

    public static void display(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void display(ImageView imageView, String url, int placeholderResId) {
        Glide.with(imageView.getContext()).load(url).placeholder(placeholderResId).error(placeholderResId)
                .into(imageView);
    }
}
