/*
 * Paging request: page, offset and a text status, written only through setters on top of what
 * BaseRequestBean holds.
 */
package com.quasanex.app.huov8.model;

import com.game.sdk.domain.BaseRequestBean;

public class SaleOutPageBean extends BaseRequestBean {
    private int page;
    private int offset;
    private String status;

    public void setPage(int page) {
        this.page = page;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
