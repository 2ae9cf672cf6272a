// Stand-in for ADTextView's SizeUtil (library not served): dp to px.
package com.brioal.adtextviewlib.util;

import android.content.Context;

public class SizeUtil {

    public static int Dp2Px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, int dp) { return Dp2Px(context, dp); }

    public static int dp2px(Context context, int dp) { return Dp2Px(context, dp); }
}
