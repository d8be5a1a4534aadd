/*
 * Process-wide holder of the user's order counts. getInstance builds the singleton, the API
 * service and an empty OrderCount on first use. setCallback must be called before results arrive,
 * because onOrderCountReceived stores each non-null count and posts code 192 to that callback.
 */
package com.zalvazo.wenwan.ui.fragment.adapter;

import android.os.Handler;

import com.zalvazo.wenwan.entity.OrderCount;
import com.zalvazo.wenwan.entity.query.user.UserIdQuery;
import com.zalvazo.wenwan.service.api.OrderApi;
import com.zalvazo.wenwan.service.api.OrderApiImpl;
import com.zalvazo.wenwan.ui.state.UserSession;

public class OrderCountManager {
	private static OrderCountManager instance;
	private static OrderApi service;
	private static OrderCount orderCount;
	Handler callback;
	private Handler handler = new OrderCountHandler(this);

	public static OrderCountManager getInstance() {
		if (instance == null) {
			instance = new OrderCountManager();
			service = new OrderApiImpl();
			orderCount = new OrderCount();
		}
		return instance;
	}

	public OrderCountManager setCallback(Handler callback) {
		this.callback = callback;
		return instance;
	}

	/**
	 * 请求订单数量
	 */
	public void requestOrderCount() {
		// Requests counts for the current session's user. The reply goes to the internal handler
		// under code 191.
		String userId = UserSession.getInstance().getUserId();
		service.getOrderCount(handler, 191, new UserIdQuery(userId));
	}

	void onOrderCountReceived(OrderCount count) {
		// A null result keeps the previous count and posts nothing.
		if (count != null) {
			orderCount = count;
			callback.sendMessage(callback.obtainMessage(192));
		}
	}

	public OrderCount getOrderCount() {
		return orderCount;
	}

	public void clearOrderCount() {
		orderCount = new OrderCount();
	}
}
