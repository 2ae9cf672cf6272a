/*
 * Plain holder for one game comment, read through getters; status is the one field with a setter,
 * so it alone can change once the object is filled.
 */
package com.quasanex.app.huov8.model;

/**
 * One game comment. status 2 means the user has liked it.
 */
public class Comment {
    private String gc_id;
    private String username;
    private String portrait;
    private String cont;
    private int score;
    private long create_time;
    /**
     * Reads 0 until set, which is not the liked value 2.
     */
    private int status;

    public String getGc_id() {
        return gc_id;
    }

    public String getUsername() {
        return username;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getCont() {
        return cont;
    }

    public int getScore() {
        return score;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
