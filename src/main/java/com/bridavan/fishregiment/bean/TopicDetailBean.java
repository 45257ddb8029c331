/*
 * Holds one hot topic's id, title, a count and its list of videos. Each Video carries its own ids,
 * URLs, counters, title and like flag. Values are stored exactly as given: look and good stay
 * strings, while number and is_good are ints. Video is an inner class, so each instance needs an
 * enclosing TopicDetailBean.
 */
package com.bridavan.fishregiment.bean;

import java.util.List;

public class TopicDetailBean {

    /*
     circle_hot_topic_id	string	话题id
    title	string	话题标题
    video	object	 -
        video[].video_id	string	视频ID
        video[].sort	string	视频排序
        video[].video_url	string	视频播放地址
        video[].cover_img	string	视频封面
        video[].look	string	浏览量
        video[].share_url	string	视频分享地址
        video[].good	string	点赞量
     */

    private String circle_hot_topic_id;
    private String title;
    /**
     * An int field not listed in the key table above, reading 0 if never set.
     */
    private int number;
    /**
     * Null until set, since no empty-list default is given.
     */
    private List<Video> video;

    public String getCircle_hot_topic_id() {
        return circle_hot_topic_id;
    }

    public void setCircle_hot_topic_id(String circle_hot_topic_id) {
        this.circle_hot_topic_id = circle_hot_topic_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Video> getVideo() {
        return video;
    }

    public void setVideo(List<Video> video) {
        this.video = video;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Inner (non-static) class, so an instance needs an enclosing TopicDetailBean, for example
     * outer.new Video().
     */
    public class Video {

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        private String share_url;

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        private String cover_img;
        private String video_id;
        private String sort;
        /**
         * Exposed through getVideUrl and setVideUrl, so bean-property tools call it videUrl while
         * field-based tools see video_url.
         */
        private String video_url;
        /**
         * View and like counts are strings here, so parse them before comparing or summing.
         */
        private String look;
        private String good;
        /**
         * Each Video has its own title, separate from the topic's title field.
         */
        private String title;

        public String getVideUrl() {
            return video_url;
        }

        public void setVideUrl(String video_url) {
            this.video_url = video_url;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getLook() {
            return look;
        }

        public void setLook(String look) {
            this.look = look;
        }

        public String getGood() {
            return good;
        }

        public void setGood(String good) {
            this.good = good;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIs_good() {
            return is_good;
        }

        public void setIs_good(int is_good) {
            this.is_good = is_good;
        }

        /**
         * The only int field in Video, reading 0 when never set.
         */
        private int is_good;
    }
}
