package com.quasanex.app.huov7.model;

/**
 * Home list column header row; type tells which column it heads.
 */
public class TjColumnHead {
    private int type;

    /**
     * Only TjColumnHeadViewProvider.TYPE_NEW_GAME_BOOK (3) gets a title and the 更多 link. Every
     * other type shows an empty head.
     */
    public TjColumnHead(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
