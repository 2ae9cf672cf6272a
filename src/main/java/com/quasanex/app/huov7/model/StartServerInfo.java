package com.quasanex.app.huov7.model;

/**
 * One server opening; starttime is epoch seconds as text, status "1" means already opened.
 */
public class StartServerInfo {
    private String sername;
    /**
     * Convert starttime to a number before comparing. Multiply by 1000 for Java millis, e.g.
     * 1500000000 becomes 1500000000000.
     */
    private String starttime;
    private String status;

    public String getSername() {
        return sername;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getStatus() {
        return status;
    }
}
