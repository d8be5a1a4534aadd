/*
 * Handles a province choice on the seller registration form. It stores the province position and
 * label on the activity, loads that province's cities into the city spinner, then attaches a
 * CitySelectListener that continues the province, city and district chain.
 */
package com.zalvazo.wenwan.ui.login;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.ui.login.manager.RegionData;

/**
 * 省份下拉框选择监听器
 */
class ProvinceSelectListener implements AdapterView.OnItemSelectedListener {

	final RegisterSellerNextActivity activity;
	
	ProvinceSelectListener(RegisterSellerNextActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		
		// provinceIndex picks the row of RegionData.getProvinceCities() below and later the
		// district table in CitySelectListener, so both tables must use the same province order.
		activity.provinceIndex = activity.provinceSpinner.getSelectedItemPosition();
		activity.provinceName = activity.provinceSpinner.getSelectedItem().toString();
		
		activity.citySpinner = (Spinner) activity.findViewById(R.id.city_spinner);
		
		Log.v("test","province: "+activity.provinceSpinner.getSelectedItem().toString()+activity.provinceIndex.toString());
		
		// 更新市下拉框
		activity.districtSpinner = (Spinner) activity.findViewById(R.id.dis_spinner);
		activity.citySpinner = (Spinner) activity.findViewById(R.id.city_spinner);
		activity.citySpinner.setPrompt(activity.getString(R.string.select_city));
		activity.loadSpinnerAdapter(activity.citySpinner, activity.cityAdapter, RegionData.getProvinceCities()[activity.provinceIndex]);
		activity.citySpinner.setOnItemSelectedListener(new CitySelectListener(this));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
