package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * Home list row holding the top banner ads (may be empty).
 */
public class TjAdTop {
    private List<AdImage> adTopList;

    /**
     * TjAdTopViewProvider reads this with addAll on every bind. Pass an empty list, not null, when
     * there are no ads.
     */
    public TjAdTop(List<AdImage> adTopList) {
        this.adTopList = adTopList;
    }

    public List<AdImage> getAdTopList() {
        return adTopList;
    }
}
