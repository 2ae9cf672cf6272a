/*
 * Holds an order_id and status exposed only through getters; nothing shown assigns either field.
 */
package com.quasanex.app.huov7.model;

public class ExchangeResultBean {
    private String order_id;
    private String status;

    public String getOrder_id() {
        return order_id;
    }

    public String getStatus() {
        return status;
    }
}
