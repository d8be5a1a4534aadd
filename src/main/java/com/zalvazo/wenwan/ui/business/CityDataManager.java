/*
 * Lazily creates one shared manager that asks the data service for zones and keeps the returned
 * city list in a static field. setHandler must be called before loadCities, because loadCities
 * posts code 0 to that handler before it sends the request. handleData posts 315 after it stores a
 * reply, and getCities then returns the new list.
 */
package com.zalvazo.wenwan.ui.business;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.zalvazo.wenwan.entity.CityModel;
import com.zalvazo.wenwan.entity.data.CityListData;
import com.zalvazo.wenwan.entity.seller.query.ZoneQuery;
import com.zalvazo.wenwan.service.api.MiscService;
import com.zalvazo.wenwan.service.api.SystemApiImpl;

import java.util.List;

public class CityDataManager {

	private static CityDataManager instance;
	Handler handler;

	private static MiscService dataService;
	@SuppressLint("HandlerLeak")
	private Handler messageHandler = new CityHandler(this);
	private static List<CityModel> cities;

	/**
	 * Not synchronized. The first call also creates the shared service that loadCities uses.
	 */
	public static CityDataManager getInstance() {
		if (instance == null) {
			instance = new CityDataManager();
			dataService = new SystemApiImpl();
		}
		return instance;
	}

	public CityDataManager setHandler(Handler handler) {
		this.handler = handler;
		return instance;
	}

	public void loadCities() {
		// 通知开始请求
		handler.sendMessage(handler.obtainMessage(0));
		// messageHandler is passed as the reply target, and 314 is passed with it as the request
		// code.
		dataService.loadZone(messageHandler, 314,
				new ZoneQuery(2));
	}

	void handleData(CityListData data) {
		// Only a non-null reply with its flag set replaces the list and notifies. Otherwise cities
		// keeps its previous value, which is null until the first success.
		if (data != null && data.isFlag()) {
			cities = data.getData();
			handler.sendMessage(handler
					.obtainMessage(315));
		}
	}
	
	public List<CityModel> getCities(){
		return cities;
	}
}
