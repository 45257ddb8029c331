/*
 * Shows a two-month booking calendar as a seven-column grid and reports the day the user picks.
 * setData builds the day list with days(), marks each day from the supplied price and seat
 * entries, then copies the list into the adapter; init, run by every constructor, must already
 * have created that adapter. Each month starts with a header row that spans all seven columns,
 * followed by blank cells that push the first day under its weekday, with Sunday in the first
 * column. Tapping a priced day runs onClick, which clears the earlier selection, marks the new day
 * and passes its date, price and product id to the OnDateSelected listener.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridavan.fishregiment.MainActivity;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.bean.BlackProductCalendarBean;
import com.bridavan.fishregiment.view.Calendar.DateBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarWithValueBlackList extends FrameLayout {

    /**
     * Log tag built from MainActivity's simple class name plus "_LOG", not from this class.
     */
    private static final String TAG=MainActivity.class.getSimpleName()+"_LOG";
    public CalendarWithValueBlackList(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CalendarWithValueBlackList(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalendarWithValueBlackList(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    RecyclerView recyclerView;
    private void init(Context context) {
        // The layout is inflated without attaching and then added by hand, so the findViewById
        // below searches this new child for the grid.
        View view = LayoutInflater.from(context).inflate(R.layout.item_calendar, this, false);
        addView(view);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new CalendarAdapter();
        // Seven columns, one per weekday, matching the seven-cell rows that days() pads out with
        // placeholders.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads adapter.data at layout time, so the lookup always follows the current
                // list; a month header takes the full width and so always starts a new row.
                if(DateBean.item_type_month==adapter.data.get(position).getItemType())
                    return 7;
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        BlackWithValueMyItemD itemDecoration = new BlackWithValueMyItemD();
        recyclerView.addItemDecoration(itemDecoration);
        adapter.setOnRecyclerviewItemClick(new CalendarAdapter.OnRecyclerviewItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter only reports a position, so it is mapped back to the bean held at
                // that index.
                onClick(adapter.data.get(position));
            }
        });


    }

    CalendarAdapter adapter;
    /**
     * Returns true only when the date's calendar day is strictly before today, comparing year,
     * then month, then day, so the time of day is ignored; a date later today gives false, any
     * time yesterday gives true.
     */
    public static Boolean DateCompare(Date date) {
        Calendar sCalendar = Calendar.getInstance();// 当前日期
        int sYear = sCalendar.get(Calendar.YEAR);// 获取年份
        int sMonth = sCalendar.get(Calendar.MONTH) + 1;// 获取月份
        int sDay = sCalendar.get(Calendar.DATE);// 获取日
        System.out.println("现在是：" + sYear + "-" + sMonth + "-" + sDay);

        // The same Calendar is reused for the given date after today's fields have been read out
        // of it.
        sCalendar.setTime(date);
        int year = sCalendar.get(Calendar.YEAR);
        int month = sCalendar.get(Calendar.MONTH) + 1;
        int day = sCalendar.get(Calendar.DATE);
        System.out.println("时间是：" + year + "-" + month + "-" + day);
        if ((sYear > year)) {
            System.out.println("早于今天");
            return true;
        } else if ((sYear == year) && (sMonth > month)) {// 年份相等是在判断月份大小
            System.out.println("早于今天");
            return true;
        } else if ((sYear == year) && (sMonth == month) && (sDay > day)) {
            System.out.println("早于今天");
            return true;
        } else {
            System.out.println("不早于今天");
            return false;
        }
    }
    /**
     * Only days in ITEM_VALUE or ITEM_STATE_SELECTED get past these guards; headers, blank cells,
     * disabled and unpriced days are ignored.
     */
    private void onClick(DateBean dateBean) {
        if(dateBean.getItemType()==DateBean.item_type_month)return;
        if(TextUtils.isEmpty(dateBean.getDay()))return;
        if(dateBean.getItemState()==DateBean.ITEM_STATE_DISABLE)return;
        if(dateBean.getItemState()==DateBean.ITEM_STATE_NORMAL)return;
        // Past days are disabled again and any earlier selection goes back to ITEM_VALUE, so after
        // this loop plus the next step exactly one bean is selected; beans without a date, such as
        // placeholders, end up disabled.
        for(DateBean dateBean1:adapter.data){
            if(null!=dateBean1.getDate()){
                if(DateCompare(dateBean1.getDate())){
                    dateBean1.setItemState(DateBean.ITEM_STATE_DISABLE);
                }else{
                    if(dateBean1.getItemState()==DateBean.ITEM_STATE_SELECTED){
                        dateBean1.setItemState(DateBean.ITEM_VALUE);
                    }
                }
            }else{
                dateBean1.setItemState(DateBean.ITEM_STATE_DISABLE);
            }
        }
        // The clicked bean is the same object held in adapter.data, so this state change is what
        // the next bind shows.
        dateBean.setItemState(DateBean.ITEM_STATE_SELECTED);
        if(null!=onDateSelected){
            // The date goes out as yyyy-MM-dd; price and product id are the values that setData
            // copied onto the bean.
            onDateSelected.selected(simpleDateFormat.format(dateBean.getDate()),dateBean.getPrice(),dateBean.getSpecificationId());
        }
        // A full refresh is needed because the old selection may sit anywhere in the grid.
        adapter.notifyDataSetChanged();
    }

    /**
     * Last list built by setData; the adapter keeps its own copy of the items.
     */
    List<DateBean> mList;
    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Builds the rows for whole months, starting at the first of the current month and ending
     * after the month that holds the day one month from today, so the current and the next month
     * are produced in full.
     */
    private List<DateBean> days() {
        List<DateBean> mList=new ArrayList<>();
        try{

            Calendar start = Calendar.getInstance();
            SimpleDateFormat simpleDateFormatDay=new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat simpleDateFormatMonth=new SimpleDateFormat("yyyy-MM");
            Date startDate=new Date();
            start.setTime(startDate);
            // endDate is one month after now; formatting and parsing it back drops the time, so
            // the loop test below compares midnights.
            start.add(Calendar.MONTH,+1);
            Date endDate=new Date(start.getTimeInMillis());
            Log.d(TAG, "startDate:" + simpleDateFormatDay.format(startDate) + "----------endDate:" + simpleDateFormatDay.format(endDate));

            String endDatestring = simpleDateFormatDay.format(endDate);
            endDate = simpleDateFormatDay.parse(endDatestring);

            String startDatestring = simpleDateFormatDay.format(startDate);
            // start is likewise reset to today's midnight before being moved to the first of the
            // month.
            start.setTime(simpleDateFormatDay.parse(startDatestring));
            Log.d(TAG, "startDateStr:"+startDatestring+"---------endDate:"+simpleDateFormatDay.format(endDate));

            Log.d(TAG, "endDateStr:"+endDatestring+"---------endDate:"+simpleDateFormatDay.format(endDate));
            //开始日期  封装月份bean
            start.set(Calendar.DATE,1);
            // end is a walking cursor over the days of the month that start points at.
            Calendar end = Calendar.getInstance();

            // With today on the 15th, endDate is the 15th of next month: the first of this month
            // and of next month pass this test, and the first of the month after fails it.
            while(start.getTimeInMillis()<=endDate.getTime()){

                DateBean dateBean= new DateBean();
                dateBean.setDate(start.getTime());


                dateBean.setMonthStr(simpleDateFormatMonth.format(dateBean.getDate()));
                dateBean.setItemType(DateBean.item_type_month);
                mList.add(dateBean);

                //每月的第一天
                end.setTime(start.getTime());
                // end.set(DATE,1), add one month, subtract one day gives the month's last day,
                // e.g. the 1st, then the 1st of the next month, then the 30th for a 30-day month.
                end.set(Calendar.DATE,1);

                Date mStarDate = start.getTime();

                end.add(Calendar.MONTH,1);//月份加一
                end.add(Calendar.DATE,-1);//日期减一
                //每月的最后一天
                Date mEndDate = end.getTime();


                // The cursor goes back to the first of the month to walk every day up to mEndDate.
                end.set(Calendar.DATE,1);
                Log.d(TAG, "月份的开始日期:"+simpleDateFormatDay.format(mStarDate)+"---------结束日期:"+simpleDateFormatDay.format(mEndDate));

                while (end.getTimeInMillis() <= mEndDate.getTime()) {
                    //如果是每月第一天 需要添加空元素   周日到周六
                    if(end.get(Calendar.DATE)==1){
                        // Leading blanks equal DAY_OF_WEEK minus one, so a month starting on
                        // Sunday (1) gets none and one starting on Wednesday (4) gets three.
                        switch (end.get(Calendar.DAY_OF_WEEK)){
                            case 2:
                                addDatePlaceholder(mList,1,dateBean.getMonthStr());
                                break;
                            case 3:
                                addDatePlaceholder(mList,2,dateBean.getMonthStr());
                                break;
                            case 4:
                                addDatePlaceholder(mList,3,dateBean.getMonthStr());
                                break;
                            case 5:
                                addDatePlaceholder(mList,4,dateBean.getMonthStr());
                                break;
                            case  6:
                                addDatePlaceholder(mList,5,dateBean.getMonthStr());
                                break;
                            case 7:
                                addDatePlaceholder(mList,6,dateBean.getMonthStr());
                                break;
                        }
                    }
                    //添加对应实际日期
                    DateBean dateBean1= new DateBean();
                    // Each real day carries its date, day number, yyyy-MM-dd event date used for
                    // matching in setData, and the month string.
                    dateBean1.setDate(end.getTime());
                    dateBean1.setDay(end.get(Calendar.DATE)+"");
                    dateBean1.setEvent_date(simpleDateFormatDay.format(end.getTime()));
                    dateBean1.setMonthStr(dateBean.getMonthStr());
                    dateBean1.setItemType(DateBean.item_type_day);
                    mList.add(dateBean1);

                    // On the last day, trailing blanks equal seven minus DAY_OF_WEEK, filling the
                    // final row so the next month's header starts cleanly; a month ending on
                    // Saturday (7) gets none.
                    if(end.getTimeInMillis()==mEndDate.getTime()){
                        //最后一天   如果不是周六  需要补齐空元素
                        switch (end.get(Calendar.DAY_OF_WEEK)){
                            case 1:
                                addDatePlaceholder(mList,6,dateBean.getMonthStr());
                                break;
                            case 2:
                                addDatePlaceholder(mList,5,dateBean.getMonthStr());
                                break;
                            case 3:
                                addDatePlaceholder(mList,4,dateBean.getMonthStr());
                                break;
                            case 4:
                                addDatePlaceholder(mList,3,dateBean.getMonthStr());
                                break;
                            case 5:
                                addDatePlaceholder(mList,2,dateBean.getMonthStr());
                                break;
                            case  6:
                                addDatePlaceholder(mList,1,dateBean.getMonthStr());
                                break;

                        }
                    }
                    end.add(Calendar.DATE, 1);
                }

                Log.d(TAG, "日期"+simpleDateFormatDay.format(start.getTime())+"----周几"+getWeekStr(start.get(Calendar.DAY_OF_WEEK)+""));
                // start stays on the first of a month, so adding one month moves it to the next
                // month's first.
                start.add(Calendar.MONTH, 1);

            }
        }catch (Exception e){

        }
        // If a parse throws, the catch is empty and the rows built so far are returned.
        return mList;
    }
    /**
     * Placeholders carry only the month string, with no date or day text, so setData disables them
     * and onClick skips them because of the empty day.
     */
    private void addDatePlaceholder(List<DateBean> mList, int a,String monthStr) {
        for(int i=0;i<a;i++){
            DateBean dateBean= new DateBean();
            dateBean.setMonthStr(monthStr);
            mList.add(dateBean);
        }
    }
    /**
     * Turns a DAY_OF_WEEK number in text form into a Chinese weekday character for the log; any
     * other text comes back unchanged.
     */
    private String getWeekStr(String weekStr){
        if("1".equals(weekStr)){
            return "天";
        }
        if("2".equals(weekStr)){
            return "一";
        }
        if("3".equals(weekStr)){
            return "二";
        }
        if("4".equals(weekStr)){
            return "三";
        }
        if("5".equals(weekStr)){
            return "四";
        }
        if("6".equals(weekStr)){
            return "五";
        }
        if("7".equals(weekStr)){
            return "六";
        }
        return weekStr;
    }
    /**
     * Receives the chosen date, price and product id; may be left null, in which case selection
     * only updates the grid.
     */
    OnDateSelected onDateSelected;

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    /**
     * Rebuilds the whole list on every call, so any earlier selection is lost; isDate also decides
     * whether the remaining-seat text is shown.
     */
    public void setData(List<BlackProductCalendarBean> dataStrings, boolean isDate){
        this.isDate=isDate;
        mList=days();
        // Base state first: days before today and beans without a date become disabled, all others
        // normal.
        for(DateBean dateBean: mList){
            if(null!=dateBean.getDate()){
                if(DateCompare(dateBean.getDate())){
                    dateBean.setItemState(DateBean.ITEM_STATE_DISABLE);
                }else{
                    dateBean.setItemState(DateBean.ITEM_STATE_NORMAL);
                }

            }else{
                dateBean.setItemState(DateBean.ITEM_STATE_DISABLE);
            }
            // A day takes the first entry whose event date equals its own, whose seat count is not
            // "0" and which is not in the past. Each non-matching entry clears the fields and
            // disables the day, so a day with no match ends disabled; normal survives only when
            // the list is empty.
            for(BlackProductCalendarBean dataString:dataStrings){
                if(dataString.getEvent_date().equals(dateBean.getEvent_date())&&!dataString.getSeats_num().equals("0")&&!DateCompare(dateBean.getDate())){
                    dateBean.setPrice(dataString.getPrice());
                    dateBean.setReception_number(dataString.getSeats_num());
                    dateBean.setItemState(DateBean.ITEM_VALUE);
                    dateBean.setSpecificationId(dataString.getProduct_id());
                    break;
                }else{
                    dateBean.setPrice("");
                    dateBean.setReception_number("");
                    dateBean.setSpecificationId("");
                    dateBean.setItemState(DateBean.ITEM_STATE_DISABLE);
                }

            }
        }
       // This replaces the adapter's existing items and refreshes the grid.
       adapter.data.clear();
       adapter.data.addAll(mList);
       adapter.notifyDataSetChanged();
    }

    /**
     * Static, so every instance of this view and the static adapter share it; the last setData
     * call on any instance sets it.
     */
    static boolean isDate=false;
    /**
     * Holds month headers, placeholders and days in one list and picks the holder type from each
     * bean's item type.
     */
    public static class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<DateBean> data=new ArrayList<>();

        public OnRecyclerviewItemClick getOnRecyclerviewItemClick() {
            return onRecyclerviewItemClick;
        }

        public void setOnRecyclerviewItemClick(OnRecyclerviewItemClick onRecyclerviewItemClick) {
            this.onRecyclerviewItemClick = onRecyclerviewItemClick;
        }

        private OnRecyclerviewItemClick onRecyclerviewItemClick;

        @Override
        public int getItemCount() {
            return data.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The position is read when the tap happens, not captured at creation, so it stays
            // correct after the list changes.
            if(viewType== DateBean.item_type_day){
                View view= LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_black_value_day,parent,false);
                DayViewHolder dayViewHolder = new DayViewHolder(view);
                dayViewHolder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(null!=onRecyclerviewItemClick){
                            onRecyclerviewItemClick.onItemClick(v,dayViewHolder.getLayoutPosition());
                        }
                    }
                });
                return dayViewHolder;
            }
            if(viewType==DateBean.item_type_month){
                View view= LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_month,parent,false);
                MonthViewHolder monthViewHolder = new MonthViewHolder(view);
                monthViewHolder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(null!=onRecyclerviewItemClick){
                            onRecyclerviewItemClick.onItemClick(v,monthViewHolder.getLayoutPosition());
                        }
                    }
                });
                return monthViewHolder;
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if(holder instanceof CalendarAdapter.MonthViewHolder){
                MonthViewHolder holder1=(MonthViewHolder)holder;
                holder1.tv_month.setText(data.get(position).getMonthStr());
            }else{
                CalendarAdapter.DayViewHolder holder1=(CalendarAdapter.DayViewHolder)holder;
                holder1.tv_day.setText(data.get(position).getDay());
                DateBean dateBean=data.get(position);
                holder1.tv_price.setText("");
                holder1.tv_remain.setText("");
                holder1.itemView.setEnabled(true);
                // isDate true hides the remaining-seat line for every day cell.
                if(isDate){
                    holder1.tv_remain.setVisibility(View.GONE);
                }else{
                    holder1.tv_remain.setVisibility(View.VISIBLE);
                }
                // A disabled cell cannot be tapped and shows a grey day number.
                if(dateBean.getItemState()==DateBean.ITEM_STATE_DISABLE){
                    holder1.itemView.setEnabled(false);
                    holder1.tv_day.setTextColor(Color.parseColor("#999999"));
                }else if(dateBean.getItemState()==DateBean.ITEM_STATE_SELECTED){
                    holder1.itemView.setBackgroundColor(Color.parseColor("#B3FFCD2A"));
                    holder1.tv_day.setTextColor(Color.WHITE);
                    // With price "88" and seat count "5" the cell reads "¥88起" and "余5人".
                    holder1.tv_price.setText("¥"+dateBean.getPrice()+"起");
                    holder1.tv_remain.setText("余"+dateBean.getReception_number()+"人");
                }else if(dateBean.getItemState()==DateBean.ITEM_VALUE){
                    holder1.itemView.setBackgroundColor(Color.WHITE);
                    holder1.tv_day.setTextColor(Color.BLACK);
                    // Price and seats are shown only when a price was set, so a priced day with an
                    // empty price shows only the day number.
                    if(!TextUtils.isEmpty(dateBean.getPrice())){
                        holder1.tv_price.setText("¥"+dateBean.getPrice()+"起");
                        holder1.tv_remain.setText("余"+dateBean.getReception_number()+"人");
                    }
                }else if(dateBean.getItemState()==DateBean.ITEM_STATE_NORMAL){
                    holder1.itemView.setBackgroundColor(Color.WHITE);
                    holder1.tv_day.setTextColor(Color.BLACK);
                }

            }
        }

        @Override
        public int getItemViewType(int position) {
            // The bean's item type doubles as the view type that onCreateViewHolder switches on.
            return data.get(position).getItemType();
        }
        public class MonthViewHolder extends RecyclerView.ViewHolder {
            public MonthViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_month =(TextView)itemView.findViewById(R.id.tv_month);
            }
            public TextView tv_month;
        }
        public class DayViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_day;
            public TextView tv_price;
            public TextView tv_remain;

            public DayViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_day=(TextView)itemView.findViewById(R.id.tv_day);
                tv_price=(TextView)itemView.findViewById(R.id.tv_price);
                tv_remain=(TextView)itemView.findViewById(R.id.tv_remain);
            }
        }

        public interface OnRecyclerviewItemClick{
            public void onItemClick(View view, int position);
        }
    }

    /**
     * Callback carrying the selected day as yyyy-MM-dd plus the price and product id taken from
     * the matching calendar entry.
     */
    public interface OnDateSelected{
        public void selected(String date,String price,String specificationId);
    }
}
