/*
 * Static date helpers built on Calendar and SimpleDateFormat, using the device's default time zone
 * and locale. The list builders step a Calendar forward one day at a time and store each formatted
 * label with its epoch milliseconds in a TimeBean. The string helpers parse fixed patterns and
 * return a fixed fallback value on a parse failure instead of throwing. The clock checks parse
 * both sides with the same "HH:mm" pattern, so they compare only the time of day. No state is
 * shared between calls.
 */
package com.bridavan.fishregiment.utils;

import com.bridavan.fishregiment.bean.TimeBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    /**
     *此方法可以获取从今天起 day 天的日期列表
     */
    public static ArrayList<TimeBean> getFutureList(int day){
        // Returns an empty list when day is zero or negative.
        ArrayList<TimeBean> mList = new ArrayList<>();
        for (int i = 0; i < day; i++) {
            // A fresh Calendar on each pass holds the current time of day, so every entry is "now"
            // shifted by i days. With the default lenient Calendar, a day-of-year past the end of
            // the year rolls into the next year.
            Calendar calendar = Calendar.getInstance();// 日历对象
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + i);// 设置为今天之后第 i 天
            Date date = calendar.getTime();
            // The label is month.day followed by the short weekday name in the default locale.
            String dateString = new SimpleDateFormat("MM.dd E").format(date);
            long mils = calendar.getTimeInMillis();
            TimeBean timeBean = new TimeBean();
            timeBean.setMilSecond(mils);
            timeBean.setDate(dateString);
            mList.add(timeBean);
        }
        return mList;
    }

    /**
     * 获取从 startDate 起 day 天的日期
     */
    public static ArrayList<TimeBean> getTagertFutureList(int day ,Date startDate){
        ArrayList<TimeBean> mList = new ArrayList<>();
        // The first entry is startDate itself with its exact time, so a day of zero or less still
        // yields one element.
        Calendar calendar = Calendar.getInstance();// 日历对象
        calendar.setTime(startDate);
        Date date = calendar.getTime();
        String dateString = new SimpleDateFormat("MM.dd E").format(date);

        long mils = calendar.getTimeInMillis();
        TimeBean timeBean = new TimeBean();
        timeBean.setMilSecond(mils);
        timeBean.setDate(dateString);
        mList.add(timeBean);
        for (int i = 1; i < day; i++) {
            // The same Calendar is reused, so each step adds one day to the previous entry; for
            // day 3 the list holds start, start+1 and start+2.
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);// 后移一天
            Date date2 = calendar.getTime();
            String dateString2 = new SimpleDateFormat("MM.dd E").format(date2);
            long mils2 = calendar.getTimeInMillis();
            TimeBean timeBean2 = new TimeBean();
            timeBean2.setMilSecond(mils2);
            timeBean2.setDate(dateString2);
            mList.add(timeBean2);
        }
        return mList;
    }

    /**
     * 获取两个时间差
     * @param startDate yyyy-MM-dd
     * @param endDate yyyy-MM-dd
     */
    public static int getDay(String startDate,String endDate) {
        // Returned as 1 when either string fails to parse.
        int day = 1;
        Date date1 = null;
        Date date2 = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date1 = sdf.parse(endDate);
            date2 = sdf.parse(startDate);
            // Counts whole days between the two midnights, truncated, plus one so the count is
            // inclusive. The same date gives 1, and an end two days after the start gives 3. An
            // end before the start gives zero or less.
            day = (int) ((date1.getTime() - date2.getTime()) / (24 * 60 * 60 * 1000) + 1L);
        } catch (Exception e) {

        }
        return day;
    }

    /**
     * True only when mils falls in the current year and on the current day of year in the default
     * time zone. Both parts must match, so the same day-of-year in another year gives false.
     */
    public static boolean IsToday(long mils){
        try {
            Calendar nowCal = Calendar.getInstance();
            nowCal.setTime(new Date(System.currentTimeMillis()));
            Calendar paramCal = Calendar.getInstance();
            paramCal.setTime(new Date(mils));
            if (paramCal.get(Calendar.YEAR) == (nowCal.get(Calendar.YEAR))) {
                int dayPapam = paramCal.get(Calendar.DAY_OF_YEAR);
                int dayNow = nowCal.get(Calendar.DAY_OF_YEAR);
                if (dayPapam - dayNow == 0) {
                    return true;
                }
            }
            return  false;
        }catch (Exception e){

        }
        return  false;
    }

    /**
     * Same check as the long overload, but the moment comes from DateUtil.parseDate; any exception
     * while parsing yields false.
     */
    public static boolean IsToday(String mils){
        try {
            Calendar nowCal = Calendar.getInstance();
            nowCal.setTime(new Date(System.currentTimeMillis()));
            Calendar paramCal = Calendar.getInstance();
            paramCal.setTime(DateUtil.parseDate(mils));
            if (paramCal.get(Calendar.YEAR) == (nowCal.get(Calendar.YEAR))) {
                int dayPapam = paramCal.get(Calendar.DAY_OF_YEAR);
                int dayNow = nowCal.get(Calendar.DAY_OF_YEAR);
                if (dayPapam - dayNow == 0) {
                    return true;
                }
            }
            return  false;
        }catch (Exception e){

        }
        return  false;
    }


    /**
     *   当前时间是否在指定的时间段
     * @return true 表示在时间段内，false 表示在时间段外
     */
    public static boolean isEffectiveDate(String startTime, String endTime) {
        try {
            String dateString = "HH:mm";
            String nowtime1 = DateUtil.format(new Date(System.currentTimeMillis()),dateString);
            // Now and both arguments are parsed with this one pattern, so all three land on the
            // same reference day and only hour and minute are compared.
            SimpleDateFormat sdf = new SimpleDateFormat(dateString);
            Date nowTime = sdf.parse(nowtime1);
            Date beginTime = sdf.parse(startTime);
            Date endTime2 = sdf.parse(endTime);
            // Either endpoint counts as inside the window.
            if (nowTime.getTime() == beginTime.getTime()
                    || nowTime.getTime() == endTime2.getTime()) {
                return true;
            }
            Calendar date = Calendar.getInstance();
            date.setTime(nowTime);
            Calendar begin = Calendar.getInstance();
            begin.setTime(beginTime);
            Calendar end = Calendar.getInstance();
            end.setTime(endTime2);
            // Requires start to be earlier than end. A window that wraps midnight, such as 22:00
            // to 06:00, gives false at 23:00 because 23:00 is not before 06:00 on the reference
            // day.
            if (date.after(begin) && date.before(end)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
        }
        // Reached only when a string does not parse as HH:mm.
        return false;
    }


    /**
     * True once the current time of day is at or past endTime2, compared the same way as in
     * isEffectiveDate; unparseable input returns false.
     */
    public static boolean isExpendDate(String endTime2) {
        try {
            String dateString = "HH:mm";
            String nowtime1 = DateUtil.format(new Date(System.currentTimeMillis()),dateString);
            SimpleDateFormat sdf = new SimpleDateFormat(dateString);
            Date nowTime = sdf.parse(nowtime1);
            Date endTime = sdf.parse(endTime2);
            if (nowTime.getTime() == endTime.getTime()){
                return true;
            }
            Calendar now = Calendar.getInstance();
            now.setTime(nowTime);
            Calendar end = Calendar.getInstance();
            end.setTime(endTime);
            if (now.after(end)) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static String getTimeExpend(String startTime, long endTime) {
        long beginTime = getTimeMillis(startTime);
        // Elapsed milliseconds from startTime (yyyy-MM-dd HH:mm) to endTime; an unparseable start
        // is read as 0, the epoch.
        long ts = endTime - beginTime;
        long h = ts / (1000 * 60 * 60);
        long m = (ts - h * 1000 * 60 * 60) / (1000 * 60);
        // Returns whole hours only, truncated toward zero: 90 minutes gives "1" and 59 minutes
        // gives "0".
        return h + "";
    }

    /**
     * Returns 0 when time does not match yyyy-MM-dd HH:mm.
     */
    private static long getTimeMillis(String time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long mils = 0;
        try {
            mils = dateFormat.parse(time).getTime();
        }catch (ParseException e){

        }
        return mils;
    }

    /**
     * 获取今天之前第 day 天的日期
     *
     * @param day 天数
     * @return day天前的日期
     */
    public static String getPastDate(int day) {
        Calendar calendar = Calendar.getInstance();// 日历对象
        // Subtracting from the day of year relies on the lenient Calendar rolling back into the
        // previous year; a negative day moves forward instead. The label uses the full weekday
        // name.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - day);// 设置为今天之前第 day 天
        Date date = calendar.getTime();
        String dateString = new SimpleDateFormat("yyyy-MM-dd EEEE").format(date);
        return dateString;
    }

    public static String getFutureDate(int day) {

        Calendar calendar = Calendar.getInstance();// 日历对象
        // Same shift as one entry of getFutureList, but returns only the MM.dd E label.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + day);// 设置为今天之后第 day 天
        Date date = calendar.getTime();
        String dateString = new SimpleDateFormat("MM.dd E").format(date);

        return dateString;
    }

    public static String timestamp2Date(String timeStr, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // A 13-character string is read as epoch milliseconds; any other length is read as
            // epoch seconds times 1000, and that value must fit in an int.
            if (timeStr.length() == 13) {
                return sdf.format(new Date(Long.parseLong(timeStr)));
            } else {
                return sdf.format(new Date(Integer.parseInt(timeStr) * 1000L));
            }
        }catch (Exception e){

        }
        // On any parse or format failure the input is returned unchanged.
        return timeStr;
    }
}
