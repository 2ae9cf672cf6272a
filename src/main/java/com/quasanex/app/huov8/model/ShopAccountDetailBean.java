/*
 * Models one account listing read in full: the reply's code plus a DataBean holding seller, game,
 * server, texts, prices, photos, the is_self flag and an OrderBean with trade state. Everything is
 * read through getters, and nothing here sets a field.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

/**
 * One account listing in full (deal/account/read). code is read as text, e.g. "200".
 */
public class ShopAccountDetailBean {
    /**
     * Compare it with equals against "200": a String never matches the int 200, and == on strings
     * checks identity.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * is_self: 1 someone else's listing (buy button shown), 2 the user's own.
     */
    public static class DataBean {
        /**
         * Numeric here, while gameid and the member ids are strings.
         */
        private int id;
        private String mg_mem_id;
        private String mem_id;
        private String nickname;
        private String gameid;
        private String gamename;
        private String icon;
        private String servername;
        private String title;
        private String description;
        /**
         * Prices are text, so any arithmetic needs a parse first.
         */
        private String total_price;
        private String charge;
        private long create_time;
        private int is_self;
        /**
         * A list of strings that stays null until set, so check it before use.
         */
        private List<String> image;
        /**
         * Stays null until set, and then neither is_buy nor is_sell can be read.
         */
        private OrderBean order;

        public int getId() {
            return id;
        }

        public String getMg_mem_id() {
            return mg_mem_id;
        }

        public String getMem_id() {
            return mem_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getIcon() {
            return icon;
        }

        public String getServername() {
            return servername;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getCharge() {
            return charge;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getIs_self() {
            return is_self;
        }

        public List<String> getImage() {
            return image;
        }

        public OrderBean getOrder() {
            return order;
        }

        /**
         * is_buy / is_sell 2 means the account has been traded.
         */
        public static class OrderBean {
            /**
             * Both read 0 when never set.
             */
            private int is_buy;
            private int is_sell;

            public int getIs_buy() {
                return is_buy;
            }

            public int getIs_sell() {
                return is_sell;
            }
        }
    }
}
