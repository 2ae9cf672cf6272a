package com.quasanex.app.huov8.model;

/**
 * Plain result; code 200 means success, otherwise msg says why.
 */
public class ResultBean {
    /**
     * Compared as an int with 200, unlike ShopAccountDetailBean, whose code is text.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
