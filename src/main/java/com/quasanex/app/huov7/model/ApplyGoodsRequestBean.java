package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Exchange request for one goods item; num, mobile, address and realname are only set for
 * physical goods and stay null (left out of the JSON) otherwise.
 */
public class ApplyGoodsRequestBean extends BaseRequestBean {
    /**
     * goodsid is Goods.getGoodsid().
     */
    private String goodsid;
    /**
     * Every field is a String, so num is sent as text, e.g. "2".
     */
    private String num;
    private String mobile;
    private String address;
    private String realname;

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }
}
