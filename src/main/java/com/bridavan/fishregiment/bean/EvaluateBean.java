/*
 * Holds one page of reviews: an int total and the rows, each with its author, text, time and
 * images.
 */
package com.bridavan.fishregiment.bean;

import java.util.List;

/**
 * One page of reviews.
 */
public class EvaluateBean {
    private int count;
    private List<EvaluateData> data;

    public int getCount() {
        return count;
    }

    public List<EvaluateData> getData() {
        return data;
    }

    /**
     * One review; add_time is a Unix time.
     */
    public static class EvaluateData {
        private String headimgurl;
        private String nickname;
        /**
         * Text, so showing it means parsing it first; a Unix time in seconds such as 1600000000
         * becomes milliseconds for java.util.Date when multiplied by 1000.
         */
        private String add_time;
        private String content;
        /**
         * Images as bare strings, unlike the file-wrapped images of the circle beans.
         */
        private List<String> imgList;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImgList() {
            return imgList;
        }
    }
}
