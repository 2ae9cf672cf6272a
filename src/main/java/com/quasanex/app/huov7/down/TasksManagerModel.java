/*
 * Holds one download task as TasksManager saves it to JSON: the game's display data, its url and
 * target path, and the FileDownloader id for that pair.
 */
package com.quasanex.app.huov7.down;

/**
 * One download task: id is the FileDownloader id of (url, path); speed is in KB/s.
 */
public class TasksManagerModel {
    /**
     * addTask derives this from url and path with FileDownloadUtils.generateId; changing either
     * without recomputing it breaks the lookup of listener events.
     */
    private int id;
    private String gameId;
    private String gameName;
    private String gameIcon;
    private String gameSize;
    private String packageName;
    private String url;
    /**
     * Absolute path of the target APK in the app's downloads dir, named after the game id.
     */
    private String path;
    /**
     * transient keeps Gson from saving it, so it is 0 after a reload until the next progress
     * callback sets it.
     */
    private transient int speed;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public CharSequence getGameSize() {
        return gameSize;
    }

    public void setGameSize(String gameSize) {
        this.gameSize = gameSize;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
