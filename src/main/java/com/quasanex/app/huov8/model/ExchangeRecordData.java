package com.quasanex.app.huov8.model;

import java.io.Serializable;
import java.util.List;

public class ExchangeRecordData {
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One goods exchange. shippingstatus: 1 not shipped, 2 shipped, 3 failed; is_real: 1 virtual,
     * 2 physical. Serializable because it is passed to the detail screen as an extra. As a points
     * spend (收支明细) it has goodsname or ptb_cnt (platform coins bought).
     */
    public static class ListBean implements Serializable {
        /**
         * Every field is a String or a primitive, so the whole bean can go into an extra; a new
         * field must also be Serializable.
         */
        private String order_id;
        /**
         * In a points spend record, either this or ptb_cnt is set; check for null before showing
         * the goods name.
         */
        private String goodsname;
        /**
         * The quantity is text, not a number; parse it before doing any math.
         */
        private String num;
        private int integral;
        private int ptb_cnt;
        private long create_time;
        /**
         * 1 not shipped, 2 shipped, 3 failed; other values have no meaning here.
         */
        private int shippingstatus;
        /**
         * 1 virtual, 2 physical; address and mobile only apply to physical goods.
         */
        private int is_real;
        private String address;
        private String mobile;
        private String note;

        public String getOrder_id() {
            return order_id;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getNum() {
            return num;
        }

        public int getIntegral() {
            return integral;
        }

        public int getPtb_cnt() {
            return ptb_cnt;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getShippingstatus() {
            return shippingstatus;
        }

        public int getIs_real() {
            return is_real;
        }

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNote() {
            return note;
        }
    }
}
