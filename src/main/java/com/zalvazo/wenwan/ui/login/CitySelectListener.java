/*
 * Handles a city choice on the seller registration form. It stores the chosen city's position and
 * label on the activity, then fills the district spinner with that city's districts. It reaches
 * the activity through the ProvinceSelectListener that created it and reads the provinceIndex that
 * listener stored, so a province must already be chosen. District data comes from one RegionData
 * array per province, indexed by city position. Once the districts are loaded, a new
 * CountySelectListener is attached to the district spinner with this listener passed in, so the
 * same form state carries through to the district choice.
 */
package com.zalvazo.wenwan.ui.login;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.ui.login.manager.RegionData;

/**
 * 市下拉框选择监听器
 */
class CitySelectListener implements AdapterView.OnItemSelectedListener {

	/**
	 * The province listener that built this one. Its activity field holds all form state that is
	 * read and written here.
	 */
	final ProvinceSelectListener provinceListener;
	
	/**
	 * Takes the province listener only to reach its activity. No spinner state is copied here, so
	 * later changes to the activity are always seen.
	 */
	CitySelectListener(ProvinceSelectListener provinceListener) {
		this.provinceListener = provinceListener;
	}
	
	/**
	 * Runs on each city selection, including the first one after the province listener swaps in a
	 * new city adapter. The district list is rebuilt every time.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		
		// Reads the position from the spinner rather than from the position argument. cityIndex
		// becomes the second index into the per-province district array below, so it must fall
		// within that array.
		provinceListener.activity.cityIndex = provinceListener.activity.citySpinner.getSelectedItemPosition();
		// Relies on the spinner having a selected item, because toString is called on it directly.
		provinceListener.activity.cityName = provinceListener.activity.citySpinner.getSelectedItem().toString();
		
		// Writes the label followed directly by the index, with no separator, at verbose level.
		Log.v("test","city: "+provinceListener.activity.citySpinner.getSelectedItem().toString()+provinceListener.activity.cityIndex.toString());
		
		// 更新区县下拉框
		provinceListener.activity.districtSpinner = (Spinner) provinceListener.activity.findViewById(R.id.dis_spinner);
		// The district spinner is looked up again on every call before its prompt and adapter are
		// set, so the field always points at the view in the current layout.
		provinceListener.activity.districtSpinner.setPrompt(provinceListener.activity.getString(R.string.select_county));
		// Picks the district table by province position, then indexes it by city position. For
		// example, provinceIndex 2 and cityIndex 5 load RegionData.getProvince2Districts()[5].
		// Only values 0 to 33 have a case. For any other value the district adapter is left
		// unchanged, but the listener below is still attached.
		switch (provinceListener.activity.provinceIndex) {
		// Each case passes the same spinner and adapter to loadSpinnerAdapter and differs only in
		// which province's district table it reads.
		case 0:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince0Districts()[provinceListener.activity.cityIndex]); break;
		case 1:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince1Districts()[provinceListener.activity.cityIndex]); break;
		case 2:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince2Districts()[provinceListener.activity.cityIndex]); break;
		case 3:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince3Districts()[provinceListener.activity.cityIndex]); break;
		case 4:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince4Districts()[provinceListener.activity.cityIndex]); break;
		case 5:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince5Districts()[provinceListener.activity.cityIndex]); break;
		case 6:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince6Districts()[provinceListener.activity.cityIndex]); break;
		case 7:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince7Districts()[provinceListener.activity.cityIndex]); break;
		case 8:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince8Districts()[provinceListener.activity.cityIndex]); break;
		case 9:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince9Districts()[provinceListener.activity.cityIndex]); break;
		case 10:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince10Districts()[provinceListener.activity.cityIndex]); break;
		case 11:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince11Districts()[provinceListener.activity.cityIndex]); break;
		case 12:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince12Districts()[provinceListener.activity.cityIndex]); break;
		case 13:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince13Districts()[provinceListener.activity.cityIndex]); break;
		case 14:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince14Districts()[provinceListener.activity.cityIndex]); break;
		case 15:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince15Districts()[provinceListener.activity.cityIndex]); break;
		case 16:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince16Districts()[provinceListener.activity.cityIndex]); break;
		case 17:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince17Districts()[provinceListener.activity.cityIndex]); break;
		case 18:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince18Districts()[provinceListener.activity.cityIndex]); break;
		case 19:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince19Districts()[provinceListener.activity.cityIndex]); break;
		case 20:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince20Districts()[provinceListener.activity.cityIndex]); break;
		case 21:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince21Districts()[provinceListener.activity.cityIndex]); break;
		case 22:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince22Districts()[provinceListener.activity.cityIndex]); break;
		case 23:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince23Districts()[provinceListener.activity.cityIndex]); break;
		case 24:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince24Districts()[provinceListener.activity.cityIndex]); break;
		case 25:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince25Districts()[provinceListener.activity.cityIndex]); break;
		case 26:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince26Districts()[provinceListener.activity.cityIndex]); break;
		case 27:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince27Districts()[provinceListener.activity.cityIndex]); break;
		case 28:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince28Districts()[provinceListener.activity.cityIndex]); break;
		case 29:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince29Districts()[provinceListener.activity.cityIndex]); break;
		case 30:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince30Districts()[provinceListener.activity.cityIndex]); break;
		case 31:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince31Districts()[provinceListener.activity.cityIndex]); break;
		case 32:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince32Districts()[provinceListener.activity.cityIndex]); break;
		// Last province case. Adding a province means adding a case here, a matching RegionData
		// method, and an entry in the city table used by the province listener.
		case 33:
			provinceListener.activity.loadSpinnerAdapter(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, RegionData.getProvince33Districts()[provinceListener.activity.cityIndex]); break;
		}
		// A Spinner keeps a single item-selected listener, so this replaces whatever was attached
		// on an earlier city choice. Passing this listener in gives the district handler the same
		// path back to the activity.
		provinceListener.activity.districtSpinner.setOnItemSelectedListener(new CountySelectListener(this));
	}

	/**
	 * With no selection, the stored city index, name and district list keep their previous values.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
