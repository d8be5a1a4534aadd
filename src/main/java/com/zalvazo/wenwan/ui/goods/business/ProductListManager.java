/*
 * Keeps one shared product list that is loaded page by page through ProductApi. The caller first
 * calls setHandler. refresh or loadMore then sends message 0 to that handler and issues
 * listProducts with request code 60 or 59. The response goes to messageHandler. handleData merges
 * the data and sends 61 for an empty result or 62 once the list is updated. The list and its first
 * and last ids are static, so every user of getInstance sees the same data.
 */
package com.zalvazo.wenwan.ui.goods.business;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.zalvazo.wenwan.entity.ProductItem;
import com.zalvazo.wenwan.entity.data.ProductListData;
import com.zalvazo.wenwan.entity.query.goods.ProductListQuery;
import com.zalvazo.wenwan.service.api.ProductApi;
import com.zalvazo.wenwan.service.api.ProductApiImpl;
import com.zalvazo.wenwan.ui.state.CategoryFilter;

import java.util.ArrayList;
import java.util.List;

public class ProductListManager {

	private static ProductApi productService;
	Handler handler;
	@SuppressLint("HandlerLeak")
	private Handler messageHandler = new ProductListHandler(this);

	private int pageTag = 1;

	// 产品
	private static List<ProductItem> products;
	private static String firstProductId;
	private static String lastProductId;

	private static ProductListManager instance;

	/**
	 * The first call creates the instance and also resets the static service, list and boundary
	 * ids. Later calls return the same object untouched.
	 */
	public static ProductListManager getInstance() {
		if (instance == null) {
			instance = new ProductListManager();
			ProductListManager.productService = new ProductApiImpl();
			ProductListManager.products = new ArrayList<ProductItem>();
			ProductListManager.firstProductId = "";
			ProductListManager.lastProductId = "";
		}
		return instance;
	}

	/**
	 * Returns the instance so calls can be chained, as in setHandler(h).refresh().
	 */
	public ProductListManager setHandler(Handler handler) {
		this.handler = handler;
		return instance;
	}

	/**
	 * handler must be set before this call, or sending message 0 fails.
	 */
	public void loadMore() {
		// 开始新的请求
		handler.sendMessage(handler.obtainMessage(0));

		// Tag 2 marks an appending load. It is written onto the query shared through
		// CategoryFilter and also remembered for handleData.
		pageTag = 2;
		ProductListQuery query = CategoryFilter.getInstance().getQuery();
		query.setTag(pageTag);

		productService.listProducts(messageHandler, 59, query);
	}

	public void refresh() {
		handler.sendMessage(handler.obtainMessage(0));

		pageTag = 1;
		ProductListQuery query = CategoryFilter.getInstance().getQuery();
		query.setTag(pageTag);
		productService.listProducts(messageHandler, 60, query);
	}

	void handleData(ProductListData data) {
		
		// A null response, a null list or an empty list all only signal 61 and leave the stored
		// list unchanged.
		if (null == data || null == data.getData() || 0 == data.getData().size()) {
			handler.sendMessage(handler.obtainMessage(61));
		} else {
			List<ProductItem> loadedDatas = data.getData();
			// An empty or null stored list simply adopts the loaded list object itself.
			if (null ==ProductListManager.products || 0 ==ProductListManager.products.size()) {
				ProductListManager.products = loadedDatas;
			} else {
				// A loadMore response (tag 2) is appended at the end. Any other response is put in
				// front of the existing items. For example, if the store holds [A,B] and a refresh
				// returns [C], the result is [C,A,B].
				if (2 == pageTag) {
					ProductListManager.products.addAll(loadedDatas);
				} else {
					loadedDatas.addAll(ProductListManager.products);
					ProductListManager.products = loadedDatas;
				}
			}

			// The list is non-empty here, so the first and last ids can always be read. In the
			// example above they are C and B.
			ProductListManager.firstProductId = ProductListManager.products.get(0).getProductId();
			ProductListManager.lastProductId = ProductListManager.products.get(ProductListManager.products.size() - 1).getProductId();

			handler.sendMessage(handler.obtainMessage(62));
		}
	}

	public List<ProductItem> getProducts() {
		return products;
	}

	/**
	 * Replaces the list with a new empty one and clears both ids. pageTag and the handler are left
	 * as they are.
	 */
	public void clearProducts() {
		ProductListManager.products = new ArrayList<ProductItem>();
		ProductListManager.firstProductId = "";
		ProductListManager.lastProductId = "";
	}

	public String getFirstProductId() {
		return firstProductId;
	}

	public String getLastProductId() {
		return lastProductId;
	}

}
