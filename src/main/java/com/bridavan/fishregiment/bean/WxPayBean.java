/*
 * Holds the prepay fields that start WeChat Pay for one order. Every field is text, timestamp
 * included, and there are only getters, so the values come only from what fills the fields.
 */
package com.bridavan.fishregiment.bean;

/**
 * WeChat Pay's prepay data for one order.
 */
public class WxPayBean {
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
