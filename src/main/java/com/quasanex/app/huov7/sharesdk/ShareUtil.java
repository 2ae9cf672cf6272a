/*
 * Copies a ShareDataEvent's fields into a parameter map under fixed keys and hands it to a
 * Platform built from the event's platform name, with the caller's listener receiving the result.
 * countEvent only writes to the log.
 */
package com.quasanex.app.huov7.sharesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * 分享：把 ShareDataEvent 交给 ShareSDK 的对应平台。
 */
public class ShareUtil {
    private static final String TAG = "ShareUtil";

    /**
     * 统计事件（只记日志）。
     */
    public static void countEvent(String event) {
        Log.i(TAG, "countEvent: " + event);
    }

    public void share(Context context, ShareDataEvent event, PlatformActionListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("text", event.text);
        params.put("title", event.title);
        params.put("titleUrl", event.titleUrl);
        params.put("url", event.url);
        // imageResId is autoboxed into the map as an Integer, and is 0 when the event never set
        // it.
        params.put("imageResId", event.imageResId);
        Platform platform = new Platform(event.platform);
        platform.setPlatformActionListener(listener);
        platform.share(params);
    }
}
