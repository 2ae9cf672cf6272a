/*
 * Response wrapper for gift lists: data holds GiftListItem entries and a count, in the same shape
 * as GameBeanList.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class GiftBeanList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<GiftListItem> list;

        public int getCount() {
            return count;
        }

        public List<GiftListItem> getList() {
            return list;
        }
    }
}
