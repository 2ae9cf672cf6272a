package com.quasanex.app.huov7.sharesdk;

/**
 * The share target picked by the user: 1 Weibo, 2 WeChat, 3 Moments, 4 QQ, 5 QZone, 6 copy link.
 */
public class ShareOptionEvent {
    public int type;

    /**
     * type is stored as given. Values outside 1 to 6 are not checked here.
     */
    public ShareOptionEvent(int type) {
        this.type = type;
    }
}
