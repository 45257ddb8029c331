// Stand-in for CityPicker (com.zaaach.citypicker.adapter.OnPickListener).
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    void onPick(int position, City data);

    /** The user asked to locate again (there is no located city to pick). */
    void onLocate();

    void onCancel();
}
