/*
 * Pairs a millisecond value with a date string, and setting one never updates the other.
 */
package com.bridavan.fishregiment.bean;

public class TimeBean {

    /**
     * A long that reads 0 until set.
     */
    private long milSecond;
    private String date;

    public long getMilSecond() {
        return milSecond;
    }

    public void setMilSecond(long milSecond) {
        this.milSecond = milSecond;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
