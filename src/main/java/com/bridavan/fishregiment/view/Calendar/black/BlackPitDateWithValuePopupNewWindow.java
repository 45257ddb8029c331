package com.bridavan.fishregiment.view.Calendar.black;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.bean.BlackProductCalendarBean;

import java.util.List;

/**
 * Bottom popup with the priced black-pit calendar. The user taps a day that has places, then
 * "确定" hands that yyyy-MM-dd date back (a one-day range, so start and end are the same date) and
 * closes. isDate hides the places count on the cells.
 */
public class BlackPitDateWithValuePopupNewWindow extends PopupWindow {

    private SureClickListener sureClickListener;
    private String date;

    public BlackPitDateWithValuePopupNewWindow(Context context, List<BlackProductCalendarBean> list, boolean isDate) {
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_black_date_value, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is what lets an outside touch or back press close a popup on older
        // platform versions; colour 0 keeps it transparent.
        setBackgroundDrawable(new ColorDrawable(0));
        TextView tv_date_info = view.findViewById(R.id.tv_date_info);
        CalendarWithValueBlackList calendar = view.findViewById(R.id.calendar);
        calendar.setData(list, isDate);
        // Price and specification id are ignored; only the date is kept.
        calendar.setOnDateSelected((date, price, specificationId) -> {
            this.date = date;
            tv_date_info.setText(date);
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // Closes first. With no day picked yet, "确定" only closes.
            dismiss();
            // The same date is passed as dateStr, startTime and endTime.
            if (date != null && sureClickListener != null) sureClickListener.getDate(date, date, date);
        });
    }

    public void setSureClickListener(SureClickListener sureClickListener) {
        this.sureClickListener = sureClickListener;
    }

    public interface SureClickListener {
        void getDate(String dateStr, String startTime, String endTime);
    }
}
