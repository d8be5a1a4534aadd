/*
 * Lets the user pick a province, then a city, then a district from one list view, and returns the
 * choice to the caller. The level field records which list is showing. Each click stores the
 * picked item in the ZoneSelection singleton, shows its name in a header label, and asks
 * CityZoneBusiness to load the next list with this activity's handler attached. The show methods
 * read the loaded data back from CityZoneBusiness and swap the adapter. A district click builds
 * the combined zone text and finishes with RESULT_OK.
 */
package com.zalvazo.wenwan.ui.seller.manager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.entity.seller.City;
import com.zalvazo.wenwan.entity.seller.District;
import com.zalvazo.wenwan.entity.seller.Province;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.state.ZoneSelection;
import com.zalvazo.wenwan.ui.seller.manager.business.DistrictAdapter;
import com.zalvazo.wenwan.ui.seller.manager.business.ProvinceAdapter;
import com.zalvazo.wenwan.ui.seller.manager.business.CityZoneBusiness;
import com.zalvazo.wenwan.ui.seller.manager.business.CityAdapter;

import java.util.List;

public class ZoneSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	public LoadingDialog progressDialog;
	private ListView zoneListView;
	private TextView provinceText;
	private TextView cityText;
	private TextView districtText;
	private View cityLine;
	private View districtLine;

	private List<Province> provinces;
	private List<City> cities;
	private List<District> districts;

	/**
	 * Which list is on screen: 1 for provinces, 2 for cities, 3 for districts. onItemClick reads
	 * it to choose the list to index, and only showCities and showDistricts raise it.
	 */
	private int level = 1;

	/**
	 * The handler is passed to CityZoneBusiness with each load request.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new ZoneSelectHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.zone_select_layout);
		this.init();
	}

	private void init() {
		this.findViews();
		this.loadProvinces();
	}

	private void findViews() {
		this.progressDialog = new LoadingDialog(this, R.style.MyProgressDialog, this.getString(R.string.loading));
		this.zoneListView = (ListView) this.findViewById(R.id.zone_listview);
		this.zoneListView.setOnItemClickListener(this);

		this.provinceText = (TextView) this.findViewById(R.id.seller_province);
		this.cityText = (TextView) this.findViewById(R.id.seller_city);
		this.districtText = (TextView) this.findViewById(R.id.seller_district);
		this.cityLine = this.findViewById(R.id.seller_city_line);
		this.districtLine = this.findViewById(R.id.seller_district_line);
	}

	/**
	 * Reuses provinces already held by CityZoneBusiness; only when that list is null or empty does
	 * it register the handler and request a load, so nothing is shown here in that case.
	 */
	private void loadProvinces() {
		this.provinces = CityZoneBusiness.getInstance().getProvinces();
		if (this.provinces == null || this.provinces.size() == 0) {
			CityZoneBusiness.getInstance().setHandler(this.handler).loadProvinces();
		} else {
			this.showProvinces();
		}
	}

	final void showProvinces() {
		// Rereads the list from CityZoneBusiness instead of using the field, because loadProvinces
		// may have stored a null or empty list before the load finished.
		this.provinces = CityZoneBusiness.getInstance().getProvinces();
		this.zoneListView.setAdapter(new ProvinceAdapter(this.provinces));
	}

	/**
	 * Reveals the city header and sets level to 2 before the adapter changes, so the next click
	 * indexes cities with positions from the same list the adapter was built from.
	 */
	final void showCities() {
		this.cityText.setVisibility(View.VISIBLE);
		this.cityLine.setVisibility(View.VISIBLE);
		this.cities = CityZoneBusiness.getInstance().getCities();
		this.level = 2;
		this.zoneListView.setAdapter(new CityAdapter(this.cities));
	}

	final void showDistricts() {
		this.districtText.setVisibility(View.VISIBLE);
		this.districtLine.setVisibility(View.VISIBLE);
		this.districts = CityZoneBusiness.getInstance().getDistricts();
		this.level = 3;
		this.zoneListView.setAdapter(new DistrictAdapter(this.districts));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// There is no default case, so a level outside 1 to 3 ignores the click.
		switch (this.level) {
			case 1://点的省
				Province province = this.provinces.get(position);
				ZoneSelection.getInstance().setProvince(province);
				this.provinceText.setText(province.getProvinceName());
				// setHandler returns the business object, so the handler is registered on the same
				// call chain as the request.
				CityZoneBusiness.getInstance().setHandler(this.handler).loadCities(province.getProvinceId());
				break;
			case 2://市
				City city = this.cities.get(position);
				ZoneSelection.getInstance().setCity(city);
				this.cityText.setText(city.getCityName());
				CityZoneBusiness.getInstance().setHandler(this.handler).loadDistricts(city.getCityId());
				break;
			case 3://区
				District district = this.districts.get(position);
				ZoneSelection.getInstance().setDistrict(district);

				// Joins the shown names with single spaces: province A, city B and district C give
				// "A B C". The province and city come from the header labels, not from
				// ZoneSelection.
				String zoneText = this.provinceText.getText().toString() + " " +
						this.cityText.getText().toString() + " " +
						district.getDistrictName();
				ZoneSelection.getInstance().setZoneText(zoneText);

				// Returns the incoming intent unchanged; the selection itself travels through
				// ZoneSelection.
				this.setResult(RESULT_OK, this.getIntent());
				this.finish();
				break;
		}
	}
}
