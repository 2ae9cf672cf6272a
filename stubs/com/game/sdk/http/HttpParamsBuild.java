// Stand-in for com.game.sdk.http.HttpParamsBuild (game SDK, not served): turns a request bean's JSON into form params (one per top-level field) plus the login token.
package com.game.sdk.http;

import android.text.TextUtils;

import com.game.sdk.SdkConstant;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.Map;

public class HttpParamsBuild {
    private final HttpParams httpParams = new HttpParams();

    public HttpParamsBuild(String json) {
        JsonElement bean = json == null ? null : JsonParser.parseString(json);
        if (bean != null && bean.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : bean.getAsJsonObject().entrySet()) {
                JsonElement value = field.getValue();
                if (!value.isJsonNull()) {
                    httpParams.put(field.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
        }
        if (!TextUtils.isEmpty(SdkConstant.userToken)) {
            httpParams.put("token", SdkConstant.userToken);
        }
    }

    /** Requests and replies are plain JSON here, so there is no key to decode replies with. */
    public String getAuthkey() {
        return "";
    }

    public HttpParams getHttpParams() {
        return httpParams;
    }
}
