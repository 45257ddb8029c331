/*
 * Loads the filter options once and builds one OptionGrid per group over the three GridViews,
 * seeding them with the preset labels. The grids are kept in the order species, distance, method.
 * Reset clears every grid; confirm has each grid add its ids to one sorted map and its names to
 * one label list, serializes the map, posts both and closes. Groups with no pick add no key, so
 * confirming with nothing picked posts {} and no labels.
 */
package com.bridavan.fishregiment.activity.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.base.CommonAdapter;
import com.bridavan.fishregiment.base.ViewHolder;
import com.bridavan.fishregiment.bean.ClasscifyBean;
import com.bridavan.fishregiment.bean.ClasscifyData;
import com.bridavan.fishregiment.bean.MessageEvent;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;

/**
 * Fishing-place filter: fish species, distance and fishing method from fishplaceScreening, the
 * labels the home list already uses ticked ("list" extra). Confirm posts MessageEvent with the
 * search_data JSON ({"label_id": species ids, "distance": km, "method": ids}) and the labels.
 */
public class FishingClasscifyActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.tv_nav_right)
    TextView tv_nav_right;
    @BindView(R.id.species_gridView)
    GridView species_gridView;
    @BindView(R.id.distance_gridView)
    GridView distance_gridView;
    @BindView(R.id.method_gridView)
    GridView method_gridView;

    /**
     * Filled only after the screening request succeeds; before that, reset does nothing and
     * confirm posts an empty filter.
     */
    private final List<OptionGrid> grids = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_fishing_classcify;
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
        tv_nav_title.setText("筛选");
        tv_nav_right.setText("重置");
        tv_nav_right.setVisibility(View.VISIBLE);
        List<String> labels = getIntent().getStringArrayListExtra("list");
        // Presets match option names, not ids, and a missing extra means nothing starts ticked.
        List<String> preset = labels == null ? new ArrayList<>() : labels;
        api.fishplaceScreening(new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String message, String data) {
                ClasscifyBean bean = GsonUtil.GsonToBean(data, ClasscifyBean.class);
                // If the response cannot be parsed, the grids stay empty.
                if (bean == null) return;
                grids.clear();
                grids.add(new OptionGrid(FishingClasscifyActivity.this, species_gridView, "label_id", false, OptionGrid.of(bean.getSpecies()), preset));
                // Distance is the only single-choice group.
                grids.add(new OptionGrid(FishingClasscifyActivity.this, distance_gridView, "distance", true, OptionGrid.of(bean.getDistance()), preset));
                grids.add(new OptionGrid(FishingClasscifyActivity.this, method_gridView, "method", false, OptionGrid.of(bean.getMethod()), preset));
            }
        });
    }

    @OnClick({R.id.iv_nav_back, R.id.tv_nav_right, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_nav_right:
                for (OptionGrid grid : grids) grid.reset();
                break;
            case R.id.tv_sure:
                // The TreeMap sorts the keys, so the JSON reads distance, label_id, method
                // whatever the order of the grids.
                Map<String, String> filter = new TreeMap<>();
                List<String> labels = new ArrayList<>();
                for (OptionGrid grid : grids) grid.collect(filter, labels);
                EventBus.getDefault().post(new MessageEvent(new Gson().toJson(filter), labels));
                finish();
                break;
        }
    }

    /**
     * One filter group shown in a GridView: options as {id, name}, tapped on and off (single: at
     * most one picked). Its picks go into the search JSON under key as a comma list of ids, and
     * their names into the labels. Also used by BlackPitClasscifyActivity.
     */
    public static class OptionGrid extends CommonAdapter<String[]> {
        private final String key;
        private final boolean single;
        private final List<String[]> options;
        /**
         * Picked positions are kept in a sorted set, so collect() emits ids in option order, not
         * in tap order.
         */
        private final Set<Integer> picked = new TreeSet<>();

        public OptionGrid(Context context, GridView grid, String key, boolean single, List<String[]> options, List<String> preset) {
            super(context, R.layout.item_classcify, options);
            this.key = key;
            this.single = single;
            this.options = options;
            for (int i = 0; i < options.size(); i++) {
                // A single-choice group ticks only its first preset match: presets matching
                // options 2 and 4 tick only 2.
                if (preset.contains(options.get(i)[1]) && (!single || picked.isEmpty())) picked.add(i);
            }
            grid.setAdapter(this);
            grid.setOnItemClickListener((parent, view, position, id) -> {
                // remove() returns true when the option was already picked, which unticks it.
                // Otherwise a single group drops its old pick first, so tapping option 1 and then
                // option 3 leaves only 3.
                if (!picked.remove(position)) {
                    if (single) picked.clear();
                    picked.add(position);
                }
                notifyDataSetChanged();
            });
        }

        /**
         * A null list gives an empty grid rather than an error.
         */
        public static List<String[]> of(List<ClasscifyData> list) {
            List<String[]> options = new ArrayList<>();
            if (list != null) {
                for (ClasscifyData data : list) options.add(new String[]{data.getId(), data.getName()});
            }
            return options;
        }

        @Override
        public void convert(ViewHolder holder, String[] option, int position) {
            // Relies on the root of item_classcify being the TextView itself; any other root fails
            // this cast.
            TextView name = (TextView) holder.getConvertView();
            name.setText(option[1]);
            name.setSelected(picked.contains(position));
            // Picked items turn yellow and the others dark grey, with the selected state also set
            // for any state drawable.
            name.setTextColor(picked.contains(position) ? Color.parseColor("#FFCD2A") : Color.parseColor("#333333"));
        }

        public void reset() {
            picked.clear();
            notifyDataSetChanged();
        }

        public void collect(Map<String, String> filter, List<String> labels) {
            StringBuilder ids = new StringBuilder();
            // Labels pile up across groups in call order, so the list holds species names, then
            // distance names, then method names.
            for (int position : picked) {
                if (ids.length() > 0) ids.append(',');
                ids.append(options.get(position)[0]);
                labels.add(options.get(position)[1]);
            }
            // An empty group adds no key at all rather than an empty value; species ids 3 and 7
            // give label_id "3,7".
            if (ids.length() > 0) filter.put(key, ids.toString());
        }
    }
}
