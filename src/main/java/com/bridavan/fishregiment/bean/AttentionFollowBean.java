/*
 * Holds the parsed reply for a follow list: an int count and the users on this page. Every field
 * is read-only except is_attention, which has a setter so the local copy can be changed to match a
 * follow or unfollow.
 */
package com.bridavan.fishregiment.bean;

import java.util.List;

/**
 * One page of the users I follow, or of my followers.
 */
public class AttentionFollowBean {
    private int count;
    private List<MyData> data;

    public int getCount() {
        return count;
    }

    public List<MyData> getData() {
        return data;
    }

    /**
     * One user; is_attention is 1 when I follow them.
     */
    public static class MyData {
        private String user_user_id;
        private String nickname;
        private String ytno;
        private String headimgurl;
        /**
         * Kept as an int, so code compares it with == 1, not with a string.
         */
        private int is_attention;

        public String getUser_user_id() {
            return user_user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getYtno() {
            return ytno;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public int getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(int is_attention) {
            this.is_attention = is_attention;
        }
    }
}
