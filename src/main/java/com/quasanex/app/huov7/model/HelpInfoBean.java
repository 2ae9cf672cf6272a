package com.quasanex.app.huov7.model;

/**
 * Customer service info; service_time separates its ranges with '|'.
 */
public class HelpInfoBean {
    private String tel;
    /**
     * Each entry is one number for ServiceQqAdapter.openQqChat.
     */
    private String[] qq;
    /**
     * Split on '|' to get each range.
     */
    private String service_time;

    public String getTel() {
        return tel;
    }

    public String[] getQq() {
        return qq;
    }

    public String getService_time() {
        return service_time;
    }
}
