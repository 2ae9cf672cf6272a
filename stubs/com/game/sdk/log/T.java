// Stand-in for com.game.sdk.log.T (game SDK, not served): short toasts.
package com.game.sdk.log;

import android.content.Context;
import android.widget.Toast;

public class T {

    public static void show(Context context, String msg) {
        if (context != null && msg != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showShort(Context context, String msg) { show(context, msg); }
}
