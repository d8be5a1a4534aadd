/*
 * Loads the express record of one order through an OrderApi and keeps it on a lazily created
 * singleton. loadLogistics posts message 0 to the handler set by setHandler, then sends the query
 * with request code 159. onLogisticsLoaded stores the result and posts 160.
 */
package com.zalvazo.wenwan.ui.order.flow;

import android.os.Handler;

import com.zalvazo.wenwan.entity.OrderLogistics;
import com.zalvazo.wenwan.entity.data.OrderLogisticsData;
import com.zalvazo.wenwan.entity.query.goods.OrderDetailQuery;
import com.zalvazo.wenwan.service.api.OrderApi;
import com.zalvazo.wenwan.service.api.OrderApiImpl;

public class LogisticsManager {

	private static LogisticsManager logisticsManager;

	private OrderLogistics logistics;
	
	Handler handler;
	
	private Handler logisticsHandler = new LogisticsHandler(this);
	
	private static OrderApi logisticsService;
	
	public static LogisticsManager getInstance() {
		if (logisticsManager == null) {
			logisticsManager = new LogisticsManager();
			logisticsService = new OrderApiImpl();
		}
		return logisticsManager;
	}
	
	public LogisticsManager setHandler(Handler handler) {
		this.handler = handler;
		return logisticsManager;
	}
	
	/**
	 * 加载物流信息
	 */
	public void loadLogistics(String orderNo) {
		handler.sendMessage(handler.obtainMessage(0));
		logisticsService.getOrderExpress(logisticsHandler, 159, new OrderDetailQuery(orderNo));
	}
	
	void onLogisticsLoaded(OrderLogisticsData data) {
		// A null or failed response returns without posting anything, so the caller sees only the
		// earlier message 0 and getLogistics keeps its previous value.
		if (data == null || !data.isFlag()) {
			return;
		}
		logistics = data.getData();
		handler.sendMessage(handler.obtainMessage(160));
	}
	
	public OrderLogistics getLogistics() {
		return logistics;
	}
}
