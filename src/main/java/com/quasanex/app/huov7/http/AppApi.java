package com.quasanex.app.huov7.http;

import android.text.TextUtils;

import com.game.sdk.SdkConstant;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * Endpoint URLs (SdkConstant.BASE_URL + path) and the params every request starts from.
 */
public class AppApi {

    public static String getUrl(String path) {
        // Plain concatenation, with no slash added between base and path.
        return SdkConstant.BASE_URL + path;
    }

    /** New params for the endpoint, carrying the login token when signed in. */
    public static HttpParams getCommonHttpParams(String path) {
        // path is not used. Each call returns a new params object that depends only on the token.
        HttpParams params = new HttpParams();
        // A null or empty token adds no "token" param.
        if (!TextUtils.isEmpty(SdkConstant.userToken)) {
            params.put("token", SdkConstant.userToken);
        }
        return params;
    }

    /**
     * Returns the same as getCommonHttpParams.
     */
    public static HttpParams getHttpParams(String path) { return getCommonHttpParams(path); }

    public static HttpParams createParams(String path) { return getCommonHttpParams(path); }

    public static HttpParams getCommonParams(String path) { return getCommonHttpParams(path); }
}
