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
}
