/*
 * Holds one feed page: a total as text and the posts, each with its author, body, media and
 * interaction state. Setters exist only for good, share, is_good and is_attention, the values a
 * like, share or follow changes, so a row can be updated in place. count is text, so comparing it
 * with the number of rows loaded means parsing it first.
 */
package com.bridavan.fishregiment.bean;

import java.util.List;

/**
 * One page of fishing-circle posts; count is the total, as numeric text.
 */
public class CircleRecommondBean {
    private String count;
    private List<ListData> data;

    public String getCount() {
        return count;
    }

    public List<ListData> getData() {
        return data;
    }

    /**
     * One post. file_type is "" (text), "img" or "video"; good and share are counts as text;
     * is_good and is_attention are 1 or 0.
     */
    public static class ListData {
        private String circle_id;
        private String user_id;
        private String nickname;
        private String headimgurl;
        private String create_at;
        private String address;
        private String content;
        /**
         * Decides which media fields apply: by their names, img for "img", video with cover_img
         * for "video", and neither for "".
         */
        private String file_type;
        private List<ImgData> img;
        private String video;
        private String cover_img;
        /**
         * Text, so a new count is made by parsing, adjusting and storing a new string through
         * setGood; for example "12" becomes "13".
         */
        private String good;
        private String mess_num;
        private String share;
        /**
         * Kept as ints, so they are compared with 1 and set with setIs_good or setIs_attention,
         * unlike the text counts.
         */
        private int is_good;
        private int is_attention;
        private String share_url;

        public String getCircle_id() {
            return circle_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getCreate_at() {
            return create_at;
        }

        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }

        public String getFile_type() {
            return file_type;
        }

        public List<ImgData> getImg() {
            return img;
        }

        public String getVideo() {
            return video;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getGood() {
            return good;
        }

        public void setGood(String good) {
            this.good = good;
        }

        public String getMess_num() {
            return mess_num;
        }

        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public int getIs_good() {
            return is_good;
        }

        public void setIs_good(int is_good) {
            this.is_good = is_good;
        }

        public int getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(int is_attention) {
            this.is_attention = is_attention;
        }

        public String getShare_url() {
            return share_url;
        }
    }

    /**
     * One image of a post.
     */
    public static class ImgData {
        /**
         * Same shape as CircleEvaluateBean.ImgData but a separate type, so the two lists cannot be
         * passed for one another.
         */
        private String file;

        public String getFile() {
            return file;
        }
    }
}
