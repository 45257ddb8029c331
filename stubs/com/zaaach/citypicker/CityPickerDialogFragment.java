// Stand-in for CityPicker's dialog (com.zaaach.citypicker.CityPickerDialogFragment): lists the located city, the
// hot cities and (unless isOtherCity(true)) all cities; a tap reports the city to OnPickListener.onPick and closes the dialog.
package com.zaaach.citypicker;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.zaaach.citypicker.model.City;

import java.util.List;

public class CityPickerDialogFragment extends DialogFragment {
    CityPicker picker;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (picker == null) { // recreated by the system without its builder
            dismissAllowingStateLoss();
            return null;
        }
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        addRow(list, "当前定位", null);
        City located = picker.locatedCity;
        if (located != null && !TextUtils.isEmpty(located.getName())) {
            addRow(list, located.getName(), v -> pick(0, located));
        } else {
            addRow(list, "重新定位", v -> {
                if (picker.onPickListener != null) {
                    picker.onPickListener.onLocate();
                }
            });
        }
        addRow(list, "热门城市", null);
        List<? extends City> hot = picker.hotCities;
        for (int i = 0; i < hot.size(); i++) {
            final int position = i + 1;
            final City city = hot.get(i);
            addRow(list, city.getName(), v -> pick(position, city));
        }
        if (!picker.onlyGiven) {
            addRow(list, "全部城市", null);
            for (int i = 0; i < CityPicker.ALL.length; i++) {
                final int position = hot.size() + 1 + i;
                final City city = new City(CityPicker.ALL[i][0], CityPicker.ALL[i][1], CityPicker.ALL[i][2]);
                addRow(list, city.getName(), v -> pick(position, city));
            }
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(list);
        return scroll;
    }

    private void addRow(LinearLayout list, String text, View.OnClickListener click) {
        TextView row = new TextView(getContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setText(text);
        if (click == null) {
            row.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            row.setOnClickListener(click);
        }
        list.addView(row);
    }

    private void pick(int position, City city) {
        dismiss();
        if (picker.onPickListener != null) {
            picker.onPickListener.onPick(position, city);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (picker != null && picker.onPickListener != null) {
            picker.onPickListener.onCancel();
        }
    }
}
