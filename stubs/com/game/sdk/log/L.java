// Stand-in for com.game.sdk.log.L (game SDK, not served): logcat with a debug switch.
package com.game.sdk.log;

import android.util.Log;

public class L {
    private static boolean debug = true;

    /** The debug switch: false silences L. */
    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void log(String tag, Object msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
