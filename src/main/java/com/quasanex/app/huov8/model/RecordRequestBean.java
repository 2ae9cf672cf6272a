package com.quasanex.app.huov8.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Paged record request; type 1 points records, 2 exchange records (0 when not set).
 */
public class RecordRequestBean extends BaseRequestBean {
    /**
     * The page number and page size are sent as the ints given; nothing here checks them for zero
     * or negative values.
     */
    private int page;
    private int offset;
    /**
     * Stays 0 unless setType is called; 1 is points records, 2 is exchange records.
     */
    private int type;

    public void setPage(int page) {
        this.page = page;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setType(int type) {
        this.type = type;
    }
}
