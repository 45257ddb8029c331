/*
 * Carries one order's full detail as plain text fields, with getters only and no logic. It covers
 * ids and status, money amounts, schedule times, the holder's name, ID number and phone,
 * insurance, payment, a QR code and the timestamps of later order steps. Money amounts are
 * strings, so sums or comparisons need parsing first, for example new BigDecimal(getPay_money()).
 */
package com.bridavan.fishregiment.bean;

/**
 * One order with everything the order screens show. type "1" is a fishing place; pay_type "1"
 * is balance and "2" WeChat; is_insurance "1" means insured.
 */
public class OrderDetailBean {
    private String order_id;
    private String store_id;
    private String type;
    private String order_status;
    private String code;
    private String product_name;
    private String label_name;
    /**
     * There are four money fields, all text. None is derived from another here, so each should be
     * shown as given rather than recomputed from the rest.
     */
    private String product_money;
    private String order_money;
    private String pay_money;
    private String discounts_money;
    private String fish_type;
    private String address;
    private String begin_time;
    private String end_time;
    /**
     * The event day and time arrive as two separate strings, unlike MineOrderBean.OrderData, which
     * has a single event_date.
     */
    private String product_event_date;
    private String product_event_time;
    private String add_time;
    /**
     * name, idcard and mobile are personal data; keep them out of logs and error messages.
     */
    private String name;
    private String idcard;
    private String mobile;
    private String is_insurance;
    private String insurance_price;
    private String insurance_day;
    private String insurance_money;
    /**
     * pay_type is text, so a null or any value other than "1" or "2" matches neither payment
     * branch when compared with equals.
     */
    private String pay_type;
    private String pay_time;
    private String qrcode;
    private String qrno;
    /**
     * Each step time (transfer, accept, cancel, close) is kept as the reply's text, with no
     * parsing or ordering check.
     */
    private String transfer_time;
    private String nickname;
    private String accept_time;
    private String cancel_time;
    private String close_time;
    private String is_show_makeover;
    private String is_show_bigfish;
    /**
     * is_show_uploadpk is a String while is_upload_pk below is an int. The first is checked with
     * equals and the second with ==.
     */
    private String is_show_uploadpk;
    private int is_upload_pk;
    private String harvest;
    private String harvest_img;

    public String getOrder_id() {
        return order_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getType() {
        return type;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getCode() {
        return code;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getLabel_name() {
        return label_name;
    }

    public String getProduct_money() {
        return product_money;
    }

    public String getOrder_money() {
        return order_money;
    }

    public String getPay_money() {
        return pay_money;
    }

    public String getDiscounts_money() {
        return discounts_money;
    }

    public String getFish_type() {
        return fish_type;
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

    public String getProduct_event_date() {
        return product_event_date;
    }

    public String getProduct_event_time() {
        return product_event_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getName() {
        return name;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIs_insurance() {
        return is_insurance;
    }

    public String getInsurance_price() {
        return insurance_price;
    }

    public String getInsurance_day() {
        return insurance_day;
    }

    public String getInsurance_money() {
        return insurance_money;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getQrno() {
        return qrno;
    }

    public String getTransfer_time() {
        return transfer_time;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAccept_time() {
        return accept_time;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public String getClose_time() {
        return close_time;
    }

    public String getIs_show_makeover() {
        return is_show_makeover;
    }

    public String getIs_show_bigfish() {
        return is_show_bigfish;
    }

    public String getIs_show_uploadpk() {
        return is_show_uploadpk;
    }

    public int getIs_upload_pk() {
        return is_upload_pk;
    }

    public String getHarvest() {
        return harvest;
    }

    public String getHarvest_img() {
        return harvest_img;
    }
}
