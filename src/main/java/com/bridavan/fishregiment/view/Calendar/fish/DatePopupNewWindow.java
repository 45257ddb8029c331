/*
 * The constructor builds the flat cells list once with days() and shows it through CellAdapter in
 * a seven-column grid. Taps go to onDayClick, which moves start and end and rewrites every
 * bookable cell's state before redrawing. The confirm button then reads the picked days back from
 * those states rather than from start and end. cells, start and end are the state shared by the
 * grid, the tap handling and the confirm button.
 */
package com.bridavan.fishregiment.view.Calendar.fish;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.bean.SpecificationBean;
import com.bridavan.fishregiment.view.Calendar.DateBean;
import com.bridavan.fishregiment.view.Calendar.black.BlackMyItemD;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Bottom popup with the fishing place's calendar, from this month to the month of its last
 * specification. A day can be picked only when a specification has it (event_date) with places
 * left (reception_number not "0") and it is not past. The first tap picks the start day, a later
 * tap the end day, provided every day in between can be picked too; any other tap starts again.
 * "确定" hands back start, end ("" for a single day), the picked days' specification ids joined
 * by "," and the sum of their prices, then closes. isDate hides the places count on the cells.
 */
public class DatePopupNewWindow extends PopupWindow {

    /**
     * Zero-padded yyyy-MM-dd strings sort in date order, so plain string comparison decides
     * whether a day is past.
     */
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Holds month headers, blanks and days in grid order. An index here is the cell's grid
     * position, so onDayClick compares indexes to order taps.
     */
    final List<DateBean> cells;
    private final boolean isDate;
    private final TextView tv_date_info;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * start is null until the first tap. end stays null while only one day is picked.
     */
    private DateBean start;
    private DateBean end;
    private SureClickListener sureClickListener;

    /**
     * Keeps the places count visible on the cells.
     */
    public DatePopupNewWindow(Context context, List<SpecificationBean> list) {
        this(context, list, false);
    }

    public DatePopupNewWindow(Context context, List<SpecificationBean> list, boolean isDate) {
        this.isDate = isDate;
        cells = days(list);
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_fish_date, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        tv_date_info = view.findViewById(R.id.tv_date_info);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        GridLayoutManager manager = new GridLayoutManager(context, 7);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A month header fills the whole seven-column row, so the next month's blanks
                // begin at the first column.
                return cells.get(position).getItemType() == DateBean.item_type_month ? 7 : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new BlackMyItemD());
        adapter = new CellAdapter();
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // dismiss runs first, so the popup closes even when nothing was picked or no listener is
        // set.
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            if (start == null || sureClickListener == null) return;
            StringBuilder ids = new StringBuilder();
            BigDecimal total = BigDecimal.ZERO;
            // Every cell in the picked range is SELECTED, so scanning states covers the days
            // between start and end too. For example, prices "100" and "80.5" on ids 7 and 9 give
            // "7,9" and "180.5".
            for (DateBean cell : cells) {
                if (cell.getItemState() != DateBean.ITEM_STATE_SELECTED) continue;
                if (ids.length() > 0) ids.append(",");
                ids.append(cell.getSpecificationId());
                // An empty price counts as 0. BigDecimal keeps the decimals exact, and
                // toPlainString avoids exponent form.
                total = total.add(new BigDecimal(TextUtils.isEmpty(cell.getPrice()) ? "0" : cell.getPrice()));
            }
            // With one day picked, the end time is "" and the ids and total cover that day alone.
            sureClickListener.getDate(start.getEvent_date(), end == null ? "" : end.getEvent_date(),
                    ids.toString(), total.toPlainString());
        });
    }

    /** Month headers, leading blanks so weeks start on Sunday, then the month's days. */
    private List<DateBean> days(List<SpecificationBean> list) {
        // The grid ends at the latest yyyy-MM among the specifications, but never before the
        // current month. Null dates and dates shorter than seven characters are ignored.
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
        String today = dayFormat.format(new Date());
        String lastMonth = today.substring(0, 7);
        for (SpecificationBean bean : list) {
            String date = bean.getEvent_date();
            if (date != null && date.length() >= 7 && date.substring(0, 7).compareTo(lastMonth) > 0) {
                lastMonth = date.substring(0, 7);
            }
        }
        List<DateBean> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // The grid starts on the 1st of the current month. Days earlier than today are still laid
        // out, but they stay disabled.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        while (monthFormat.format(calendar.getTime()).compareTo(lastMonth) <= 0) {
            DateBean month = new DateBean();
            month.setItemType(DateBean.item_type_month);
            month.setMonthStr(monthFormat.format(calendar.getTime()));
            days.add(month);
            // The weekday of the 1st runs from 1 (Sunday) to 7, so this adds 0 to 6 blanks. A
            // month starting on Wednesday (4) gets three blanks, which have no date and are
            // disabled.
            for (int i = Calendar.SUNDAY; i < calendar.get(Calendar.DAY_OF_WEEK); i++) {
                DateBean blank = new DateBean();
                blank.setItemState(DateBean.ITEM_STATE_DISABLE);
                days.add(blank);
            }
            // The month length is read while the calendar still sits on the 1st, before the day
            // loop moves it.
            int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= max; d++) {
                calendar.set(Calendar.DAY_OF_MONTH, d);
                DateBean day = new DateBean();
                day.setDate(calendar.getTime());
                day.setDay(String.valueOf(d));
                day.setEvent_date(dayFormat.format(calendar.getTime()));
                // Each day starts disabled and becomes bookable only if a specification matches
                // it.
                day.setItemState(DateBean.ITEM_STATE_DISABLE);
                for (SpecificationBean bean : list) {
                    // The first matching specification wins. Past days and days with "0" places
                    // stay disabled.
                    if (day.getEvent_date().equals(bean.getEvent_date()) && day.getEvent_date().compareTo(today) >= 0
                            && !"0".equals(bean.getReception_number())) {
                        day.setPrice(bean.getPrice());
                        day.setReception_number(bean.getReception_number());
                        day.setSpecificationId(bean.getSpecification_id());
                        day.setItemState(DateBean.ITEM_VALUE);
                        break;
                    }
                }
                days.add(day);
            }
            // The blanks loop reads the weekday of the calendar's current day, so it must be back
            // on the 1st before the next month is laid out.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.MONTH, 1);
        }
        return days;
    }

    private void onDayClick(DateBean day) {
        // Blanks are disabled as well, so this also ignores taps on empty cells.
        if (day.getItemState() == DateBean.ITEM_STATE_DISABLE) return;
        // indexOf(null) gives -1 when nothing is picked, but start == null is tested first below.
        int from = cells.indexOf(start);
        int to = cells.indexOf(day);
        // A tap starts a new range when nothing is picked, when a range is already complete, or
        // when the tap is before the start.
        if (start == null || end != null || to < from) {
            start = day;
            end = null;
        } else if (to > from) {
            boolean open = true;
            for (int i = from; i <= to; i++) {
                DateBean cell = cells.get(i);
                // Cells without a date, such as the next month's header and blanks, don't break a
                // range that spans months. If days 3 to 6 are tapped with day 5 disabled, day 6
                // becomes the new start.
                if (cell.getDate() != null && cell.getItemState() == DateBean.ITEM_STATE_DISABLE) open = false;
            }
            if (open) {
                end = day;
            } else {
                start = day;
            }
        }
        from = cells.indexOf(start);
        // With no end, the range is the start day alone.
        to = end == null ? from : cells.indexOf(end);
        // This pass marks from..to SELECTED and turns every other bookable day back to ITEM_VALUE,
        // which clears the previous range.
        for (int i = 0; i < cells.size(); i++) {
            DateBean cell = cells.get(i);
            if (cell.getItemState() == DateBean.ITEM_STATE_DISABLE || cell.getDate() == null) continue;
            cell.setItemState(i >= from && i <= to ? DateBean.ITEM_STATE_SELECTED : DateBean.ITEM_VALUE);
        }
        tv_date_info.setText(end == null ? start.getEvent_date() : start.getEvent_date() + " 至 " + end.getEvent_date());
        // The whole list is refreshed, since the cells of the old range may be anywhere in it.
        adapter.notifyDataSetChanged();
    }

    public void setSureClickListener(SureClickListener sureClickListener) {
        this.sureClickListener = sureClickListener;
    }

    public interface SureClickListener {
        void getDate(String startTime, String endTime, String specification_ids, String total_money);
    }

    private class CellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return cells.get(position).getItemType();
        }

        @Override
        public int getItemCount() {
            return cells.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Blanks and days share the day layout. Only their state tells them apart.
            int layout = viewType == DateBean.item_type_month ? R.layout.item_month : R.layout.item_black_value_day;
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
            };
            if (viewType != DateBean.item_type_month) {
                // The position is read at tap time because holders are reused. Header rows get no
                // click listener.
                holder.itemView.setOnClickListener(v -> onDayClick(cells.get(holder.getLayoutPosition())));
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DateBean cell = cells.get(position);
            View item = holder.itemView;
            if (cell.getItemType() == DateBean.item_type_month) {
                ((TextView) item.findViewById(R.id.tv_month)).setText(cell.getMonthStr());
                return;
            }
            TextView tv_day = item.findViewById(R.id.tv_day);
            TextView tv_price = item.findViewById(R.id.tv_price);
            TextView tv_remain = item.findViewById(R.id.tv_remain);
            // Any state but DISABLE counts as bookable, so selected days also show their price and
            // places.
            boolean value = cell.getItemState() != DateBean.ITEM_STATE_DISABLE;
            boolean selected = cell.getItemState() == DateBean.ITEM_STATE_SELECTED;
            tv_day.setText(cell.getDay());
            tv_price.setText(value ? "¥" + cell.getPrice() : "");
            tv_remain.setText(value ? "余" + cell.getReception_number() : "");
            tv_remain.setVisibility(isDate ? View.GONE : View.VISIBLE);
            tv_day.setTextColor(selected ? Color.WHITE : value ? Color.BLACK : Color.parseColor("#999999"));
            item.setBackgroundColor(selected ? Color.parseColor("#B3FFCD2A") : Color.WHITE);
            // Blanks and unbookable days are disabled along with being drawn grey.
            item.setEnabled(value);
        }
    }
}
