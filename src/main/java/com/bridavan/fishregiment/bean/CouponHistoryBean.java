/*
 * Flat record of one coupon entry with six String fields: user_coupon_id, name, fill, subtract,
 * usetype and end_time. Getters return the stored reference and setters replace it, with no
 * parsing or checks. Every field is null until set, and fill and subtract must be converted by
 * callers before any arithmetic.
 */
package com.bridavan.fishregiment.bean;

public class CouponHistoryBean {
    private String user_coupon_id;
    private String name;
    private String fill;
    private String subtract;
    private String usetype;
    private String end_time;

    public String getUser_coupon_id() {
        return user_coupon_id;
    }

    public void setUser_coupon_id(String user_coupon_id) {
        this.user_coupon_id = user_coupon_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFill() {
        return fill;
    }

    public void setFill(String fill) {
        this.fill = fill;
    }

    public String getSubtract() {
        return subtract;
    }

    public void setSubtract(String subtract) {
        this.subtract = subtract;
    }

    public String getUsetype() {
        return usetype;
    }

    public void setUsetype(String usetype) {
        this.usetype = usetype;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
