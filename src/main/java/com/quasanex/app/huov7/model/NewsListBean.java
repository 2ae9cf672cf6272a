/*
 * Mirrors a news list reply: data wraps a count and one page of entries, each with a title and a
 * create_time number. There are no setters, so values come only from whatever fills the fields
 * directly.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class NewsListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private long create_time;

            public String getTitle() {
                return title;
            }

            public long getCreate_time() {
                return create_time;
            }
        }
    }
}
