/*
 * Holds one claim's parsed reply as text fields with getters only, so screens read it but never
 * change it. Every value, including weight, money and times, is a String, so any arithmetic or
 * time formatting means parsing first.
 */
package com.bridavan.fishregiment.bean;

/**
 * One big-fish reward claim and its review. status "1" merchant review, "2" merchant rejected,
 * "3"/"4" platform review, "5" platform rejected, "6" awarded.
 */
public class BigFishDetailBean {
    /**
     * weight and the money fields are text, so comparing or adding them needs parsing, for example
     * "2.5" to 2.5.
     */
    private String add_time;
    private String fish_type;
    private String weight;
    private String content;
    private String address;
    private String begin_time;
    private String end_time;
    private String order_product_name;
    private String order_product_type;
    private String product_money;
    private String order_product_label;
    private String cover_img_url;
    private String video_url;
    /**
     * A text code, so it is compared with equals against the listed strings, such as
     * "6".equals(status), never with ==.
     */
    private String status;
    /**
     * By their names, store_examine_time with reason and admin_examine_time with admin_reason sit
     * beside the merchant and platform steps of status.
     */
    private String store_examine_time;
    private String reason;
    private String admin_examine_time;
    private String admin_reason;
    private String reward_time;
    private String reward_money;

    public String getAdd_time() {
        return add_time;
    }

    public String getFish_type() {
        return fish_type;
    }

    public String getWeight() {
        return weight;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getOrder_product_name() {
        return order_product_name;
    }

    public String getOrder_product_type() {
        return order_product_type;
    }

    public String getProduct_money() {
        return product_money;
    }

    public String getOrder_product_label() {
        return order_product_label;
    }

    public String getCover_img_url() {
        return cover_img_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getStatus() {
        return status;
    }

    public String getStore_examine_time() {
        return store_examine_time;
    }

    public String getReason() {
        return reason;
    }

    public String getAdmin_examine_time() {
        return admin_examine_time;
    }

    public String getAdmin_reason() {
        return admin_reason;
    }

    public String getReward_time() {
        return reward_time;
    }

    public String getReward_money() {
        return reward_money;
    }
}
