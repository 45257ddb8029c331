package com.bridavan.fishregiment.bean;

/**
 * One video of a fishing place or black pit; is_new is 1 until watched.
 */
public class VideoBean {
    private String video_id;
    private String video_img;
    private String video_url;
    private int is_new;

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

    /**
     * Lets a list clear the new mark locally after watching, without reloading.
     */
    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }
}
