package com.quasanex.app.huov7.model;

/**
 * Record of an app installed through this app, kept in AileApplication.getInstallRecords().
 */
public class InstallApkRecord {
    public String packageName;
    /**
     * gameId ties the installed package to its game.
     */
    public String gameId;
    public long installTime;
}
