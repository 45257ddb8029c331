/*
 * Describes one date entry with a date string, a week string, a millisecond value and two boolean
 * flags that are set after construction. There is no no-argument constructor, so every instance
 * comes from one of the two constructors below.
 */
package com.bridavan.fishregiment.bean;

public class DateBean {
    private String dateTime;
    private long milSecond;
    private String weekStr;
    private boolean isToday;
    private boolean isChecked;

    /**
     * milSecond stays 0 here, so use the three-argument constructor or setMilSecond when the time
     * value matters. isToday and isChecked start false with either constructor.
     */
    public DateBean(String dateTime, String weekStr) {
        this.dateTime = dateTime;
        this.weekStr = weekStr;
    }

    public DateBean(String dateTime, String weekStr, long milSecond) {
        this.dateTime = dateTime;
        this.weekStr = weekStr;
        this.milSecond = milSecond;
    }

    public long getMilSecond() {
        return milSecond;
    }

    public void setMilSecond(long milSecond) {
        this.milSecond = milSecond;
    }

    public boolean isToday() {
        return isToday;
    }

    /**
     * With the isToday/setToday naming, the boolean bean property is today; isChecked/setChecked
     * likewise map to checked.
     */
    public void setToday(boolean today) {
        isToday = today;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getWeekStr() {
        return weekStr;
    }

    public void setWeekStr(String weekStr) {
        this.weekStr = weekStr;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
