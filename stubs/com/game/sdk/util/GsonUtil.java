// Stand-in for com.game.sdk.util.GsonUtil (game SDK, not served): one shared Gson.
package com.game.sdk.util;

import com.google.gson.Gson;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    /** The type argument an (anonymous) callback subclass gives its generic superclass; Object when raw. */
    public static Type typeArgument(Object callback) {
        Type superclass = callback.getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            Type type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
            if (type instanceof Class || type instanceof ParameterizedType || type instanceof GenericArrayType) {
                return type;
            }
        }
        return Object.class;
    }
}
