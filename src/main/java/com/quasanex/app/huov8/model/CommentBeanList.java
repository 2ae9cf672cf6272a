/*
 * Wraps game comments: data holds the count, the Comment list and the rating figures, all reached
 * only through getters.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

public class CommentBeanList {
    /**
     * No constructor or setter fills any field here, so until something sets them from outside,
     * data and list stay null and the numbers stay 0.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * star1..star5 are the shares (0..1) of each star rating; total_score is the average.
     */
    public static class DataBean {
        /**
         * Held apart from the list and never checked against its size.
         */
        private int count;
        private List<Comment> list;
        private float total_score;
        private float star1;
        private float star2;
        private float star3;
        private float star4;
        private float star5;

        public int getCount() {
            return count;
        }

        public List<Comment> getList() {
            return list;
        }

        public float getTotal_score() {
            return total_score;
        }

        public float getStar1() {
            return star1;
        }

        public float getStar2() {
            return star2;
        }

        public float getStar3() {
            return star3;
        }

        public float getStar4() {
            return star4;
        }

        public float getStar5() {
            return star5;
        }
    }
}
