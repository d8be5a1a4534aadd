/*
 * Shared singleton that requests seller order lists and order details through OrderService and
 * keeps the results in static fields. Each request first posts 0 to the UI handler to show loading
 * and gives SellerOrderHandler as the callback. That handler hides loading and calls
 * onOrdersLoaded or onOrderDetailLoaded, which store the data and post 256, 255 or 134. setHandler
 * must be called before any load, because the load and result methods use uiHandler directly.
 */
package com.zalvazo.wenwan.ui.seller.story;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.zalvazo.wenwan.entity.data.OrderDetailData;
import com.zalvazo.wenwan.entity.query.goods.OrderDetailQuery;
import com.zalvazo.wenwan.entity.seller.SellerOrderItem;
import com.zalvazo.wenwan.entity.seller.data.SellerOrderData;
import com.zalvazo.wenwan.entity.seller.query.SellerOrderQuery;
import com.zalvazo.wenwan.service.seller.OrderService;
import com.zalvazo.wenwan.service.seller.OrderServiceImpl;
import com.zalvazo.wenwan.ui.state.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理器
 * 
 */
public class SellerOrderManager {

	// 数据
	private static SellerOrderManager instance;
	private static OrderService service;

	Handler uiHandler;// 界面更新信息发送器
	@SuppressLint("HandlerLeak")
	private Handler responseHandler = new SellerOrderHandler(this);// 服务器响应信息监听器

	/**
	 * 1 is set by loadOrders and makes new results go in front; 2 is set by loadNextOrders and
	 * appends them. onOrdersLoaded reads the value at response time, so the last request started
	 * decides the merge.
	 */
	private int loadMode = 1;// 加载模式
	private static List<SellerOrderItem> orders;// 卖家订单列表
	private static OrderDetailData orderDetail;// 卖家订单详情
	private static String firstOrderNo;// 卖家订单列表首条订单编号
	private static String lastOrderNo;// 卖家订单列表末条订单编号

	// 方法
	public static SellerOrderManager getInstance() {
		if (instance == null) {
			instance = new SellerOrderManager();
			service = new OrderServiceImpl();
			orders = new ArrayList<SellerOrderItem>();
			firstOrderNo = "";
			lastOrderNo = "";
		}
		return instance;
	}

	/**
	 * Returns the instance so calls can chain, as in getInstance().setHandler(h).loadOrders(...).
	 * The manager is shared, so this replaces the handler for every caller.
	 */
	public SellerOrderManager setHandler(Handler uiHandler) {
		this.uiHandler = uiHandler;
		return instance;
	}

	// 业务
	public void loadNextOrders(String orderNo, int orderState, String searchKey) {
		uiHandler.sendMessage(uiHandler.obtainMessage(0));
		loadMode = 2;
		SellerOrderQuery query = new SellerOrderQuery(loadMode, orderNo,
				orderState, searchKey);
		query.setManageId(UserSession.getInstance().getManageId());
		service.loadSellerOrders(responseHandler, 253, query);
	}

	public void loadOrders(String orderNo, int orderState, String searchKey) {
		uiHandler.sendMessage(uiHandler.obtainMessage(0));
		loadMode = 1;
		SellerOrderQuery query = new SellerOrderQuery(loadMode, orderNo,
				orderState, searchKey);
		query.setManageId(UserSession.getInstance().getManageId());
		service.loadSellerOrders(responseHandler, 254, query);
	}

	public void loadOrderDetail(String orderNo) {
		uiHandler.sendMessage(uiHandler.obtainMessage(0));
		service.loadOrderDetail(responseHandler, 133, new OrderDetailQuery(
				orderNo));
	}

	// 结果
	void onOrderDetailLoaded(OrderDetailData data) {
		// A null or failed response is ignored; the previous detail stays and 134 is not sent.
		if (data != null && data.isFlag()) {
			orderDetail = data;
			uiHandler.sendMessage(uiHandler.obtainMessage(134));
		}
	}

	void onOrdersLoaded(SellerOrderData data) {
		if (data != null && data.getData() != null
				&& data.getData().size() != 0) {
			List<SellerOrderItem> newOrders = data.getData();
			// A null or empty cache takes the response list outright, whatever the mode.
			if (orders == null || orders.size() == 0) {
				orders = newOrders;
			} else {
				if (loadMode == 2) {
					orders.addAll(newOrders);
				} else {
					// Example: cache [B, C] and response [A] gives [A, B, C] in mode 1 and [B, C,
					// A] in mode 2. This mutates the response list.
					newOrders.addAll(orders);
					orders = newOrders;
				}
			}
			// Both ends are recomputed after the merge.
			firstOrderNo = orders.get(0).getOrderNo();
			lastOrderNo = orders.get(orders.size() - 1).getOrderNo();
			uiHandler.sendMessage(uiHandler.obtainMessage(256));
		} else {
			// A null or empty response leaves the cache unchanged and posts 255.
			uiHandler.sendMessage(uiHandler.obtainMessage(255));
		}
	}

	public OrderDetailData getOrderDetail() {
		return orderDetail;
	}

	public List<SellerOrderItem> getOrders() {
		return orders;
	}

	public String getFirstOrderNo() {
		return firstOrderNo;
	}

	public String getLastOrderNo() {
		return lastOrderNo;
	}

	public void clearOrders() {
		// Assigns a new list, so a list already returned by getOrders keeps its items.
		orders = new ArrayList<SellerOrderItem>();
		firstOrderNo = "";
		lastOrderNo = "";
	}

}
