// Stand-in for com.game.sdk.http.HttpNoLoginCallbackDecode (game SDK, not served): HttpCallbackDecode for requests that may run signed out; the caller handles code "1002" (not logged in) itself.
package com.game.sdk.http;

import android.content.Context;

public abstract class HttpNoLoginCallbackDecode<T> extends HttpCallbackDecode<T> {

    public HttpNoLoginCallbackDecode(Context context, String authkey) {
        super(context, authkey);
    }
}
