/*
 * Keeps the chosen district and the address text in step with the county spinner, reaching the
 * activity through the city listener and then its province listener.
 */
package com.zalvazo.wenwan.ui.login;

import android.view.View;
import android.widget.AdapterView;

/**
 * 区县下拉框监听器
 */
class CountySelectListener implements AdapterView.OnItemSelectedListener {

	final CitySelectListener cityListener;
	
	CountySelectListener(CitySelectListener cityListener) {
		this.cityListener = cityListener;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		
		// Reads the spinner's selected item, not the position argument, then rebuilds the address
		// as province, city and district joined by single spaces, e.g. "A B C".
		cityListener.provinceListener.activity.districtName = cityListener.provinceListener.activity.districtSpinner.getSelectedItem().toString();
		cityListener.provinceListener.activity.addressEdit.setText(cityListener.provinceListener.activity.provinceName+" "+cityListener.provinceListener.activity.cityName+" "+cityListener.provinceListener.activity.districtName);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
