/*
 * Holds one hot topic's id and image string as a plain data holder with no logic.
 */
package com.bridavan.fishregiment.bean;

public class HotTopicBean {

    /*
        circle_hot_topic_id	String	热门话题id
         img	String	热门话题图片
     */

    private String circle_hot_topic_id;
    /**
     * Both fields stay null until their setters are called.
     */
    private String img;

    public String getCircle_hot_topic_id() {
        return circle_hot_topic_id;
    }

    public void setCircle_hot_topic_id(String circle_hot_topic_id) {
        this.circle_hot_topic_id = circle_hot_topic_id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
