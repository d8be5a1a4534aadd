/*
 * Lazily creates one shared loader that requests home page data for a city, district and type, and
 * keeps five lists from the reply in static fields. setHandler must be called before loadIndex,
 * which posts code 0 to that handler and asks the service to reply to messageHandler with code 25.
 * IndexHandler then posts 1 and, for code 25, calls handleData. handleData stores the lists and
 * posts 27 on success, or posts 26 otherwise.
 */
package com.zalvazo.wenwan.ui.business;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.zalvazo.wenwan.entity.Brand;
import com.zalvazo.wenwan.entity.IndexGoods;
import com.zalvazo.wenwan.entity.MainADImage;
import com.zalvazo.wenwan.entity.ProductSort;
import com.zalvazo.wenwan.entity.data.Index;
import com.zalvazo.wenwan.entity.data.IndexData;
import com.zalvazo.wenwan.entity.query.IndexQuery;
import com.zalvazo.wenwan.service.api.MiscService;
import com.zalvazo.wenwan.service.api.SystemApiImpl;

import java.util.ArrayList;
import java.util.List;

public class IndexLoader {

	private static IndexLoader instance;
	Handler handler;

	private static MiscService dataService;
	@SuppressLint("HandlerLeak")
	private Handler messageHandler = new IndexHandler(this);
	private static List<MainADImage> advList ;
	private static List<ProductSort> categoryList ;
	private static List<Brand> brandList ;
	private static List<IndexGoods> promotionList ;
	private static List<IndexGoods> salesQualityList ;

	/**
	 * Starts all five lists empty, so the getters return empty lists rather than null before the
	 * first load.
	 */
	public static IndexLoader getInstance() {
		if (instance == null) {
			instance = new IndexLoader();
			dataService = new SystemApiImpl();
			advList = new ArrayList<MainADImage>();
			categoryList = new ArrayList<ProductSort>();
			brandList = new ArrayList<Brand>();
			promotionList = new ArrayList<IndexGoods>();
			salesQualityList = new ArrayList<IndexGoods>();
		}
		return instance;
	}

	/**
	 * Returns the shared instance rather than this, for chaining after getInstance.
	 */
	public IndexLoader setHandler(Handler handler) {
		this.handler = handler;
		return instance;
	}

	public void loadIndex(String city,String district,String type) {
		// 通知开始请求
		handler.sendMessage(handler.obtainMessage(0));
		dataService.loadIndex(messageHandler, 25, new IndexQuery(city,district,type));
	}

	void handleData(IndexData data) {
		Index index;
		// A null reply or a cleared flag posts 26 and keeps the earlier lists.
		if (data != null && data.isFlag()) {
			index = data.getData();
			// The lists are replaced, not merged, so a later successful load discards the earlier
			// entries.
			advList = index.getAdvList() ;
			categoryList = index.getCategoryList() ;
			brandList = index.getShopList() ;
			promotionList = index.getPromotionList() ;
			salesQualityList = index.getSalesQualityList() ;
			handler.sendMessage(handler.obtainMessage(27));
		}else{
			handler.sendMessage(handler.obtainMessage(26));
		}
	}

	public List<MainADImage> getAdvList() {
		return advList;
	}

	public List<ProductSort> getCategoryList() {
		return categoryList;
	}

	public List<Brand> getBrandList() {
		return brandList;
	}

	public List<IndexGoods> getPromotionList() {
		return promotionList;
	}

	public List<IndexGoods> getSalesQualityList() {
		return salesQualityList;
	}
}
