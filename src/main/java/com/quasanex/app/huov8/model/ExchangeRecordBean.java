/*
 * Holds one exchange record: points spent, quantity exchanged and exchange time. Each value has a
 * getter; integral and ptb_cnt also have setters, while create_time has none.
 */
package com.quasanex.app.huov8.model;

/**
 * 兑换记录
 */
public class ExchangeRecordBean {

    /**
     * integral : 积分
     * ptb_cnt : 兑换的数量
     * create_time : 兑换时间
     */

    private int integral;
    private int ptb_cnt;
    private long create_time;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getPtb_cnt() {
        return ptb_cnt;
    }

    public void setPtb_cnt(int ptb_cnt) {
        this.ptb_cnt = ptb_cnt;
    }

    public long getCreate_time() {
        return create_time;
    }
}
