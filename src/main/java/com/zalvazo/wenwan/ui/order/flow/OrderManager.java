/*
 * Singleton that sends order requests (change, comment, submit, detail and list) through an
 * OrderApi and keeps the latest results in static fields for screens to read. Each request method
 * first posts message 0 to the bound UI handler, then passes messageHandler and a request code to
 * the API. The handle methods take returned data, update the shared state and post a result code
 * back to the UI handler. bindHandler must be called before any request or handle method, since
 * each one dereferences handler.
 */
package com.zalvazo.wenwan.ui.order.flow;

import android.os.Handler;
import android.widget.Toast;

import com.zalvazo.wenwan.entity.OrderDetailProduct;
import com.zalvazo.wenwan.entity.OrderItem;
import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.data.OrderDetailData;
import com.zalvazo.wenwan.entity.data.OrderListData;
import com.zalvazo.wenwan.entity.data.OrderSubmitData;
import com.zalvazo.wenwan.entity.query.goods.OrderChangeQuery;
import com.zalvazo.wenwan.entity.query.goods.OrderDetailQuery;
import com.zalvazo.wenwan.entity.query.goods.OrderSubmitQuery;
import com.zalvazo.wenwan.entity.query.user.OrderListQuery;
import com.zalvazo.wenwan.service.api.OrderApi;
import com.zalvazo.wenwan.service.api.OrderApiImpl;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.util.AppSession;

import java.util.ArrayList;
import java.util.List;

public class OrderManager {

	/**
	 * The static fields are shared by every caller of getInstance and outlive any one screen;
	 * firstOrderNo and lastOrderNo stay null until a list page arrives or clearOrders runs.
	 */
	private static OrderManager instance;
	private static OrderApi orderService;
	private static String submittedOrderNo;
	private static OrderDetailData orderDetail;
	private static List<OrderItem> orderItems;
	private static String firstOrderNo;
	private static String lastOrderNo;
	/**
	 * Per-instance and null until setProducts is called.
	 */
	private List<OrderDetailProduct> products;

	/**
	 * 1刷新 2加载更多
	 */
	private int listType = 1;

	Handler handler;
	private Handler messageHandler = new OrderMessageHandler(this);

	/**
	 * Only the first call creates the API, an empty submitted number, an empty detail and an empty
	 * list; later calls return the same object unchanged.
	 */
	public static OrderManager getInstance() {
		if (instance == null) {
			instance = new OrderManager();
			orderService = new OrderApiImpl();
			submittedOrderNo = "";
			orderDetail = new OrderDetailData();
			orderItems = new ArrayList<OrderItem>();
		}
		return instance;
	}

	/**
	 * Replaces the UI handler that receives progress and result messages, and returns the shared
	 * instance so calls can be chained.
	 */
	public OrderManager bindHandler(Handler handler) {
		this.handler = handler;
		return instance;
	}

	public void changeOrder(String orderNo, int operationCode) {
		handler.sendMessage(handler.obtainMessage(0));
		orderService.removeOrder(messageHandler,
				161, new OrderChangeQuery(orderNo,
						operationCode));
	}

	public void submitComment(OrderSubmitQuery query) {
		handler.sendMessage(handler.obtainMessage(0));
		orderService.addComment(messageHandler,
				154, query);
	}

	public void createOrder(OrderSubmitQuery query) {
		handler.sendMessage(handler.obtainMessage(0));
		orderService.submitOrder(messageHandler,
				124, query);
	}

	// 获取订单详情
	public void loadOrderDetail(String orderNo) {
		handler.sendMessage(handler.obtainMessage(0));
		orderService.getOrderDetail(messageHandler,
				133, new OrderDetailQuery(
						orderNo));
	}

	public void loadMoreOrders(String orderNo, String orderState) {
		handler.sendMessage(handler.obtainMessage(0));
		// handleOrderList reads listType later to choose append or prepend, so it must be set
		// before the request goes out.
		listType = 2;
		String userId = UserSession.getInstance().getUserId();
		orderService.listOrders(messageHandler,
				151, new OrderListQuery(
						userId, listType, orderNo, orderState));
	}

	public void refreshOrders(String orderNo, String orderState) {
		handler.sendMessage(handler.obtainMessage(0));
		listType = 1;
		String userId = UserSession.getInstance().getUserId();
		orderService.listOrders(messageHandler,
				152, new OrderListQuery(
						userId, listType, orderNo, orderState));
	}

	/**
	 * A null or empty page posts 150 and leaves the list untouched. Otherwise an empty held list
	 * is replaced, load-more appends and refresh puts the page in front: held [B,C] with refresh
	 * [A] gives [A,B,C], with load-more [D] gives [B,C,D].
	 */
	void handleOrderList(OrderListData result) {
		if (result == null || result.getData() == null
				|| result.getData().size() == 0) {
			handler.sendMessage(handler
					.obtainMessage(150));
			return;
		}
		List<OrderItem> receivedItems = result.getData();
		if (orderItems == null || orderItems.size() == 0) {
			orderItems = receivedItems;
		} else {
			if (listType == 2) {
				orderItems.addAll(receivedItems);
			} else {
				// The response's own list object becomes the held list, so the result data is
				// changed in place.
				receivedItems.addAll(orderItems);
				orderItems = receivedItems;
			}
		}
		// The list is non-empty here, so index 0 and size minus one are both valid.
		firstOrderNo = orderItems.get(0).getOrderNo();
		lastOrderNo = orderItems.get(orderItems.size() - 1).getOrderNo();
		handler.sendMessage(handler.obtainMessage(139));
	}

	/**
	 * 订单变更结果
	 */
	void handleChangeResult(BaseData data) {
		// A null response posts nothing; a false flag shows the server info as a toast instead of
		// a message.
		if (data != null) {
			if (!data.isFlag()) {
				Toast.makeText(AppSession.getContext(), data.getInfo(),
						Toast.LENGTH_SHORT).show();
			} else {
				handler.sendMessage(handler.obtainMessage(162));
			}
		}
	}

	void handleConfirmResult(BaseData data) {
		if (data != null) {
			if (!data.isFlag()) {
				Toast.makeText(AppSession.getContext(), data.getInfo(),
						Toast.LENGTH_SHORT).show();
			} else {
				handler.sendMessage(handler.obtainMessage(155));
			}
		}
	}

	/**
	 * Unlike the change and comment handlers, a failed submit also posts 4 after the toast.
	 */
	protected void handleSubmitResult(OrderSubmitData data) {
		if (data != null) {
			if (!data.isFlag()) {
				Toast.makeText(AppSession.getContext(), data.getInfo(),
						Toast.LENGTH_SHORT).show();
				handler.sendMessage(handler.obtainMessage(4));
			} else {
				// The order number is stored before 125 is posted, so it can be read through
				// getSubmittedOrderNo when that message arrives.
				submittedOrderNo = data.getOrderNo();
				handler.sendMessage(handler.obtainMessage(125));
			}
		}
	}

	/**
	 * A failed or null detail keeps the previous one and posts nothing.
	 */
	void handleDetailResult(OrderDetailData result) {
		if (result != null && result.isFlag()) {
			orderDetail = result;
			handler.sendMessage(handler.obtainMessage(134));
		}
	}

	public void setSubmittedOrderNo(String orderNo) {
		submittedOrderNo = orderNo;
	}

	public String getSubmittedOrderNo() {
		return submittedOrderNo;
	}

	public OrderDetailData getOrderDetail() {
		return orderDetail;
	}

	public List<OrderItem> getOrderItems() {
		return orderItems;
	}

	public String getFirstOrderNo() {
		return firstOrderNo;
	}

	public String getLastOrderNo() {
		return lastOrderNo;
	}

	/**
	 * The next list response then replaces the list outright; the end numbers become empty
	 * strings, not null.
	 */
	public void clearOrders() {
		orderItems = new ArrayList<OrderItem>();
		firstOrderNo = "";
		lastOrderNo = "";
	}

	public List<OrderDetailProduct> getProducts() {
		return products;
	}

	public void setProducts(List<OrderDetailProduct> products) {
		this.products = products;
	}
}
