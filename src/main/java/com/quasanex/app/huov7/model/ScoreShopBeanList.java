/*
 * BaseModel subclass whose data holds a Goods list plus a separate count, read through getters
 * only.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class ScoreShopBeanList extends BaseModel {
    private ScoreShopData data;

    public ScoreShopData getData() {
        return data;
    }

    public static class ScoreShopData {
        private int count;
        private List<Goods> list;

        /**
         * Stored apart from list, so it need not equal the list's size.
         */
        public int getCount() {
            return count;
        }

        public List<Goods> getList() {
            return list;
        }
    }
}
