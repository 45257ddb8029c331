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

    /**
     * true: pick only among the given cities; false: the full national list as well. This stand-in carries no
     * national city list, so it always offers the given cities only.
     */
    public CityPicker isOtherCity(boolean otherCity) {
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
