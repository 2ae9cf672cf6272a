// Stand-in for SwipeBackHelper (library not served): the swipe-back gesture is not rebuilt, so the lifecycle calls do nothing.
package com.jude.swipbackhelper;

import android.app.Activity;

public class SwipeBackHelper {

    public static void onCreate(Activity activity) {
    }

    public static void onPostCreate(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void b(Activity activity) { onCreate(activity); }

    public static void c(Activity activity) { onPostCreate(activity); }

    public static void d(Activity activity) { onDestroy(activity); }
}
