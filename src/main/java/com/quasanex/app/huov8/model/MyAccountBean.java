/*
 * Nests the reply as data, then a list of ListBean accounts, each with a RoleInfoBean naming its
 * server; every level is only read through getters.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

/**
 * The user's sub-accounts (deal/account/get_accounts); selling 1 = already listed.
 */
public class MyAccountBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        /**
         * Stays null, not empty, until filled from outside, so callers must check it before
         * iterating.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String gameid;
            private int selling;
            private String mg_mem_id;
            /**
             * Kept as text, like the ids; it is not a number here.
             */
            private String charge;
            /**
             * Stays null unless set, so check it before calling getServername.
             */
            private RoleInfoBean roleInfo;

            public String getId() {
                return id;
            }

            public String getGameid() {
                return gameid;
            }

            public int getSelling() {
                return selling;
            }

            public String getMg_mem_id() {
                return mg_mem_id;
            }

            public String getCharge() {
                return charge;
            }

            public RoleInfoBean getRoleInfo() {
                return roleInfo;
            }

            public static class RoleInfoBean {
                private String servername;

                public String getServername() {
                    return servername;
                }
            }
        }
    }
}
