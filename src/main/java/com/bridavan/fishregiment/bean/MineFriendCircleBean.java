/*
 * Holds a user's profile page as read from a reply: the profile head in user_user, a number in
 * count and one page of posts in circle. The classes only carry data. Each getter returns the
 * stored reference, so a list it hands out is the bean's own list, and changes to that list show
 * in the bean.
 */
package com.bridavan.fishregiment.bean;

import java.util.List;

/**
 * A user's home page: profile counts and one page of their posts.
 */
public class MineFriendCircleBean {
    private UserInfo user_user;
    private int count;
    private List<FriendCircle> circle;

    public UserInfo getUser_user() {
        return user_user;
    }

    public int getCount() {
        return count;
    }

    /**
     * This field has no initializer, so it stays null until something fills it; check for null
     * before iterating.
     */
    public List<FriendCircle> getCircle() {
        return circle;
    }

    /**
     * The profile head. is_attentionnum is 1 when I follow this user.
     */
    public static class UserInfo {
        private String headimgurl;
        private String nickname;
        /**
         * The three profile counts are text, so arithmetic on them needs Integer.parseInt first.
         * is_attentionnum, below, is the only int here.
         */
        private String circlecount;
        private String attentionnum;
        private String followernum;
        private int is_attentionnum;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCirclecount() {
            return circlecount;
        }

        public String getAttentionnum() {
            return attentionnum;
        }

        public String getFollowernum() {
            return followernum;
        }

        public int getIs_attentionnum() {
            return is_attentionnum;
        }
    }

    /**
     * One post. url_type 1 means images, else video; status "2" means closed.
     */
    public static class FriendCircle {
        private String circle_id;
        private String add_time;
        private String content;
        private String status;
        /**
         * url_type is an int and status is a String, so url_type is compared with == 1 and status
         * with "2".equals(getStatus()). Using == on the String would compare references.
         */
        private int url_type;
        /**
         * Which fields a caller reads follows url_type: img_url and url_count for the image case,
         * cover_img_url and video_url otherwise.
         */
        private List<String> img_url;
        private String url_count;
        private String cover_img_url;
        private String video_url;

        public String getCircle_id() {
            return circle_id;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getContent() {
            return content;
        }

        public String getStatus() {
            return status;
        }

        public int getUrl_type() {
            return url_type;
        }

        public List<String> getImg_url() {
            return img_url;
        }

        public String getUrl_count() {
            return url_count;
        }

        public String getCover_img_url() {
            return cover_img_url;
        }

        public String getVideo_url() {
            return video_url;
        }
    }
}
