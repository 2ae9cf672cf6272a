package com.quasanex.app.huov8.model;

/**
 * One points record: type is the text shown as title, create_time epoch seconds.
 */
public class ScoreRecordBean {
    /**
     * Display text used as the row title, not a code to switch on.
     */
    private String type;
    private int give_integral;
    /**
     * Epoch seconds; multiply by 1000 before passing it to new Date.
     */
    private long create_time;

    public String getType() {
        return type;
    }

    public int getGive_integral() {
        return give_integral;
    }

    public long getCreate_time() {
        return create_time;
    }
}
