package com.bridavan.fishregiment.bean;

/**
 * What the black-pit order form starts from: the buyer's saved details and the session.
 */
public class BlackPitConfrimBean {
    /**
     * Either part is null when the reply lacks it.
     */
    private UserInfos userInfo;
    private ProductData productData;

    public UserInfos getUserInfo() {
        return userInfo;
    }

    public ProductData getProductData() {
        return productData;
    }

    /**
     * The buyer's saved details; an empty user_name means none.
     */
    public static class UserInfos {
        /**
         * Also null when the key is missing; treat that like empty.
         */
        private String user_name;
        private String idcard;
        private String mobile;

        public String getUser_name() {
            return user_name;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getMobile() {
            return mobile;
        }
    }

    /**
     * The session's date and times.
     */
    public static class ProductData {
        private String event_date;
        /**
         * The field name must stay spelled as the reply's key, or the value stops arriving.
         */
        private String event_statr_time;
        private String event_end_time;

        public String getEvent_date() {
            return event_date;
        }

        public String getEvent_statr_time() {
            return event_statr_time;
        }

        public String getEvent_end_time() {
            return event_end_time;
        }
    }
}
