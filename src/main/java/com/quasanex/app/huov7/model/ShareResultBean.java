/*
 * Mirrors a share reply: data, a DateBean, carries the link, title and text to share, a share id,
 * and counts kept as strings, plus an ItgBean with the points rebate. Nothing here converts or
 * checks these values; each getter returns its field as stored, which may be null when the reply
 * lacks it.
 */
package com.quasanex.app.huov7.model;

public class ShareResultBean {
    private DateBean data;

    public DateBean getData() {
        return data;
    }

    /**
     * Share statistics and the link to share; also posted on EventBus.
     */
    public static class DateBean {
        private String url;
        private String title;
        private String sharetext;
        private String shareid;
        /**
         * sharetotal and memcnt are counts held as text, so callers must parse them before doing
         * any arithmetic.
         */
        private String sharetotal;
        private String memcnt;
        private ItgBean itg;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getSharetext() {
            return sharetext;
        }

        public String getShareid() {
            return shareid;
        }

        public String getSharetotal() {
            return sharetotal;
        }

        public String getMemcnt() {
            return memcnt;
        }

        public ItgBean getItg() {
            return itg;
        }

        /**
         * Points rule: rebate is the multiplier shown as "N倍".
         */
        public static class ItgBean {
            private String rebate;

            public String getRebate() {
                return rebate;
            }
        }
    }
}
