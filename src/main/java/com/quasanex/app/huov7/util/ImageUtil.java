/*
 * Each public method ends in one private builder that makes a filled rectangle with equal rounded
 * corners.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;

/**
 * Builds solid rounded-rectangle backgrounds in code.
 */
public class ImageUtil {

    public static Drawable createRoundedDrawable(Context context, int radiusPx, int colorRes) {
        // The resource id is resolved to a colour int through the context before building.
        return createRoundedColorDrawable(radiusPx, ContextCompat.getColor(context, colorRes));
    }

    /**
     * Gives the same result as createRoundedDrawable with the same arguments.
     */
    public static Drawable createRoundDrawable(Context context, int radiusPx, int colorRes) {
        return createRoundedDrawable(context, radiusPx, colorRes);
    }

    public static Drawable createRoundDrawable(Context context, int radiusPx, String colorHex) {
        // parseColor accepts forms such as #RRGGBB or #AARRGGBB, so "#FF0000" gives opaque red; an
        // unparseable string throws IllegalArgumentException.
        return createRoundedColorDrawable(radiusPx, Color.parseColor(colorHex));
    }

    private static Drawable createRoundedColorDrawable(int radiusPx, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // radiusPx is in pixels and applies to all four corners; 0 gives square corners.
        drawable.setCornerRadius(radiusPx);
        drawable.setColor(color);
        return drawable;
    }
}
