/*
 * Builds coloured text for TextViews by putting one ForegroundColorSpan over the whole string and
 * then a second span over the first match of the key; highlight and formatColorText are aliases
 * that pass their arguments through unchanged.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Colours a text: the first occurrence of key in keyColorRes, everything else in textColorRes.
 */
public class StringUtil {

    public static SpannableStringBuilder highlightText(Context context, String key, int keyColorRes,
                                                       int textColorRes, String text) {
        // A null text becomes an empty builder, so the base span covers the range 0 to 0 and no
        // key can match.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, textColorRes)),
                0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A null or empty key gives -1, which skips the key span. indexOf is case sensitive and
        // finds only the first hit, so for text "abcab" and key "ab" only the range 0 to 2 gets
        // keyColorRes.
        int start = TextUtils.isEmpty(key) ? -1 : builder.toString().indexOf(key);
        if (start >= 0) {
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, keyColorRes)),
                    start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Delegates with identical arguments, so both names return the same kind of builder.
     */
    public static SpannableStringBuilder highlight(Context context, String key, int keyColorRes, int textColorRes, String text) {
        return highlightText(context, key, keyColorRes, textColorRes, text);
    }

    public static CharSequence formatColorText(Context context, String key, int keyColorRes, int textColorRes, String text) {
        return highlightText(context, key, keyColorRes, textColorRes, text);
    }
}
