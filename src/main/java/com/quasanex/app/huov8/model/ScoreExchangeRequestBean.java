/*
 * Adds one int field, ptbcnt, with a getter and setter, to the fields inherited from
 * BaseRequestBean.
 */
package com.quasanex.app.huov8.model;

import com.game.sdk.domain.BaseRequestBean;

public class ScoreExchangeRequestBean extends BaseRequestBean {

    private int ptbcnt;

    public int getPtbcnt() {
        return ptbcnt;
    }

    public void setPtbcnt(int ptbcnt) {
        this.ptbcnt = ptbcnt;
    }
}
