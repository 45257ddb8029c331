/*
 * Splits a place's videos into two HistoryData groups, new_data and history_data, each with its
 * own count and list of VideoData. Only is_praise and praise_number have setters. A like can
 * therefore be shown by changing them in place without reloading, but such a change lives only in
 * this object.
 */
package com.bridavan.fishregiment.bean;

import java.util.List;

/**
 * A place's videos: the new ones and one page of the older ones.
 */
public class VideoListBean {
    private HistoryData new_data;
    private HistoryData history_data;

    public HistoryData getNew_data() {
        return new_data;
    }

    public HistoryData getHistory_data() {
        return history_data;
    }

    /**
     * A list of videos; count is the total.
     */
    public static class HistoryData {
        /**
         * count is the group's total while data holds only the loaded items; for example, a count
         * of 25 with 10 items in data leaves 15 not yet loaded.
         */
        private int count;
        private List<VideoData> data;

        public int getCount() {
            return count;
        }

        public List<VideoData> getData() {
            return data;
        }
    }

    /**
     * One video. is_new is 1 until watched; is_praise "1" when I liked it; praise_number is a count as text.
     */
    public static class VideoData {
        private String video_id;
        private String video_img;
        private String video_url;
        /**
         * is_new is an int here, and unlike in VideoBean there is no setter, so a watched mark
         * cannot be cleared in this object.
         */
        private int is_new;
        private String add_time;
        private String play_number;
        private String video_duration;
        /**
         * praise_number is text, so a local like parses it, adds one and stores the result back as
         * text (for example "12" becomes "13"), then sets is_praise to "1".
         */
        private String praise_number;
        private String is_praise;
        private String html_url;
        private String store_name;

        public String getVideo_id() {
            return video_id;
        }

        public String getVideo_img() {
            return video_img;
        }

        public String getVideo_url() {
            return video_url;
        }

        public int getIs_new() {
            return is_new;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getPlay_number() {
            return play_number;
        }

        public String getVideo_duration() {
            return video_duration;
        }

        public String getPraise_number() {
            return praise_number;
        }

        public void setPraise_number(String praise_number) {
            this.praise_number = praise_number;
        }

        public String getIs_praise() {
            return is_praise;
        }

        public void setIs_praise(String is_praise) {
            this.is_praise = is_praise;
        }

        public String getHtml_url() {
            return html_url;
        }

        public String getStore_name() {
            return store_name;
        }
    }
}
