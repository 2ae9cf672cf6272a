/*
 * The enabled checks return false whatever the init methods stored; the init methods only keep
 * each service's keys in a static array, replacing any earlier call's values.
 */
package com.quasanex.app.huov7.sharesdk;

/**
 * 第三方登录（QQ、微信、微博）的开关和 key。这些服务在此不可用，全部关闭。
 */
public class ThirdLoginUtil {
    private static String[] qqKeys;
    private static String[] wechatKeys;
    private static String[] weiboKeys;

    public static boolean isQqEnabled() {
        return false;
    }

    public static boolean isWechatEnabled() {
        return false;
    }

    public static boolean isWeiboEnabled() {
        return false;
    }

    public static void initQq(String appId, String appKey) {
        qqKeys = new String[]{appId, appKey};
    }

    public static void initWechat(String appId, String appSecret) {
        wechatKeys = new String[]{appId, appSecret};
    }

    /**
     * Array order is appKey, appSecret, redirectUrl.
     */
    public static void initWeibo(String appKey, String appSecret, String redirectUrl) {
        weiboKeys = new String[]{appKey, appSecret, redirectUrl};
    }
}
