package com.quasanex.app.huov8.event;

/**
 * sortType: 0 newest, 1 price high to low, 2 price low to high.
 */
public class SortEvent {
    /**
     * Public and mutable; this class does not reject values outside 0 to 2.
     */
    public int sortType;

    public SortEvent(int sortType) {
        this.sortType = sortType;
    }
}
