/*
 * Wraps one list of MyGameBean.DataBean.ListBean entries in saleGames, read and replaced through
 * its getter and setter; it stays null until set.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

/**
 * 我最近在玩
 */
public class DealLatelyPlayBean {

    private List<MyGameBean.DataBean.ListBean> saleGames;

    public List<MyGameBean.DataBean.ListBean> getSaleGames() {
        return saleGames;
    }

    public void setSaleGames(List<MyGameBean.DataBean.ListBean> saleGames) {
        this.saleGames = saleGames;
    }
}
