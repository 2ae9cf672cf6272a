package com.quasanex.app.huov7.util;

import android.text.TextUtils;

import com.game.sdk.SdkConstant;
import com.liang530.control.LoginControl;

/**
 * Login state: the token the server gave at login lives in SdkConstant.userToken.
 */
public class AppLoginControl {

    public static boolean isLogin() {
        // Both a null and an empty token mean logged out.
        return !TextUtils.isEmpty(SdkConstant.userToken);
    }

    public static void saveLogin(String token) {
        SdkConstant.userToken = token;
    }

    public static void clearLogin() {
        // The token and the saved user info are cleared together.
        SdkConstant.userToken = null;
        LoginControl.saveUserInfo(null);
    }
}
