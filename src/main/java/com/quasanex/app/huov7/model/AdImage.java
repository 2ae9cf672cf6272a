package com.quasanex.app.huov7.model;

/**
 * Home page ad entry (image: banner picture URL). type: "1" web page (url), "2" game, "3" gift, "4" coupon (target is the id).
 */
public class AdImage {
    private String name;
    private String content;
    private String type;
    private String url;
    /**
     * Only used for types 2–4. Type 1 opens url instead.
     */
    private String target;
    /**
     * Filled by Gson from same-named keys. There are no setters.
     */
    private String image;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getTarget() {
        return target;
    }

    public String getImage() {
        return image;
    }
}
