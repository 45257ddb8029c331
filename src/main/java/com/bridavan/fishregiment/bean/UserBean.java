/*
 * Holds a user's profile and account summary: identity strings, nickname and avatar, balance and
 * points as strings, and five int counters. Accessors only read and write fields, and no value is
 * validated or derived.
 */
package com.bridavan.fishregiment.bean;

public class UserBean {

    /**
     * The identity fields are all strings and stay null until set.
     */
    private String mobile;
    private String ytno;
    private String user_user_id;
    private String nickname;
    private String headimgurl;
    /**
     * Balance and points stay as strings, so their format and precision are whatever was stored.
     * Parse them before any arithmetic.
     */
    private String balance_money;
    private String accumulate_point;
    /**
     * The five int counters default to 0 when never set, so a missing count cannot be told apart
     * from a real zero.
     */
    private int couponnum;
    private int collectionnum;
    private int nopaynum;
    private int noconsumenum;
    private int nocommentnum;

    public String getYtno() {
        return ytno;
    }

    public void setYtno(String ytno) {
        this.ytno = ytno;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUser_user_id() {
        return user_user_id;
    }

    public void setUser_user_id(String user_user_id) {
        this.user_user_id = user_user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getBalance_money() {
        return balance_money;
    }

    public void setBalance_money(String balance_money) {
        this.balance_money = balance_money;
    }

    public String getAccumulate_point() {
        return accumulate_point;
    }

    public void setAccumulate_point(String accumulate_point) {
        this.accumulate_point = accumulate_point;
    }

    public int getCouponnum() {
        return couponnum;
    }

    public void setCouponnum(int couponnum) {
        this.couponnum = couponnum;
    }

    public int getCollectionnum() {
        return collectionnum;
    }

    public void setCollectionnum(int collectionnum) {
        this.collectionnum = collectionnum;
    }

    public int getNopaynum() {
        return nopaynum;
    }

    public void setNopaynum(int nopaynum) {
        this.nopaynum = nopaynum;
    }

    public int getNoconsumenum() {
        return noconsumenum;
    }

    public void setNoconsumenum(int noconsumenum) {
        this.noconsumenum = noconsumenum;
    }

    public int getNocommentnum() {
        return nocommentnum;
    }

    public void setNocommentnum(int nocommentnum) {
        this.nocommentnum = nocommentnum;
    }
}
