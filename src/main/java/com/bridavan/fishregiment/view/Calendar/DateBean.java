package com.bridavan.fishregiment.view.Calendar;

import java.util.Date;

/**
 * One cell of the calendar grids: a month header or a day (a placeholder is a day with no date).
 * A new cell is a day cell, since day cells and placeholders never set their type.
 */
public class DateBean {
    public static final int item_type_day = 1;
    public static final int item_type_month = 2;

    public static final int ITEM_STATE_NORMAL = 0;
    public static final int ITEM_STATE_DISABLE = 1;
    public static final int ITEM_STATE_SELECTED = 2;
    /** A day that has a bookable value (price and places) attached. */
    public static final int ITEM_VALUE = 3;

    /**
     * Placeholders and day cells keep this default; only month headers are set to item_type_month.
     */
    private int itemType = item_type_day;
    /**
     * Holds one of the ITEM_STATE_* values or ITEM_VALUE.
     */
    private int itemState = ITEM_STATE_NORMAL;
    /**
     * null for month headers and placeholders; DatePopupNewWindow tells real days from them by
     * this.
     */
    private Date date;
    private String day;
    private String monthStr;
    /**
     * yyyy-MM-dd, compared as a string, which orders the same way as the dates.
     */
    private String event_date;
    /**
     * price, reception_number and specificationId are set only on days that become ITEM_VALUE.
     */
    private String price;
    private String reception_number;
    private String specificationId;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemState() {
        return itemState;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonthStr() {
        return monthStr;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }

    public String getEvent_date() {
        return event_date;
    }

    public void setEvent_date(String event_date) {
        this.event_date = event_date;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getReception_number() {
        return reception_number;
    }

    public void setReception_number(String reception_number) {
        this.reception_number = reception_number;
    }

    public String getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(String specificationId) {
        this.specificationId = specificationId;
    }
}
