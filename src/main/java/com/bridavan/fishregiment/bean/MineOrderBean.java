/*
 * Holds one page of the signed-in user's orders as plain data: a count plus rows in data. Each row
 * is an OrderData whose status, type and flags are all strings. Nothing here converts or checks
 * values, so callers compare the text codes themselves.
 */
package com.bridavan.fishregiment.bean;

import java.util.List;

/**
 * One page of my orders.
 */
public class MineOrderBean {
    private int count;
    /**
     * This field has no initializer, so it stays null until something fills it.
     */
    private List<OrderData> data;

    public int getCount() {
        return count;
    }

    public List<OrderData> getData() {
        return data;
    }

    /**
     * One order row. type "1" is a fishing place, anything else a black pit; order_status is 1..9 as
     * text; expiredsecondtime is the seconds left to pay.
     */
    public static class OrderData {
        private String order_id;
        /**
         * order_status is text, so "1".equals(getOrder_status()) is the check. A numeric range
         * test for 1..9 needs a null check and Integer.parseInt first.
         */
        private String order_status;
        private String type;
        private String store_id;
        private String code;
        private String pay_money;
        private String product_name;
        private String labelname;
        private String begin_time;
        private String end_time;
        private String event_date;
        private String expiredtime;
        /**
         * Unlike the other times, which are text, this is a long count of seconds; for example,
         * 900 means fifteen minutes are left to pay.
         */
        private long expiredsecondtime;
        /**
         * The three is_show_ flags are strings, like type, so they are compared with equals
         * against the reply's codes.
         */
        private String is_show_makeover;
        private String is_show_bigfish;
        private String is_show_uploadpk;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getType() {
            return type;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getCode() {
            return code;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getLabelname() {
            return labelname;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getEvent_date() {
            return event_date;
        }

        public String getExpiredtime() {
            return expiredtime;
        }

        public long getExpiredsecondtime() {
            return expiredsecondtime;
        }

        public String getIs_show_makeover() {
            return is_show_makeover;
        }

        public String getIs_show_bigfish() {
            return is_show_bigfish;
        }

        public String getIs_show_uploadpk() {
            return is_show_uploadpk;
        }
    }
}
