/*
 * One gift pack of a game, with its stock counts and, once claimed, its code.
 */
package com.quasanex.app.huov7.model;

/**
 * A gift pack; giftcode is empty until the user has claimed it.
 */
public class GiftListItem {
    private String giftid;
    private String gameid;
    private String giftname;
    private String content;
    /**
     * The only field with a setter, so a claim result can be stored on the item.
     */
    private String giftcode;
    private int total;
    /**
     * Packs still left, next to total; neither count is changed on the client.
     */
    private int remain;

    public String getGiftid() {
        return giftid;
    }

    public String getGameid() {
        return gameid;
    }

    public String getGiftname() {
        return giftname;
    }

    public String getContent() {
        return content;
    }

    public String getGiftcode() {
        return giftcode;
    }

    public void setGiftcode(String giftcode) {
        this.giftcode = giftcode;
    }

    public int getTotal() {
        return total;
    }

    public int getRemain() {
        return remain;
    }
}
