/*
 * Starts the address form's province, city and district chain. A province pick records its
 * position and label, loads that province's city list from RegionData into citySpinner, and
 * attaches a new CitySelectedListener to fill districts in turn.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.ui.login.manager.RegionData;

class ProvinceSelectedListener implements AdapterView.OnItemSelectedListener {
    final AddressAddActivity activity;

    ProvinceSelectedListener(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // provinceCode is the zero-based spinner position. It is the row into getProvinceCities()
        // here and the switch value in CitySelectedListener, so position 5 loads row 5 of cities
        // and later getProvince5Districts().
        activity.provinceCode = activity.provinceSpinner.getSelectedItemPosition();
        activity.provinceName = activity.provinceSpinner.getSelectedItem().toString();

        activity.citySpinner = (Spinner) activity.findViewById(R.id.city_spinner);
        Log.v("test", "province: " + activity.provinceSpinner.getSelectedItem().toString()
                + activity.provinceCode.toString());

        activity.districtSpinner = (Spinner) activity.findViewById(R.id.dis_spinner);
        activity.citySpinner = (Spinner) activity.findViewById(R.id.city_spinner);
        activity.citySpinner.setPrompt(activity.getString(R.string.select_city));

        activity.loadSpinnerAdapter(activity.citySpinner, activity.cityAdapter, RegionData.getProvinceCities()[activity.provinceCode]);
        activity.citySpinner.setOnItemSelectedListener(new CitySelectedListener(this));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // no-op
    }
}
