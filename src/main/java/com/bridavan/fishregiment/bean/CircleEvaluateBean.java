/*
 * Holds the post at the head of a comment list. It is shaped like a feed row but without ids,
 * counts or flags, and has getters only.
 */
package com.bridavan.fishregiment.bean;

import java.util.List;

/**
 * The post shown above its comments.
 */
public class CircleEvaluateBean {
    private String headimgurl;
    private String nickname;
    private String create_at;
    private String content;
    private String address;
    /**
     * Each image is an object with a file field, not a bare string, so callers read getFile() for
     * each one.
     */
    private List<ImgData> img;
    private String video;
    private String cover_img;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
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

    /**
     * One image of the post.
     */
    public static class ImgData {
        private String file;

        public String getFile() {
            return file;
        }
    }
}
