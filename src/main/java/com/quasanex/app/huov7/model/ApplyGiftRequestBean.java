/*
 * Request for claiming one gift pack, given by giftid.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class ApplyGiftRequestBean extends BaseRequestBean {
    private String giftid;

    public void setGiftid(String giftid) {
        this.giftid = giftid;
    }
}
