/*
 * Holds account listings: data carries a total count and a list of ListBean rows with title, game,
 * seller, price, photos, status and order fields, each read through a getter.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

public class ShopListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        /**
         * Stays null rather than empty until set; count is not checked against its size.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One account listing. status: 1 reviewing, 2 on sale, 3 off sale, 4 sold, 5 rejected.
         */
        public static class ListBean {
            /**
             * An int here, matching the int id that GoodsDetailEvent carries.
             */
            private int id;
            private String title;
            private String description;
            private String gamename;
            private String nickname;
            private String servername;
            /**
             * Text, not a number; parse it before any sum or comparison.
             */
            private String total_price;
            /**
             * Defaults to 0, which none of the listed states uses.
             */
            private int status;
            private List<String> image;
            /**
             * order_id and payway are strings and stay null until set.
             */
            private String order_id;
            /**
             * A long, wide enough for values past the int range.
             */
            private long create_time;
            private String payway;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getGamename() {
                return gamename;
            }

            public String getNickname() {
                return nickname;
            }

            public String getServername() {
                return servername;
            }

            public String getTotal_price() {
                return total_price;
            }

            public int getStatus() {
                return status;
            }

            public List<String> getImage() {
                return image;
            }

            public String getOrder_id() {
                return order_id;
            }

            public long getCreate_time() {
                return create_time;
            }

            public String getPayway() {
                return payway;
            }
        }
    }
}
