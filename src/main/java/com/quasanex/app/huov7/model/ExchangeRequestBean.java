/*
 * Builds an exchange request by nesting an OrderInfo inside a BaseRequestBean subclass. Callers
 * fill OrderInfo through its setters and attach it with setOrderinfo. Both classes only store and
 * return values, with no checks or arithmetic.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class ExchangeRequestBean extends BaseRequestBean {
    /**
     * Stays null until setOrderinfo runs; the getter returns the same object, so later edits to it
     * show through the request.
     */
    private OrderInfo orderinfo;

    public OrderInfo getOrderinfo() {
        return orderinfo;
    }

    public void setOrderinfo(OrderInfo orderinfo) {
        this.orderinfo = orderinfo;
    }

    public static class OrderInfo {
        private int type;

        private String product_id;
        private String product_integral;
        private String product_count;
        /**
         * This is a float while product_integral and product_count are Strings; nothing here
         * derives it from them, so the caller must set it separately.
         */
        private float product_totalintegral;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_integral() {
            return product_integral;
        }

        public void setProduct_integral(String product_integral) {
            this.product_integral = product_integral;
        }

        public String getProduct_count() {
            return product_count;
        }

        public void setProduct_count(String product_count) {
            this.product_count = product_count;
        }

        public float getProduct_totalintegral() {
            return product_totalintegral;
        }

        public void setProduct_totalintegral(float product_totalintegral) {
            this.product_totalintegral = product_totalintegral;
        }
    }

}
