/*
 * Reacts to a city being picked in the address form. It records the city's position and label on
 * the AddressAddActivity reached through the province listener. It then fills the district spinner
 * from RegionData, using the province index to choose a table and the city index to choose a row.
 * Finally it installs a CountySelectedListener on that spinner. It is the middle link of a chain:
 * ProvinceSelectedListener creates one of these for each province selection, each city selection
 * creates a fresh CountySelectedListener, and all three work through the one activity's fields
 * rather than state of their own.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.ui.login.manager.RegionData;

class CitySelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * The province listener that created this one; its activity field is the only route to the
     * form's spinners, adapters and code and name fields, and CountySelectedListener reaches the
     * activity through this field in turn.
     */
    final ProvinceSelectedListener parent;
    CitySelectedListener(ProvinceSelectedListener provinceSelectedListener) {
        parent = provinceSelectedListener;
    }

    /**
     * The position and view arguments are not used; the city is read back from citySpinner itself,
     * which the province listener has already pointed at R.id.city_spinner and loaded with the
     * province's cities.
     */
    @Override
    public void onItemSelected(AdapterView<?> parents, View selectedView, int position, long id) {
        // cityCode is the zero-based spinner position and becomes the row index into the selected
        // province's district table below, so the order of cities shown must match the row order
        // of that table.
        parent.activity.cityCode = parent.activity.citySpinner.getSelectedItemPosition();
        // The display name is kept so CountySelectedListener can later build the combined
        // province, city and district text.
        parent.activity.cityName = parent.activity.citySpinner.getSelectedItem().toString();

        // Verbose log of the city label followed directly by its index with no separator, so a
        // label at position 3 logs as the label with 3 appended.
        Log.v("test", "city: " + parent.activity.citySpinner.getSelectedItem().toString()
                + parent.activity.cityCode.toString());

        // The district spinner is looked up from the layout again here instead of relying on the
        // reference the province listener stored.
        parent.activity.districtSpinner = (Spinner) parent.activity.findViewById(R.id.dis_spinner);
        parent.activity.districtSpinner.setPrompt(parent.activity.getString(R.string.select_county));

        // Each province index has its own table of districts, indexed by city
        switch (parent.activity.provinceCode) {
            // Worked case: with provinceCode 0 and cityCode 2, row 2 of getProvince0Districts() is
            // passed to loadSpinnerAdapter together with the shared districtAdapter and becomes
            // the district spinner's items. A cityCode at or beyond the row count of that table
            // throws ArrayIndexOutOfBoundsException.
            case 0:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince0Districts()[parent.activity.cityCode]);
                break;
            case 1:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince1Districts()[parent.activity.cityCode]);
                break;
            case 2:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince2Districts()[parent.activity.cityCode]);
                break;
            case 3:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince3Districts()[parent.activity.cityCode]);
                break;
            case 4:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince4Districts()[parent.activity.cityCode]);
                break;
            case 5:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince5Districts()[parent.activity.cityCode]);
                break;
            case 6:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince6Districts()[parent.activity.cityCode]);
                break;
            case 7:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince7Districts()[parent.activity.cityCode]);
                break;
            case 8:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince8Districts()[parent.activity.cityCode]);
                break;
            case 9:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince9Districts()[parent.activity.cityCode]);
                break;
            case 10:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince10Districts()[parent.activity.cityCode]);
                break;
            case 11:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince11Districts()[parent.activity.cityCode]);
                break;
            case 12:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince12Districts()[parent.activity.cityCode]);
                break;
            case 13:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince13Districts()[parent.activity.cityCode]);
                break;
            case 14:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince14Districts()[parent.activity.cityCode]);
                break;
            case 15:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince15Districts()[parent.activity.cityCode]);
                break;
            case 16:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince16Districts()[parent.activity.cityCode]);
                break;
            case 17:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince17Districts()[parent.activity.cityCode]);
                break;
            case 18:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince18Districts()[parent.activity.cityCode]);
                break;
            case 19:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince19Districts()[parent.activity.cityCode]);
                break;
            case 20:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince20Districts()[parent.activity.cityCode]);
                break;
            case 21:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince21Districts()[parent.activity.cityCode]);
                break;
            case 22:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince22Districts()[parent.activity.cityCode]);
                break;
            case 23:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince23Districts()[parent.activity.cityCode]);
                break;
            case 24:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince24Districts()[parent.activity.cityCode]);
                break;
            case 25:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince25Districts()[parent.activity.cityCode]);
                break;
            case 26:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince26Districts()[parent.activity.cityCode]);
                break;
            case 27:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince27Districts()[parent.activity.cityCode]);
                break;
            case 28:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince28Districts()[parent.activity.cityCode]);
                break;
            case 29:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince29Districts()[parent.activity.cityCode]);
                break;
            case 30:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince30Districts()[parent.activity.cityCode]);
                break;
            case 31:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince31Districts()[parent.activity.cityCode]);
                break;
            case 32:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince32Districts()[parent.activity.cityCode]);
                break;
            case 33:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, RegionData.getProvince33Districts()[parent.activity.cityCode]);
                break;
            // A province index outside 0 to 33 matches no case, so the district spinner keeps
            // whatever items it had, while its prompt has still been reset above and its listener
            // is still replaced below.
            default:
                break;
        }
        // A new CountySelectedListener replaces any earlier one on each city selection; it is
        // given this listener so it can walk back to the activity through parent.parent.
        parent.activity.districtSpinner.setOnItemSelectedListener(new CountySelectedListener(this));
    }

    /**
     * Clearing the city selection leaves the recorded city code, city name and district list
     * unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // no-op
    }
}
