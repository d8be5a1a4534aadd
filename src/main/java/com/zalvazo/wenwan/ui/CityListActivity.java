/*
 * Lets the user pick a city, either from a list loaded through CityDataManager or from the current
 * location shown in a header row, and returns it to the caller with RESULT_OK. onCreate builds the
 * views, adds the location header, registers messageHandler with CityDataManager and starts
 * loading. loadCityList then reads the cached cities and buildLetterIndex maps each first letter
 * to its first row. Touches on MyLetterListView jump to that row and briefly show the letter in a
 * window overlay, which onDestroy removes along with the location request.
 */
package com.zalvazo.wenwan.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.CityModel;
import com.zalvazo.wenwan.service.location.LocationInfo;
import com.zalvazo.wenwan.service.location.LocationRequester;
import com.zalvazo.wenwan.ui.business.CityDataManager;
import com.zalvazo.wenwan.ui.business.CityListAdapter;
import com.zalvazo.wenwan.ui.business.MyLetterListView;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.HashMap;
import java.util.List;

public class CityListActivity extends BaseActivity implements AMapLocationListener {
	
	/**
	 * Created in initViews but not shown or dismissed in this class.
	 */
	public LoadingDialog progressDialog ;
	
	private ListView cityListView;
	private TextView locationView; 
	private BaseAdapter adapter;
	
	private MyLetterListView letterListView;

	private TextView overlayView;
	
	private Handler handler;
	private HideOverlayTask hideOverlayTask;
	
	/**
	 * Maps each first letter to the index of its first city in cityModels; null until the list is
	 * built, which LetterTouchListener checks for.
	 */
	private HashMap<String, Integer> letterPositions;
	/**
	 * One slot per city; only rows that start a new letter are filled, all others stay null.
	 */
	private String[] firstChars;
	
	private List<CityModel> cityModels;
	
	@SuppressLint("HandlerLeak")
	private Handler messageHandler = new CityListHandler(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_list);
		initViews();
	}
	
	private void initViews() {
		progressDialog = new LoadingDialog(this,R.style.MyProgressDialog,getString(R.string.loading));
		
		cityListView = (ListView) findViewById(R.id.city_list);
		letterListView = (MyLetterListView) findViewById(R.id.city_letterlistview);
		letterListView.setLetterListener(new LetterTouchListener());
		handler = new Handler();
		hideOverlayTask = new HideOverlayTask();
		initOverlay();
		initLocation();
		cityListView.setOnItemClickListener(new CityItemClickListener());
		// setHandler is chained before loadCities so the handler is in place when loading starts.
		CityDataManager.getInstance().setHandler(messageHandler).loadCities();
	}
	
	/**
	 * The header is added before buildLetterIndex calls setAdapter, which older Android versions
	 * require for header views. A city already held in LocationInfo is shown at once; otherwise,
	 * when the location or its city is missing or empty, a new AMap request is made with this
	 * activity as listener.
	 */
	private void initLocation(){
		LayoutInflater inflater = LayoutInflater.from(this);
		View headerView = inflater.inflate(R.layout.city_hotcity, null);
		this.locationView = (TextView) headerView.findViewById(R.id.city_location);
		cityListView.addHeaderView(headerView);
		if(null != LocationInfo.getInstance().getLocation()){
			String curCity = LocationInfo.getInstance().getLocation().getCity();
			if(!StringUtils.isEmpty(curCity)){
				this.locationView.setText(getString(R.string.location_city_is)+curCity);
			}else{
				LocationRequester.getInstance(AppSession.getContext()).requestLocation(this);
			}
		}else{
			LocationRequester.getInstance(AppSession.getContext()).requestLocation(this);
		}
		
	}
	
	/**
	 * Worked example: first chars A, A, B give letterPositions {A=0, B=2} and firstChars [A, null,
	 * B]. Row 0 is compared with a single space, and a row whose previous first char is empty is
	 * skipped.
	 */
	private void buildLetterIndex(List<CityModel> cityModels){
		if(null != cityModels){
			letterPositions = new HashMap<String,Integer>();
			firstChars = new String[cityModels.size()];
			// remember where each first letter starts in the list
			for (int i = 0; i < cityModels.size(); i++) {
				String currFirstChar = cityModels.get(i).getFirstChar();
				String preFirstChar = (i-1) >= 0 ? cityModels.get(i - 1).getFirstChar() : " ";
				if(!StringUtils.isEmpty(preFirstChar)){
					if (!preFirstChar.equals(currFirstChar)) {
						String letter = cityModels.get(i).getFirstChar();
						letterPositions.put(letter, i);
						firstChars[i] = letter;
					}
				}
			}
			
			adapter = new CityListAdapter(cityModels);
			cityListView.setAdapter(adapter);
			
		}
	}
	
	/**
	 * The overlay is added straight to the WindowManager as a non-focusable, non-touchable
	 * translucent window, so touches pass through to the list. It must be removed in onDestroy, or
	 * the window leaks past the activity.
	 */
	private void initOverlay() {
		LayoutInflater inflater = LayoutInflater.from(this);
		overlayView = (TextView) inflater.inflate(R.layout.city_overlay, null);
		overlayView.setVisibility(View.INVISIBLE);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, LayoutParams.TYPE_APPLICATION,
				LayoutParams.FLAG_NOT_FOCUSABLE
						| LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		WindowManager windowManager = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(overlayView, lp);
	}
	
	/**
	 * Finishes only when the header holds a real city, not empty and not the hint text. The
	 * launching intent is returned as it came in.
	 */
	public void useLocationCity(){
		String curCity = locationView.getText().toString();
		if(!StringUtils.isEmpty(curCity)&&!curCity.equals(getString(R.string.location_city_hint))){
			setResult(RESULT_OK, getIntent());
			this.finish();
		}
	}

	@Override
	public void onDestroy() {
		// Releases the shared location requester and removes the overlay window before the base
		// class tears down the activity.
		LocationRequester.getInstance(AppSession.getContext()).release();
		((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(overlayView);
		super.onDestroy();
	}

	/**
	 * These four plain-Location callbacks come from the listener interface and are left empty;
	 * only the AMapLocation overload below is used.
	 */
	@Override
	public void onLocationChanged(Location location) {}

	@Override
	public void onProviderDisabled(String provider) {}

	@Override
	public void onProviderEnabled(String provider) {}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {}

	@Override
	public void onLocationChanged(AMapLocation location) {
		// Caching the fix in LocationInfo lets a later initLocation show the city without a new
		// request.
		LocationInfo.getInstance().updateLocation(location);
		if(!StringUtils.isEmpty(location.getCity())){
			locationView.setText(getString(R.string.location_city_is)+location.getCity());
		}
	}
	
	/**
	 * Does nothing when the cached list is null or empty, so the adapter and letter index stay
	 * unset.
	 */
	protected void loadCityList(){
		cityModels = CityDataManager.getInstance().getCities();
		if(null != cityModels && 0 != cityModels.size()){
			buildLetterIndex(cityModels);
		}
	}
	
	private class HideOverlayTask implements Runnable {
		@Override
		public void run() {
			overlayView.setVisibility(View.GONE);
		}
	}

	private class LetterTouchListener implements MyLetterListView.LetterListener {
		@Override
		public void onLetterChanged(String letter) {
			// Letters with no city are ignored.
			if (null != letterPositions && letterPositions.get(letter) != null) {
				int position = letterPositions.get(letter);
				// Header rows come first in the ListView, so their count is added to the city
				// index.
				cityListView.setSelection(position + cityListView.getHeaderViewsCount());
				// firstChars[position] is never null here, because each index in letterPositions
				// was written into firstChars too.
				overlayView.setText(firstChars[position]);
				overlayView.setVisibility(View.VISIBLE);
				// Cancelling the pending hide before reposting keeps the overlay visible until
				// 1500 ms after the last letter change.
				handler.removeCallbacks(hideOverlayTask);
				handler.postDelayed(hideOverlayTask,1500);

			}
		}
	}
	
	class CityItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Row 0 is the location header.
			if(position == 0){
				useLocationCity();
			}else{
				// With a header present, getAdapter returns the header-wrapping adapter, so
				// getItem takes the raw list position without subtracting the header.
				CityModel city = (CityModel) cityListView.getAdapter().getItem(position);
				getIntent().putExtra("name",city.getCityName());
				CityListActivity.this.setResult(RESULT_OK,CityListActivity.this.getIntent());
				CityListActivity.this.finish();
			}
		}

	}



}
