// Stand-in for ShareSDK's Platform (third-party share service, not rebuilt): share() sends nothing and reports completion to the listener on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_SHARE = 9;
    private final String name;
    private PlatformActionListener listener;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Sends nothing and always reports completion, never an error or a cancel, unlike ShareSDK,
     * which shares to the platform first.
     */
    public void share(final HashMap<String, Object> params) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_SHARE, params);
                }
            }
        });
    }
}
