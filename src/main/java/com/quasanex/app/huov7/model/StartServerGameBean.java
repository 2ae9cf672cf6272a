package com.quasanex.app.huov7.model;

/**
 * A row of the server-opening list: one server opening (sername, starttime, status from
 * StartServerInfo) with the game it belongs to.
 */
public class StartServerGameBean extends StartServerInfo {
    /**
     * gameid is passed to GameDetailV8Activity.launch when a server-opening row is tapped.
     */
    private String gameid;
    private String gamename;
    private String icon;
    private String oneword;

    public String getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getIcon() {
        return icon;
    }

    public String getOneword() {
        return oneword;
    }
}
