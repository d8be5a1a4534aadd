/*
 * Holds the seller's customer list as static state behind a lazily created singleton and fetches
 * pages from ShopService. loadMore and refresh show the loading dialog through the callback
 * Handler, then send a query whose reply goes to CustomerManagerHandler. That handler calls
 * handleData, which merges the page and posts R_LOAD_EMPTY or R_LOAD_FINISH back. setCallback must
 * be called before any request, because both requests and replies send to callback.
 */
package com.zalvazo.wenwan.ui.seller.manager.business;

import android.os.Handler;

import com.zalvazo.wenwan.entity.seller.CustomerItem;
import com.zalvazo.wenwan.entity.seller.data.CustomerData;
import com.zalvazo.wenwan.entity.seller.query.CustomerQuery;
import com.zalvazo.wenwan.service.seller.ShopService;
import com.zalvazo.wenwan.service.seller.ShopServiceImpl;
import com.zalvazo.wenwan.ui.state.UserSession;

import java.util.ArrayList;
import java.util.List;

public class CustomerManager {

	// uniform results
	public static final int R_LOAD_FINISH = 260;
	public static final int R_LOAD_EMPTY = 259;
	
	// service handler message code
	static final int MSG_WHAT_LOAD_MORE = 257;
	static final int MSG_WHAT_REFRESH = 258;

	private static CustomerManager instance;
	private static ShopService service;
	Handler callback;

	private static List<CustomerItem> customers;
	private static String firstOrderNo;
	private static String lastOrderNo;
	
	/**
	 * Set to 2 by loadMore and 1 by refresh; handleData reads it when the reply arrives to decide
	 * where the new items go.
	 */
	private int page = 1;

	public static CustomerManager getInstance() {
		if (instance == null) {
			instance = new CustomerManager();
			service = new ShopServiceImpl();
			firstOrderNo = "";
			lastOrderNo = "";
			customers = new ArrayList<CustomerItem>();
		}
		return instance;
	}

	public CustomerManager setCallback(Handler callback) {
		this.callback = callback;
		return instance;
	}

	private Handler serviceHandler = new CustomerManagerHandler(this);

	public void loadMore(String lastOrderNo) {
		callback.sendMessage(callback.obtainMessage(0));
		page = 2;
		String manageId = UserSession.getInstance().getManageId();
		service.loadCustomers(serviceHandler, MSG_WHAT_LOAD_MORE, new CustomerQuery(manageId, page, lastOrderNo));
	}

	public void refresh(String firstOrderNo) {
		callback.sendMessage(callback.obtainMessage(0));
		page = 1;
		String manageId = UserSession.getInstance().getManageId();
		service.loadCustomers(serviceHandler, MSG_WHAT_REFRESH, new CustomerQuery(manageId, page, firstOrderNo));
	}

	void handleData(CustomerData data) {
		if (data == null || data.getData() == null || data.getData().size() == 0) {
			callback.sendMessage(callback.obtainMessage(R_LOAD_EMPTY));
		} else {
			List<CustomerItem> items = data.getData();
			// Load-more appends and refresh prepends: with customers [A, B], a refresh returning
			// [X] gives [X, A, B] and a load-more returning [C] gives [A, B, C]; an empty cache
			// simply takes the page.
			if (customers != null && customers.size() != 0) {
				// load more
				if (page == 2) {
					customers.addAll(items);
				} else {
					// refresh
					items.addAll(customers);
					customers = items;
				}
			} else {
				customers = items;
			}
			firstOrderNo = data.getOrderNo1();
			lastOrderNo = data.getOrderNo();
			callback.sendMessage(callback.obtainMessage(R_LOAD_FINISH));
		}
	}

	public List<CustomerItem> getCustomers() {
		return customers;
	}

	public void clear() {
		customers = new ArrayList<CustomerItem>();
		firstOrderNo = "";
		lastOrderNo = "";
	}

	/**
	 * A null left by the last reply is turned into an empty string, so the next query always gets
	 * a non-null order number.
	 */
	public String getFirstOrderNo() {
		if (firstOrderNo == null) {
			firstOrderNo = "";
		}
		return firstOrderNo;
	}

	public String getLastOrderNo() {
		if (lastOrderNo == null) {
			lastOrderNo = "";
		}
		return lastOrderNo;
	}
}
