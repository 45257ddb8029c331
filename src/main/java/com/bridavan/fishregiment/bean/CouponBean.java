package com.bridavan.fishregiment.bean;

import java.io.Serializable;
import java.util.List;

/**
 * My coupons with the count of each kind.
 */
public class CouponBean {
    private CouponCountData count;
    private List<CouponData> user_coupon;

    public CouponCountData getCount() {
        return count;
    }

    public List<CouponData> getUser_coupon() {
        return user_coupon;
    }

    /**
     * How many coupons of each kind.
     */
    public static class CouponCountData {
        /**
         * Counts as text; parse them before any arithmetic.
         */
        private String all_count;
        private String fish_count;
        private String black_count;

        public String getAll_count() {
            return all_count;
        }

        public String getFish_count() {
            return fish_count;
        }

        public String getBlack_count() {
            return black_count;
        }
    }

    /**
     * One coupon. fill "0" means no threshold; usetype "1" is any order, "2" fishing places,
     * else black pits. select is the list's choice, not in the reply.
     */
    public static class CouponData implements Serializable {
        /**
         * Serializable, so a coupon can travel in an Intent or Bundle; any field added here must
         * also be serializable, or that breaks.
         */
        private String coupon_id;
        private String user_coupon_id;
        private String name;
        private String subtract;
        /**
         * Compared as text with "0"; subtract and fill are amounts as text.
         */
        private String fill;
        private String end_time;
        /**
         * The else branch takes every value other than "1" and "2", null included.
         */
        private String usetype;
        /**
         * false after every parse; it is serialized along with the coupon.
         */
        private boolean select;

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getUser_coupon_id() {
            return user_coupon_id;
        }

        public String getName() {
            return name;
        }

        public String getSubtract() {
            return subtract;
        }

        public String getFill() {
            return fill;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getUsetype() {
            return usetype;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
