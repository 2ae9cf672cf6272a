/*
 * Response wrapper whose data is a single Goods item.
 */
package com.quasanex.app.huov7.model;

public class GoodsDetailData {
    private Goods data;

    public Goods getData() {
        return data;
    }
}
