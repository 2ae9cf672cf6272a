/*
 * Holds the games the user plays: data carries a total and a list of ListBean entries, each with
 * an id, name, icon, type and a per-game count.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

public class MyGameBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Distinct from ListBean.count; this one sits at the list level.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One game the user plays; count is the number of its accounts on sale.
         */
        public static class ListBean {
            /**
             * Kept as text; the grid cell passes it together with gamename to
             * AccountListActivity.start.
             */
            private String gameid;
            private String gamename;
            private String icon;
            /**
             * The grid cell prints it followed by 个帐号可售, e.g. 3个帐号可售.
             */
            private int count;
            private String typeid;
            private String typename;

            public String getGameid() {
                return gameid;
            }

            public String getGamename() {
                return gamename;
            }

            public String getIcon() {
                return icon;
            }

            public int getCount() {
                return count;
            }

            public String getTypeid() {
                return typeid;
            }

            public String getTypename() {
                return typename;
            }
        }
    }
}
