package com.quasanex.app.huov8.event;

/**
 * Asks the open goods detail screen to show another listing.
 */
public class GoodsDetailEvent {
    /**
     * Has no setter, so the id is fixed once the event is created.
     */
    private int id;

    public GoodsDetailEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
