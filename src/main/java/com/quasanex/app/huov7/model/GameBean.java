/*
 * Game data read from responses, with getters only; TasksManager.addTask copies gameid, gamename,
 * icon, size, packagename and downlink into a download task.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class GameBean {
    /**
     * Keys the game's download task and names its APK file.
     */
    private String gameid;
    private String gamename;
    private String icon;
    /**
     * Kept as text and copied unchanged into the task's game size.
     */
    private String size;
    private String desc;
    private String oneword;
    /**
     * Comma-separated tags, e.g. "角色,动作".
     */
    private String type;
    private List<String> image;
    /**
     * Discount as a fraction; 0 or 1 means no discount, 0.85 shows "8.5折".
     */
    private float mem_rate;
    /**
     * A nested object in the JSON; the score itself is total_score.total_score.
     */
    private TotalScoreBean total_score;
    private List<Msg> msg;
    private List<StartServerInfo> serlist;
    /**
     * Number of accounts for sale.
     */
    private int count;
    private int bookcount;
    private String gift_explain;
    /**
     * 0 can draw, 1 shows the book button.
     */
    private int draw_status;
    /**
     * The game's gift packs, the same item type that gift lists use.
     */
    private List<GiftListItem> giftlist;
    private String draw_time;
    private String useMethod;
    /**
     * The URL the download task fetches; getTaskStatus also finds tasks by it.
     */
    private String downlink;
    /**
     * Stored with the download task as its packageName.
     */
    private String packagename;

    public String getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getIcon() {
        return icon;
    }

    public String getSize() {
        return size;
    }

    public String getDesc() {
        return desc;
    }

    public String getOneword() {
        return oneword;
    }

    public String getType() {
        return type;
    }

    public List<String> getImage() {
        return image;
    }

    public float getMem_rate() {
        return mem_rate;
    }

    public TotalScoreBean getTotal_score() {
        return total_score;
    }

    public List<Msg> getMsg() {
        return msg;
    }

    public List<StartServerInfo> getSerlist() {
        return serlist;
    }

    public int getCount() {
        return count;
    }

    public int getBookcount() {
        return bookcount;
    }

    public String getGift_explain() {
        return gift_explain;
    }

    public int getDraw_status() {
        return draw_status;
    }

    public List<GiftListItem> getGiftlist() {
        return giftlist;
    }

    public String getDraw_time() {
        return draw_time;
    }

    public String getUseMethod() {
        return useMethod;
    }

    public String getDownlink() {
        return downlink;
    }

    public String getPackagename() {
        return packagename;
    }

    /**
     * Wraps the score, so a missing total_score object leaves getTotal_score() null on the game.
     */
    public static class TotalScoreBean {
        private float total_score;

        public float getTotal_score() {
            return total_score;
        }
    }

    /**
     * A news message about the game; id opens news/webdetail/{id}.
     */
    public static class Msg {
        public String title;
        public String id;
    }
}
