package com.bridavan.fishregiment.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date parsing and formatting for the server's date fields: "yyyy-MM-dd" text, or a Unix time
 * in seconds (milliseconds when 13 digits long), as TimeUtil.timestamp2Date reads it.
 */
public class DateUtil {

    /**
     * Parses "yyyy-MM-dd" (anything after the date is ignored); null when it does not parse.
     */
    public static Date parseDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            // A new formatter on each call, because SimpleDateFormat is not thread-safe. It is
            // lenient and uses the default time zone, so "2020-13-01" parses as 2021-01-01.
            return new SimpleDateFormat("yyyy-MM-dd").parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * A coupon's end_time as "yyyy-MM-dd"; text that is neither a timestamp nor a date is shown as
     * it is.
     */
    public static String parseStringDate(String time) {
        Date date = toDate(time);
        // Null or empty time gives "". Unreadable text is returned unchanged.
        return date == null ? (time == null ? "" : time) : format(date, "yyyy-MM-dd");
    }

    /**
     * Year, month and day separated by single spaces ("2020 5 7"), or "" when the time can't be read.
     */
    public static String fetchDate(String addTime) {
        Date date = toDate(addTime);
        return date == null ? "" : format(date, "yyyy M d");
    }

    private static Date toDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        if (TextUtils.isDigitsOnly(time)) {
            long value = Long.parseLong(time);
            // Only exactly 13 digits count as milliseconds. "1588809600" becomes 1588809600000 ms,
            // while "1588809600000" is used as is.
            return new Date(time.length() == 13 ? value : value * 1000L);
        }
        return parseDate(time);
    }
}
