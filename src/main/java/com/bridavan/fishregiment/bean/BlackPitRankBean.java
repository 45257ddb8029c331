/*
 * Carries one ranking page together with its activity and the activity's cities, so a single reply
 * fills both the header and the list. Counts and ranks come as text, and every nested class has
 * getters only.
 */
package com.bridavan.fishregiment.bean;

import java.util.List;

/**
 * One page of the black-pit catch ranking with the running activity and its cities.
 */
public class BlackPitRankBean {
    private Extra activity;
    private List<OtherCity> city_info;
    /**
     * count, rank_num and rank_start_page are text, so any paging arithmetic on them needs parsing
     * first, for example "20" to 20.
     */
    private String count;
    private String rank_num;
    private String rank_start_page;
    private List<BlackPitRankData> data;

    public Extra getActivity() {
        return activity;
    }

    public List<OtherCity> getCity_info() {
        return city_info;
    }

    public String getCount() {
        return count;
    }

    public String getRank_num() {
        return rank_num;
    }

    public String getRank_start_page() {
        return rank_start_page;
    }

    public List<BlackPitRankData> getData() {
        return data;
    }

    /**
     * The activity: area_type "1" is nationwide, content its HTML rules, amount the prize.
     */
    public static class Extra {
        /**
         * Text, so it is tested with "1".equals(area_type); a null or any other value is not the
         * nationwide case.
         */
        private String area_type;
        private String content;
        private String amount;

        public String getArea_type() {
            return area_type;
        }

        public String getContent() {
            return content;
        }

        public String getAmount() {
            return amount;
        }
    }

    /**
     * A city the activity runs in.
     */
    public static class OtherCity {
        private String city_name;

        public String getCity_name() {
            return city_name;
        }
    }

    /**
     * One ranked angler.
     */
    public static class BlackPitRankData {
        /**
         * rank and weight are text as sent, so rows can show them without reformatting.
         */
        private String rank;
        private String nickname;
        private String headimgurl;
        private String weight;

        public String getRank() {
            return rank;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getWeight() {
            return weight;
        }
    }
}
