package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * Only the data part is decoded (user/goods/list).
 */
public class GoodsBeanList {

    public static class DataBean {
        /**
         * Null when the response has no list.
         */
        private List<Goods> list;

        public List<Goods> getList() {
            return list;
        }
    }
}
