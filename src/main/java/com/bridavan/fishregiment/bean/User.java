/*
 * Keeps the signed-in user and device state in one eagerly created instance that every caller
 * reads and changes through getInstance(). The accessors are plain getters and setters with no
 * locking, so writes from different threads are not coordinated. user_user_id starts as "" rather
 * than null, so a sign-in check can call isEmpty() on it without a null test. All other strings
 * start as null.
 */
package com.bridavan.fishregiment.bean;

/**
 * The signed-in user and this device, shared app-wide through getInstance(). The login reply is
 * parsed into a User too, and it is saved under "user_info" and restored at start. An empty
 * user_user_id means nobody is signed in. province, city, cityCode and district are the chosen
 * city; latitude, longtitude, locationCity and locationProvince the located position.
 */
public class User {
    /**
     * This instance is created when the class loads. No constructor is declared, so the implicit
     * public one lets other User objects exist. Values parsed into such an object do not reach
     * this shared instance unless they are copied field by field.
     */
    private static final User instance = new User();

    private String equipmentno;
    private String user_user_id = "";
    private String nickname;
    private String headimgurl;
    private String phone;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    /**
     * latitude and longtitude are text and are null until set, so they need a null check and
     * Double.parseDouble before any distance calculation.
     */
    private String latitude;
    private String longtitude;
    private String locationCity;
    private String locationProvince;
    /**
     * This flag is separate from the coordinates. Setting latitude or longtitude does not change
     * it, so callers must keep the two in step.
     */
    private boolean hasLocation;

    public String getEquipmentno() {
        return equipmentno;
    }

    public void setEquipmentno(String equipmentno) {
        this.equipmentno = equipmentno;
    }

    public String getUser_user_id() {
        return user_user_id;
    }

    /**
     * Passing null here replaces the non-null start value, after which an isEmpty() check on the
     * id would throw NullPointerException.
     */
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(String longtitude) {
        this.longtitude = longtitude;
    }

    public String getLocationCity() {
        return locationCity;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }

    public String getLocationProvince() {
        return locationProvince;
    }

    public void setLocationProvince(String locationProvince) {
        this.locationProvince = locationProvince;
    }

    public boolean isHasLocation() {
        return hasLocation;
    }

    public void setHasLocation(boolean hasLocation) {
        this.hasLocation = hasLocation;
    }

    /**
     * Returns the same object on every call.
     */
    public static User getInstance() {
        return instance;
    }
}
