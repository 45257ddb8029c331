// Stand-in for CityPicker 2.x as used by the app (com.zaaach.citypicker.CityPicker, incl. the fork's
// isOtherCity): a builder that shows CityPickerDialogFragment over the given fragment or activity.
package com.zaaach.citypicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {
    private final FragmentManager fragmentManager;
    LocatedCity locatedCity;
    List<HotCity> hotCities = new ArrayList<>();
    OnPickListener onPickListener;
    boolean onlyGiven;

    /** The plain list of all cities, after the hot ones: name, province, weather city code. */
    static final String[][] ALL = {
            {"北京", "北京", "101010100"}, {"天津", "天津", "101030100"}, {"上海", "上海", "101020100"},
            {"重庆", "重庆", "101040100"}, {"石家庄", "河北", "101090101"}, {"太原", "山西", "101100101"},
            {"呼和浩特", "内蒙古", "101080101"}, {"沈阳", "辽宁", "101070101"}, {"大连", "辽宁", "101070201"},
            {"长春", "吉林", "101060101"}, {"哈尔滨", "黑龙江", "101050101"}, {"南京", "江苏", "101190101"},
            {"苏州", "江苏", "101190401"}, {"杭州", "浙江", "101210101"}, {"湖州", "浙江", "101210201"},
            {"宁波", "浙江", "101210401"}, {"温州", "浙江", "101210701"}, {"合肥", "安徽", "101220101"},
            {"福州", "福建", "101230101"}, {"厦门", "福建", "101230201"}, {"南昌", "江西", "101240101"},
            {"济南", "山东", "101120101"}, {"青岛", "山东", "101120201"}, {"郑州", "河南", "101180101"},
            {"武汉", "湖北", "101200101"}, {"长沙", "湖南", "101250101"}, {"广州", "广东", "101280101"},
            {"深圳", "广东", "101280601"}, {"南宁", "广西", "101300101"}, {"海口", "海南", "101310101"},
            {"成都", "四川", "101270101"}, {"贵阳", "贵州", "101260101"}, {"昆明", "云南", "101290101"},
            {"拉萨", "西藏", "101140101"}, {"西安", "陕西", "101110101"}, {"兰州", "甘肃", "101160101"},
            {"西宁", "青海", "101150101"}, {"银川", "宁夏", "101170101"}, {"乌鲁木齐", "新疆", "101130101"}};

    private CityPicker(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static CityPicker from(Fragment fragment) {
        return new CityPicker(fragment.getChildFragmentManager());
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity.getSupportFragmentManager());
    }

    /** The dialog has no animation of its own here. */
    public CityPicker enableAnimation(boolean enable) {
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        hotCities = cities == null ? new ArrayList<>() : cities;
        return this;
    }

    /** true: pick only among the given cities; false (the default): the plain list of all cities as well. */
    public CityPicker isOtherCity(boolean otherCity) {
        onlyGiven = otherCity;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        onPickListener = listener;
        return this;
    }

    public void show() {
        CityPickerDialogFragment dialog = new CityPickerDialogFragment();
        dialog.picker = this;
        dialog.show(fragmentManager, "CityPicker");
    }
}
