// Stand-in for com.liang530's log helper L (library not served): android.util.Log behind a debug switch.
package com.liang530.log;

import android.util.Log;

public class L {
    private static final String TAG = "L";
    private static boolean debug = true;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void debug(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void d(String msg) { debug(TAG, msg); }

    public static void log(String msg) { debug(TAG, msg); }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
