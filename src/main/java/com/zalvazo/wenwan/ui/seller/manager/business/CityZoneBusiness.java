/*
 * Fetches province, city and district lists for seller zone pickers through a process-wide
 * singleton and reports progress to a UI Handler by message codes. Each load call first sends 0 to
 * the UI handler, then hands the service internalHandler with a request code (233, 235 or 237).
 * ZoneHandler routes the reply back to the matching onXLoaded method, which stores the list in a
 * static field and sends 234, 236 or 238. setHandler must run before any load call, since handler
 * is used without a null check.
 */
package com.zalvazo.wenwan.ui.seller.manager.business;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.zalvazo.wenwan.entity.seller.City;
import com.zalvazo.wenwan.entity.seller.District;
import com.zalvazo.wenwan.entity.seller.Province;
import com.zalvazo.wenwan.entity.seller.data.CityData;
import com.zalvazo.wenwan.entity.seller.data.DistrictData;
import com.zalvazo.wenwan.entity.seller.data.ProvinceData;
import com.zalvazo.wenwan.entity.seller.query.ZoneQuery;
import com.zalvazo.wenwan.service.seller.ShopManagerService;
import com.zalvazo.wenwan.service.seller.ShopManagerServiceImpl;

import java.util.ArrayList;
import java.util.List;

public class CityZoneBusiness {
    Handler handler;
    
    private static CityZoneBusiness instance;
    private static ShopManagerService service;
    
    /**
     * These start empty and are replaced wholesale only by a successful reply, so the getters
     * return the last good list, or an empty one before any.
     */
    private static List<Province> provinces;
    private static List<City> cities;
    private static List<District> districts;
    
    @SuppressLint("HandlerLeak")
    private Handler internalHandler = new ZoneHandler(this);
    
    public static CityZoneBusiness getInstance() {
        if ( instance == null ) {
            instance = new CityZoneBusiness();
            service = new ShopManagerServiceImpl();
            provinces = new ArrayList<Province>();
            cities = new ArrayList<City>();
            districts = new ArrayList<District>();
        }
        return instance;
    }
    
    public CityZoneBusiness setHandler(Handler handler) {
        this.handler = handler;
        return instance;
    }
    
//    ON REQUEST
    public void loadProvinces() {
        handler.sendMessage(handler.obtainMessage(0));
        service.loadProvinces(internalHandler,233, new ZoneQuery(1));
    }
    
    /**
     * The id is sent as a string, so provinceId 12 becomes "12"; code 235 is what ZoneHandler
     * matches to call onCitiesLoaded.
     */
    public void loadCities(int provinceId) {
        handler.sendMessage(handler.obtainMessage(0));
        service.loadCities(internalHandler,235, new ZoneQuery(2,provinceId+""));
    }
    
    public void loadDistricts(int cityId) {
        handler.sendMessage(handler.obtainMessage(0));
        service.loadDistricts(internalHandler,237, new ZoneQuery(3,cityId+""));
    }
    
    
//    ON RESULT
    void onProvincesLoaded(ProvinceData data) {
    	if ( data != null && data.isFlag() ) {
    		provinces = data.getData();
    		handler.sendMessage(handler.obtainMessage(234));
    	}
    }
    
    public List<Province> getProvinces() {
        return provinces;
    }
    
    
    void onCitiesLoaded(CityData data) {
    	if ( data != null && data.isFlag() ) {
    		cities = data.getData();
    		handler.sendMessage(handler.obtainMessage(236));
    	}
    }
    
    public List<City> getCities() {
        return cities;
    }
    
    
    void onDistrictsLoaded(DistrictData data) {
    	if ( data != null && data.isFlag() ) {
    		districts = data.getData();
    		handler.sendMessage(handler.obtainMessage(238));
    	}
    }
    
    public List<District> getDistricts() {
        return districts;
    }

}
