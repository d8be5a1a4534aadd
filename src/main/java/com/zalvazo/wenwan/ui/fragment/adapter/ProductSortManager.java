/*
 * Singleton that fetches product categories through ProductApi and keeps the top-level and
 * sub-category lists in static fields shared by every caller. A caller must call setHandler before
 * any load, because each load first posts message 0 to that handler. The request then goes out
 * with the internal ProductSortHandler as its callback. The handle methods store data only from a
 * non-null response whose flag is set, then notify the caller's handler with 30 or 197.
 */
package com.zalvazo.wenwan.ui.fragment.adapter;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.zalvazo.wenwan.entity.ProductSort;
import com.zalvazo.wenwan.entity.data.ProductSortData;
import com.zalvazo.wenwan.entity.query.goods.ProductSortQuery;
import com.zalvazo.wenwan.service.api.ProductApi;
import com.zalvazo.wenwan.service.api.ProductApiImpl;

import java.util.ArrayList;
import java.util.List;

public class ProductSortManager {
	
	//核心变量
	private static ProductSortManager instance;
	private static ProductApi service;
	
	//参数变量
	private static List<ProductSort> sorts;
	private static List<ProductSort> subSorts;
	
	//消息变量
	@SuppressLint("HandlerLeak")
	private Handler internalHandler = new ProductSortHandler(this);
	Handler handler;
	
	//=================核心方法===================//
	
		public static ProductSortManager getInstance() {
			// The service and both lists are created only together with the first instance, so
			// they exist before any getter is used.
			if (instance == null) {
				instance = new ProductSortManager();
				service = new ProductApiImpl();
				sorts = new ArrayList<ProductSort>();
				subSorts = new ArrayList<ProductSort>();
			}
			return instance;
		}
		
		public ProductSortManager setHandler(Handler handler) {
			this.handler = handler;
			// Returns the singleton so calls can be chained, e.g.
			// getInstance().setHandler(h).loadSorts().
			return instance;
		}
		
		// 结果由 handleSubSorts 处理
		public void loadSorts() {
			handler.sendMessage(handler.obtainMessage(0));
			// The query id "0" is passed for the top-level request, while loadSubSorts passes the
			// caller's category id.
			service.listProductsBySort(internalHandler, 196, new ProductSortQuery("0"));
		}

		// 结果由 handleSorts 处理
		public void loadSubSorts(String categoryId) {
			handler.sendMessage(handler.obtainMessage(0));
			service.listProductsBySort(internalHandler, 29, new ProductSortQuery(categoryId));
		}
		
		final void handleSorts(ProductSortData item) {
			// A null or unflagged response leaves the previous list in place and sends no message,
			// so the caller gets no completion signal.
			if (item != null && item.isFlag()) {
				// The stored reference is replaced by the response's list rather than merged.
				sorts = item.getData();
				handler.sendMessage(handler.obtainMessage(30));
			}
		}

		protected void handleSubSorts(ProductSortData item) {
			if (item != null && item.isFlag()) {
				subSorts = item.getData();
				handler.sendMessage(handler.obtainMessage(197));
			}
		}
		
		public List<ProductSort> getSorts() {
			return sorts;
		}

		public List<ProductSort> getSubSorts() {
			return subSorts;
		}
}
