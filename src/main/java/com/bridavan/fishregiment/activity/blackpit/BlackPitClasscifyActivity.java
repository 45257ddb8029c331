/*
 * Builds one OptionGrid per filter group and keeps them in the grids list in the order they are
 * made. The date grid is made at once, and the other three only when get_screen answers. Reset and
 * confirm both walk that list, so until the response arrives they act on the date grid alone.
 * Confirm merges every grid's choices into one key-value map and one label list, posts them on the
 * default EventBus and closes.
 */
package com.bridavan.fishregiment.activity.blackpit;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.home.FishingClasscifyActivity.OptionGrid;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.ClasscifyData;
import com.bridavan.fishregiment.bean.MessageBlackPitEvent;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.GsonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Black-pit filter: session date (the next 7 days), fish species, fishing method and rod limit
 * (get_screen's "species", "method" and "rod" lists). Confirm posts MessageBlackPitEvent, which
 * the black-pit list reads, with the search_data JSON ({"date", "label_id", "method", "rod"}) and
 * the labels; tv_nav_right resets. Views and clicks are bound by the _ViewBinding beside it.
 */
public class BlackPitClasscifyActivity extends BaseActivity {

    /**
     * Plain fields with no binding annotation; onBaseCreate dereferences them, so they must be
     * assigned before it runs.
     */
    TextView tvNavTitle;
    View layoutTitle;
    GridView date_gridView;
    GridView fishtype_gridView;
    GridView fishingMethod_gridView;
    GridView limiteRode_gridview;

    /**
     * Filled in order: date, species, method, rod. collect() therefore appends labels in that same
     * order.
     */
    private final List<OptionGrid> grids = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_blackpit_classcify;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // The right-hand title view is shown here and reused as the reset button, which
        // onViewClicked handles by its id.
        tvNavTitle.setText("筛选");
        TextView reset = findViewById(R.id.tv_nav_right);
        reset.setText("重置");
        reset.setVisibility(View.VISIBLE);
        List<String> none = new ArrayList<>();
        List<String[]> dates = new ArrayList<>();
        // Starts at the current day; Calendar.add carries over month and year ends, so the seven
        // entries are always consecutive days.
        Calendar day = Calendar.getInstance();
        SimpleDateFormat id = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat name = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        for (int i = 0; i < 7; i++) {
            // Each option pair holds a year-month-day string first and a month-day string with
            // Chinese unit characters second, both formatted for Locale.CHINA.
            dates.add(new String[]{id.format(day.getTime()), name.format(day.getTime())});
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        grids.add(new OptionGrid(this, date_gridView, "date", true, dates, none));
        api.get_screen(new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String message, String data) {
                // Assumes data is a JSON object; any other body throws from getAsJsonObject before
                // a grid is added.
                JsonObject screen = JsonParser.parseString(data).getAsJsonObject();
                grids.add(new OptionGrid(BlackPitClasscifyActivity.this, fishtype_gridView, "label_id", false, options(screen, "species"), none));
                grids.add(new OptionGrid(BlackPitClasscifyActivity.this, fishingMethod_gridView, "method", false, options(screen, "method"), none));
                grids.add(new OptionGrid(BlackPitClasscifyActivity.this, limiteRode_gridview, "rod", true, options(screen, "rod"), none));
            }
        });
    }

    private static List<String[]> options(JsonObject screen, String name) {
        JsonElement list = screen.get(name);
        // A member that is absent or not an array is not parsed; null is passed to OptionGrid.of
        // in its place.
        return OptionGrid.of(list == null || !list.isJsonArray() ? null : GsonUtil.GsonToList(list.toString(), ClasscifyData.class));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_nav_right:
                for (OptionGrid grid : grids) grid.reset();
                break;
            case R.id.tv_sure:
                // A TreeMap keeps its keys sorted, so Gson writes them alphabetically: date,
                // label_id, method, rod, once all four grids exist.
                Map<String, String> filter = new TreeMap<>();
                List<String> labels = new ArrayList<>();
                for (OptionGrid grid : grids) grid.collect(filter, labels);
                EventBus.getDefault().post(new MessageBlackPitEvent(new Gson().toJson(filter), labels));
                finish();
                break;
        }
    }
}
