package com.bridavan.fishregiment.bean;

/**
 * A black pit's session on one day; seats_num "0" means the day is full.
 */
public class BlackProductCalendarBean {
    private String event_date;
    /**
     * Text, so "full" is equals("0"), not a numeric comparison.
     */
    private String seats_num;
    private String price;
    private String product_id;

    public String getEvent_date() {
        return event_date;
    }

    public String getSeats_num() {
        return seats_num;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct_id() {
        return product_id;
    }
}
