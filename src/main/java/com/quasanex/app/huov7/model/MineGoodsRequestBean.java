/*
 * Request for the user's own goods, filtered by is_real, which is sent as text.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class MineGoodsRequestBean extends BaseRequestBean {
    private String is_real;

    public void setIs_real(String is_real) {
        this.is_real = is_real;
    }
}
