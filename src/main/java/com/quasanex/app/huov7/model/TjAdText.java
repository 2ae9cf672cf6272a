package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * Home list row holding the scrolling text ads.
 */
public class TjAdText {
    private List<AdImage> adTextList;

    /**
     * The list is kept as passed, not copied. Later changes to it show in this row.
     */
    public TjAdText(List<AdImage> adTextList) {
        this.adTextList = adTextList;
    }

    public List<AdImage> getAdTextList() {
        return adTextList;
    }
}
