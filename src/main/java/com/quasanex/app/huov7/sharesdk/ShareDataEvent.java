package com.quasanex.app.huov7.sharesdk;

/**
 * What to share and where: platform is a ShareSDK platform NAME, imageResId a drawable shown as
 * the share image.
 */
public class ShareDataEvent {
    public String text;
    public String title;
    public String titleUrl;
    public String url;
    public String platform;
    /**
     * The fields are public and unchecked. Any field left unset stays null, or 0 for imageResId.
     */
    public int imageResId;
}
