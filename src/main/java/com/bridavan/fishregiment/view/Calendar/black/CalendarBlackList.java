/*
 * Builds a scrollable month-by-month calendar for picking one day that is not in the past. init
 * asks days() for a flat list of DateBean entries: a full-width month header, blank placeholders
 * and one entry per day. It marks past and blank entries disabled and hands the same objects to
 * CalendarAdapter, which draws them in a seven-column grid. A tap on a day cell goes through the
 * adapter's click callback to onClick, which resets every state, marks the tapped day selected,
 * reports it as yyyy-MM-dd through OnDateSelected and redraws. mList and the adapter's data hold
 * the same DateBean objects, so states set through one are seen through the other.
 */
package com.bridavan.fishregiment.view.Calendar.black;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridavan.fishregiment.MainActivity;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.Calendar.DateBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarBlackList extends FrameLayout {
    /**
     * Entries built by days(); the adapter's data list holds these same objects, so state changes
     * made here in onClick are what the adapter draws.
     */
    List<DateBean> mList;

    private static final String TAG = MainActivity.class.getSimpleName() + "_LOG";

    RecyclerView recyclerView;
    CalendarAdapter adapter;
    /**
     * Formats the picked day as yyyy-MM-dd for OnDateSelected.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private DateBean startDate;

    public CalendarBlackList(Context context) {
        super(context);
        init(context);
    }

    public CalendarBlackList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalendarBlackList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Receives the picked day; if it is never set, onClick only updates states and redraws.
     */
    OnDateSelected onDateSelected;

    public interface OnDateSelected {
        void selected(String date);
    }

    /**
     * Inflates the layout, sets up the grid and fills it. The span lookup reads adapter.data by
     * position, so data must be filled before the grid lays out; here that happens later in this
     * same method, before any layout pass.
     */
    private void init(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_calendar, this, false);
        addView(inflate);

        recyclerView = findViewById(R.id.recyclerView);
        adapter = new CalendarAdapter();
        // Seven columns, one per weekday; days() pads each month with blanks so its cells start
        // and end on full rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A month header takes all seven spans so each month starts on its own row; day
                // and placeholder cells take one span each.
                if (DateBean.item_type_month == adapter.data.get(position).getItemType()) {
                    return 7;
                } else {
                    return 1;
                }
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        mList = days();
        // Initial states: placeholders have no date and are disabled, days before today are
        // disabled, and today and later are normal. Month headers carry the first of their month
        // and go through the same check, but their binding ignores state.
        for (DateBean date : mList) {
            if (date.getDate() != null) {
                if (DateCompare(date.getDate())) {
                    date.setItemState(DateBean.ITEM_STATE_DISABLE);
                } else
                    date.setItemState(DateBean.ITEM_STATE_NORMAL);
            } else {
                date.setItemState(DateBean.ITEM_STATE_DISABLE);
            }
        }

        // Adds references to the same objects, not copies, so later state changes made through
        // mList show up after a refresh.
        adapter.data.addAll(mList);
        BlackMyItemD iteD=new BlackMyItemD();
        recyclerView.addItemDecoration(iteD);
        // Forwards the tapped position to onClick, which looks up the entry itself.
        adapter.setOnRecyclerviewItemClick(new CalendarAdapter.OnRecyclerviewItemClick() {
            @Override
            public void onItemClick(View v, int position) {
                onClick(adapter.data.get(position));
            }
        });
    }
    /**
     * Returns true only when the date falls on a calendar day before today; only year, month and
     * day fields are compared, so the time of day never matters. Example: if today is day 10 of a
     * month, day 9 of that month gives true, day 10 at any hour gives false, and any day in a
     * later month or year gives false.
     */
    public static Boolean   DateCompare(Date date){
        /**
         * 比较日期
         * */
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day= calendar.get(Calendar.DAY_OF_MONTH);
        System.out.println("\u73b0\u5728\u662f\uff1a" + year + "-" + month + "-" + day);

        calendar.setTime(date);
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH) + 1;
        int day1= calendar.get(Calendar.DAY_OF_MONTH);
        System.out.println("\u65f6\u95f4\u662f\uff1a" + year1 + "-" + month1 + "-" + day1);

        // Year decides first, then month, then day, so a later year counts as not earlier even
        // when its month number is smaller.
        if (year < year1 || (year == year1 && month < month1) || (year ==
                year1 && month == month1 && day <= day1)){

            System.out.println("\u4e0d\u65e9\u4e8e\u4eca\u5929");
            return false;
        } else {
            System.out.println("\u65e9\u4e8e\u4eca\u5929");
            return true;
        }
    }

    /**
     * Month headers, blank placeholders (no day text) and disabled days are ignored, so only a
     * normal or already selected day reaches the state update.
     */
    private void onClick(DateBean dateBean) {
        if (dateBean.getItemType() == DateBean.item_type_month || TextUtils.isEmpty(dateBean.getDay())) {
            return;
        }
        if (dateBean.getItemState() == DateBean.ITEM_STATE_DISABLE) {
            return;
        }

        // Resets every entry to its initial state first, which clears the previous selection so at
        // most one day is selected at a time.
        for (DateBean date : mList) {
            if (date.getDate() != null) {
                if (DateCompare(date.getDate())) {
                    date.setItemState(DateBean.ITEM_STATE_DISABLE);
                } else
                    date.setItemState(DateBean.ITEM_STATE_NORMAL);
            } else {
                date.setItemState(DateBean.ITEM_STATE_DISABLE);
            }
        }
        dateBean.setItemState(DateBean.ITEM_STATE_SELECTED);
        // The listener is called before the grid is redrawn.
        if (onDateSelected!=null){
            onDateSelected.selected(simpleDateFormat.format(dateBean.getDate()));
        }

        // Rebinds every cell, since the old and new selected days can be anywhere in the list.
        adapter.notifyDataSetChanged();
    }

    /**
     * Adapter over the flat list of month headers, placeholders and days; each entry's item type
     * is used as its view type.
     */
    public static class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<DateBean> data = new ArrayList<>();

        public interface OnRecyclerviewItemClick {
            void onItemClick(View v, int position);
        }

        private OnRecyclerviewItemClick onRecyclerviewItemClick;

        public OnRecyclerviewItemClick getOnRecyclerviewItemClick() {
            return onRecyclerviewItemClick;
        }

        public void setOnRecyclerviewItemClick(OnRecyclerviewItemClick onRecyclerviewItemClick) {
            this.onRecyclerviewItemClick = onRecyclerviewItemClick;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Days and blank placeholders share the day layout; month headers use the month
            // layout.
            if (viewType == DateBean.item_type_day) {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_black_day, parent, false);
                DayViewHolder dayViewHolder = new DayViewHolder(inflate);
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onRecyclerviewItemClick != null) {
                            // getLayoutPosition is read at tap time, not at creation, because the
                            // holder is rebound to other positions as the list scrolls.
                            onRecyclerviewItemClick.onItemClick(v, dayViewHolder.getLayoutPosition());
                        }
                    }
                });
                return dayViewHolder;
            } else if (viewType == DateBean.item_type_month) {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month, parent, false);
                MonthViewHolder dayViewHolder = new MonthViewHolder(inflate);
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onRecyclerviewItemClick != null) {
                            // Header taps are forwarded too; onClick drops them.
                            onRecyclerviewItemClick.onItemClick(v, dayViewHolder.getLayoutPosition());
                        }
                    }
                });
                return dayViewHolder;
            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MonthViewHolder) {
                ((MonthViewHolder) holder).tv_month.setText(data.get(position).getMonthStr());
            } else {
                DayViewHolder holder1 = (DayViewHolder) holder;
                // Placeholders have no day set, so their cell shows no number.
                holder1.tv_day.setText(data.get(position).getDay());
                // The second label is hidden in every day cell.
                holder1.tv_check_in_check_out.setVisibility(GONE);
                // UI状态
                DateBean dateBean = data.get(position);
                // Every branch sets the background colour, and DISABLE also disables the view.
                // Because holders are recycled, the view is enabled again before each bind.
                holder1.itemView.setEnabled(true);
                if (dateBean.getItemState() == DateBean.ITEM_STATE_SELECTED) {
                    holder1.itemView.setBackgroundColor(Color.parseColor("#B3FFCD2A"));
                    holder1.tv_day.setTextColor(Color.WHITE);
                } else if (dateBean.getItemState() == DateBean.ITEM_STATE_DISABLE) {
                    holder1.itemView.setBackgroundColor(Color.WHITE);
                    holder1.tv_day.setTextColor(Color.parseColor("#999999"));
                    // A disabled view takes no taps, on top of the state check in onClick.
                    holder1.itemView.setEnabled(false);
                } else {
                    holder1.itemView.setBackgroundColor(Color.WHITE);
                    holder1.tv_day.setTextColor(Color.BLACK);
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            return data.get(position).getItemType();
        }

        /**
         * Holds the number label and the always-hidden second label of one day cell.
         */
        public class DayViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_day;
            public TextView tv_check_in_check_out;

            public DayViewHolder(View itemView) {
                super(itemView);
                tv_day = itemView.findViewById(R.id.tv_day);
                tv_check_in_check_out = itemView.findViewById(R.id.tv_check_in_check_out);
            }
        }

        /**
         * Holds the yyyy-MM label of a month header.
         */
        public class MonthViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_month;

            public MonthViewHolder(View itemView) {
                super(itemView);
                tv_month = itemView.findViewById(R.id.tv_month);
            }
        }
    }

    /**
     * Builds entries for the current month and the next two. The walk starts at today's midnight
     * moved to day 1 and stops after the month containing today plus two months. The first of the
     * month two ahead is always on or before that end, and the month after is past it, so the
     * outer loop runs three times.
     */
    private List<DateBean> days() {
        List<DateBean> days = new ArrayList<DateBean>();
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
            Date startDate = new Date();
            calendar.setTime(startDate);
            // 显示几个月数据 这里显示_2个月
            calendar.add(Calendar.MONTH, 2);
            Date endDate = new Date(calendar.getTimeInMillis());
            Log.d(TAG, "startDate:" + sdf.format(startDate) + "----------endDate:" + sdf.format(endDate));
            String endDateStr = sdf.format(endDate);
            // Formatting and parsing back drops the time of day, so the end is midnight and whole
            // days are compared.
            endDate = sdf.parse(endDateStr);
            String startDateStr = sdf.format(startDate);
            // Same truncation for the start: today at midnight.
            calendar.setTime(sdf.parse(startDateStr));
            Log.d(TAG, "startDateStr:" + startDateStr + "---------endDate:" + sdf.format(endDate));
            Log.d(TAG, "endDateStr:" + endDateStr + "---------endDate:" + sdf.format(endDate));

            Calendar monthCalendar = Calendar.getInstance();
            // 设置 月为1号
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            while (calendar.getTimeInMillis() <= endDate.getTime()) {
                DateBean dateBean = new DateBean();
                dateBean.setDate(calendar.getTime());

                dateBean.setMonthStr(format.format(dateBean.getDate()));
                dateBean.setItemType(DateBean.item_type_month);
                days.add(dateBean);

                // 当前月事件
                monthCalendar.setTime(calendar.getTime());
                monthCalendar.set(Calendar.DAY_OF_MONTH, 1);

                // Last day of the month: first day plus one month minus one day, so the first of a
                // 30-day month yields day 30.
                Date startDate1 = calendar.getTime();
                monthCalendar.add(Calendar.MONTH, 1);
                monthCalendar.add(Calendar.DATE, -1);
                Date endDate1 = monthCalendar.getTime();
                // Back to day 1 so the inner loop walks the month from its start.
                monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
                Log.d(TAG, "\u6708\u4efd\u7684\u5f00\u59cb\u65e5\u671f:" + sdf.format(startDate1) + "---------\u7ed3\u675f\u65e5\u671f:" + sdf.format(endDate1));

                while (monthCalendar.getTimeInMillis() <= endDate1.getTime()) {
                    // 当前月 1号 前销补齐
                    if (monthCalendar.get(Calendar.DAY_OF_MONTH) == 1) {
                        // Leading blanks equal the weekday's offset from Sunday (Monday 1 up to
                        // Saturday 6, Sunday none), so grid columns run Sunday to Saturday.
                        switch (monthCalendar.get(Calendar.DAY_OF_WEEK)) {
                            case Calendar.MONDAY:
                                addDatePlaceholder(days, 1, dateBean.getMonthStr());
                                break;
                            case Calendar.TUESDAY:
                                addDatePlaceholder(days, 2, dateBean.getMonthStr());
                                break;
                            case Calendar.WEDNESDAY:
                                addDatePlaceholder(days, 3, dateBean.getMonthStr());
                                break;
                            case Calendar.THURSDAY:
                                addDatePlaceholder(days, 4, dateBean.getMonthStr());
                                break;
                            case Calendar.FRIDAY:
                                addDatePlaceholder(days, 5, dateBean.getMonthStr());
                                break;
                            case Calendar.SATURDAY:
                                addDatePlaceholder(days, 6, dateBean.getMonthStr());
                                break;
                        }
                    }
                    // Each real day gets its date, its day number as text and its month string;
                    // its state is set afterwards in init.
                    DateBean dateBean1 = new DateBean();
                    dateBean1.setDate(monthCalendar.getTime());
                    dateBean1.setDay(monthCalendar.get(Calendar.DAY_OF_MONTH) + "");
                    dateBean1.setMonthStr(dateBean.getMonthStr());
                    days.add(dateBean1);
                    // 某月 最后一天 后补齐
                    if (monthCalendar.getTimeInMillis() == endDate1.getTime()) {
                        switch (monthCalendar.get(Calendar.DAY_OF_WEEK)) {
                            case Calendar.SUNDAY:
                                addDatePlaceholder(days, 6, dateBean.getMonthStr());
                                break;
                            case Calendar.MONDAY:
                                addDatePlaceholder(days, 5, dateBean.getMonthStr());
                                break;
                            case Calendar.TUESDAY:
                                addDatePlaceholder(days, 4, dateBean.getMonthStr());
                                break;
                            case Calendar.WEDNESDAY:
                                addDatePlaceholder(days, 3, dateBean.getMonthStr());
                                break;
                            case Calendar.THURSDAY:
                                addDatePlaceholder(days, 2, dateBean.getMonthStr());
                                break;
                            case Calendar.FRIDAY:
                                addDatePlaceholder(days, 1, dateBean.getMonthStr());
                                break;
                        }
                    }
                    // Steps one day; after the last day the date passes endDate1 and the inner
                    // loop ends.
                    monthCalendar.add(Calendar.DATE, +1);
                }
                Log.d(TAG, "\u65e5\u671f" + sdf.format(calendar.getTime()) + "----\u5468\u51e0" + getWeekStr((calendar.get(Calendar.DAY_OF_WEEK) + "")));
                // Moves the outer calendar to the first of the next month; it stays on day 1, so
                // no month is skipped.
                calendar.add(Calendar.MONTH, 1);
            }
        } catch (Exception e) {

        }
        return days;
    }

    /**
     * Blank cells carry only the month string, with no date or day, which is how init disables
     * them and onClick ignores them.
     */
    private void addDatePlaceholder(List<DateBean> datas, int count, String monthStr) {
        for (int i = 0; i < count; i++) {
            DateBean dateBean1 = new DateBean();
            dateBean1.setMonthStr(monthStr);
            datas.add(dateBean1);
        }
    }

    /**
     * Maps Calendar.DAY_OF_WEEK values 1 to 7, passed as text, to fixed labels used in logging;
     * any other string comes back unchanged.
     */
    private String getWeekStr(String weekStr) {
        if ("1".equals(weekStr)) {
            weekStr = "\u5929";
        } else if ("2".equals(weekStr)) {
            weekStr = "\u4e00";
        } else if ("3".equals(weekStr)) {
            weekStr = "\u4e8c";
        } else if ("4".equals(weekStr)) {
            weekStr = "\u4e09";
        } else if ("5".equals(weekStr)) {
            weekStr = "\u56db";
        } else if ("6".equals(weekStr)) {
            weekStr = "\u4e94";
        } else if ("7".equals(weekStr)) {
            weekStr = "\u516d";
        }
        return weekStr;
    }

    /**
     * Set this to receive each picked day; without it, taps only update the grid.
     */
    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }
}
