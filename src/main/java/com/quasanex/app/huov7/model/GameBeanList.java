/*
 * Response wrapper for game lists: data holds the games and a count, and HomePage1Data reuses
 * DataBean for its new games.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class GameBeanList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<GameBean> list;

        public int getCount() {
            return count;
        }

        public List<GameBean> getList() {
            return list;
        }
    }
}
