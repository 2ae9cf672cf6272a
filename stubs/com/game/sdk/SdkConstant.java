// Stand-in for com.game.sdk.SdkConstant (game SDK, not served): the server address, the app id and the login token.
package com.game.sdk;

public class SdkConstant {
    /** e.g. "http://127.0.0.1:8080/api/"; StartActivity sets it from the "base_url" setting. */
    public static String BASE_URL;
    public static String HS_APPID = "1";
    /** null while signed out. */
    public static String userToken;
}
