/*
 * Ends the province, city and district chain. When a district is picked, it stores the district
 * name and writes the three stored names, joined by single spaces, into detailAddressText; for
 * example, province P, city C and district D give "P C D".
 */
package com.zalvazo.wenwan.ui.buyer;

import android.view.View;
import android.widget.AdapterView;

class CountySelectedListener implements AdapterView.OnItemSelectedListener {
    final CitySelectedListener parent;
    CountySelectedListener(CitySelectedListener citySelectedListener) {
        parent = citySelectedListener;
    }

    @Override
    public void onItemSelected(AdapterView<?> parents, View selectedView, int position, long id) {
        parent.parent.activity.districtName = parent.parent.activity.districtSpinner.getSelectedItem().toString();

        parent.parent.activity.detailAddressText.setText(parent.parent.activity.provinceName + " "
                + parent.parent.activity.cityName + " " + parent.parent.activity.districtName);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // no-op
    }
}
