/*
 * Home page response: data carries the top banner ads, the text ads and the new-game list, which
 * reuses GameBeanList's DataBean.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class HomePage1Data {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private HometopperBean hometopper;
        private TexthomeBean texthome;
        /**
         * Same shape as a game list response's data, so it carries a count and GameBean entries.
         */
        private GameBeanList.DataBean newgame;

        public HometopperBean getHometopper() {
            return hometopper;
        }

        public TexthomeBean getTexthome() {
            return texthome;
        }

        public GameBeanList.DataBean getNewgame() {
            return newgame;
        }

        /**
         * Top banner ads.
         */
        public static class HometopperBean {
            /**
             * Each entry's type decides what tapping it opens, as AdImage describes.
             */
            private List<AdImage> list;

            public List<AdImage> getList() {
                return list;
            }
        }

        /**
         * Scrolling text ads.
         */
        public static class TexthomeBean {
            private List<AdImage> list;

            public List<AdImage> getList() {
                return list;
            }
        }
    }
}
