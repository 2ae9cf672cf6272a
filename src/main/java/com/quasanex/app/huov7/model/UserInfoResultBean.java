/*
 * Fields are read-only copies of the profile reply; the points (myintegral) and the selling, solt
 * and bought counts are ints, while ptbcnt is kept as a string.
 */
package com.quasanex.app.huov7.model;

/**
 * The logged-in user's profile (user/detail); saved as JSON by LoginControl.saveUserInfo.
 */
public class UserInfoResultBean {
    private String nickname;
    private String mobile;
    private String portrait;
    private int myintegral;
    /**
     * Unlike the other counters this one is text, so it needs parsing before any arithmetic.
     */
    private String ptbcnt;
    private int selling;
    private int solt;
    private int bought;

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getMyintegral() {
        return myintegral;
    }

    public String getPtbcnt() {
        return ptbcnt;
    }

    public int getSelling() {
        return selling;
    }

    public int getSolt() {
        return solt;
    }

    public int getBought() {
        return bought;
    }
}
