// Stand-in for com.game.sdk.util.GsonUtil (game SDK, not served): one shared Gson.
package com.game.sdk.util;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static Gson a() { return getGson(); }
}
