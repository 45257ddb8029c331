/*
 * Holds one product entry, filled entirely through its eight-argument constructor, with setters to
 * change fields afterwards. Name, type, introduction, price, tip and start time are plain strings.
 * The purchase state is a boolean and the remaining quantity is an int.
 */
package com.bridavan.fishregiment.bean;

/**
 * 类描述:假数据
 */
public class ProductFakeData {
    private String shopName;
    private String shopType;
    private String shopIntroduce;
    private String shopPrice;
    private String shopTip;
    private String shopStartTime;
    private boolean isBuy;
    /**
     * A plain int with no range check: setRemainCount and the constructor accept negative values
     * as given.
     */
    private int remainCount;

    /**
     * The arguments are positional and the first six are all Strings, so swapping two compiles
     * silently. Keep the order shopName, shopType, shopIntroduce, shopPrice, shopTip,
     * shopStartTime.
     */
    public ProductFakeData(String shopName, String shopType, String shopIntroduce, String shopPrice, String shopTip, String shopStartTime, boolean isBuy, int remainCount) {
        this.shopName = shopName;
        this.shopType = shopType;
        this.shopIntroduce = shopIntroduce;
        this.shopPrice = shopPrice;
        this.shopTip = shopTip;
        this.shopStartTime = shopStartTime;
        this.isBuy = isBuy;
        this.remainCount = remainCount;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getShopIntroduce() {
        return shopIntroduce;
    }

    public void setShopIntroduce(String shopIntroduce) {
        this.shopIntroduce = shopIntroduce;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getShopTip() {
        return shopTip;
    }

    public void setShopTip(String shopTip) {
        this.shopTip = shopTip;
    }

    public String getShopStartTime() {
        return shopStartTime;
    }

    public void setShopStartTime(String shopStartTime) {
        this.shopStartTime = shopStartTime;
    }

    /**
     * The boolean accessors are named isBuy and setBuy, so bean-style tools see a property called
     * buy rather than isBuy.
     */
    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }
}
