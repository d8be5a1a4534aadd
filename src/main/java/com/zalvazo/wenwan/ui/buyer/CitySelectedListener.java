package com.zalvazo.wenwan.ui.buyer;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.ui.login.AreaData;

class CitySelectedListener implements AdapterView.OnItemSelectedListener {
    final ProvinceSelectedListener parent;
    CitySelectedListener(ProvinceSelectedListener provinceSelectedListener) {
        parent = provinceSelectedListener;
    }

    @Override
    public void onItemSelected(AdapterView<?> parents, View selectedView, int position, long id) {
        parent.activity.cityCode = parent.activity.citySpinner.getSelectedItemPosition();
        parent.activity.cityName = parent.activity.citySpinner.getSelectedItem().toString();

        Log.v("test", "city: " + parent.activity.citySpinner.getSelectedItem().toString()
                + parent.activity.cityCode.toString());

        parent.activity.districtSpinner = (Spinner) parent.activity.findViewById(R.id.dis_spinner);
        parent.activity.districtSpinner.setPrompt(parent.activity.getString(R.string.select_county));

        // Each province index has its own table of districts, indexed by city
        switch (parent.activity.provinceCode) {
            case 0:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince0()[parent.activity.cityCode]);
                break;
            case 1:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince1()[parent.activity.cityCode]);
                break;
            case 2:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince2()[parent.activity.cityCode]);
                break;
            case 3:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince3()[parent.activity.cityCode]);
                break;
            case 4:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince4()[parent.activity.cityCode]);
                break;
            case 5:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince5()[parent.activity.cityCode]);
                break;
            case 6:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince6()[parent.activity.cityCode]);
                break;
            case 7:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince7()[parent.activity.cityCode]);
                break;
            case 8:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince8()[parent.activity.cityCode]);
                break;
            case 9:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince9()[parent.activity.cityCode]);
                break;
            case 10:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince10()[parent.activity.cityCode]);
                break;
            case 11:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince11()[parent.activity.cityCode]);
                break;
            case 12:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince12()[parent.activity.cityCode]);
                break;
            case 13:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince13()[parent.activity.cityCode]);
                break;
            case 14:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince14()[parent.activity.cityCode]);
                break;
            case 15:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince15()[parent.activity.cityCode]);
                break;
            case 16:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince16()[parent.activity.cityCode]);
                break;
            case 17:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince17()[parent.activity.cityCode]);
                break;
            case 18:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince18()[parent.activity.cityCode]);
                break;
            case 19:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince19()[parent.activity.cityCode]);
                break;
            case 20:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince20()[parent.activity.cityCode]);
                break;
            case 21:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince21()[parent.activity.cityCode]);
                break;
            case 22:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince22()[parent.activity.cityCode]);
                break;
            case 23:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince23()[parent.activity.cityCode]);
                break;
            case 24:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince24()[parent.activity.cityCode]);
                break;
            case 25:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince25()[parent.activity.cityCode]);
                break;
            case 26:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince26()[parent.activity.cityCode]);
                break;
            case 27:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince27()[parent.activity.cityCode]);
                break;
            case 28:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince28()[parent.activity.cityCode]);
                break;
            case 29:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince29()[parent.activity.cityCode]);
                break;
            case 30:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince30()[parent.activity.cityCode]);
                break;
            case 31:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince31()[parent.activity.cityCode]);
                break;
            case 32:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince32()[parent.activity.cityCode]);
                break;
            case 33:
                parent.activity.loadSpinnerAdapter(parent.activity.districtSpinner, parent.activity.districtAdapter, AreaData.RegionData.getDistrictsOfProvince33()[parent.activity.cityCode]);
                break;
            default:
                break;
        }
        parent.activity.districtSpinner.setOnItemSelectedListener(new CountySelectedListener(this));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // no-op
    }
}
