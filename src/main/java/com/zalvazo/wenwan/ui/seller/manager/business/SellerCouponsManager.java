/*
 * Keeps the seller's coupon list as static state behind a lazily created singleton and uses
 * SellerCouponService for paging and adding coupons. Each request shows the loading dialog through
 * the callback Handler and names SellerCouponsHandler as the reply target. That handler routes
 * list replies to handleData and save replies to handleResult. setCallback has to be called first,
 * because both requests and replies send to callback.
 */
package com.zalvazo.wenwan.ui.seller.manager.business;

import android.os.Handler;
import android.widget.Toast;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.seller.SellerCouponsItem;
import com.zalvazo.wenwan.entity.seller.data.SellerCouponsData;
import com.zalvazo.wenwan.entity.seller.query.AddSellerCouponsQuery;
import com.zalvazo.wenwan.entity.seller.query.SellerCouponsQuery;
import com.zalvazo.wenwan.service.seller.SellerCouponService;
import com.zalvazo.wenwan.service.seller.SellerCouponServiceImpl;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.util.AppSession;

import java.util.ArrayList;
import java.util.List;

public class SellerCouponsManager {

	// uniform results
	public static final int R_LOAD_EMPTY = 247;
	public static final int R_LOAD_FINISH = 248;
	public static final int R_SAVE_SUCC = 250;
	
	// service handler message code
	static final int MSG_WHAT_LOAD_MORE = 245;
	static final int MSG_WHAT_REFRESH = 246;
	static final int MSG_WHAT_SAVE = 249;
	
	private static SellerCouponsManager instance;
	private static SellerCouponService service;
	Handler callback;

	private static List<SellerCouponsItem> coupons;
	private static String firstCouponId;
	private static String lastCouponId;

	/**
	 * Set to 2 by loadMore and 1 by refresh; handleData reads it when a list reply arrives to
	 * choose between appending and prepending.
	 */
	private int page = 1;

	public static SellerCouponsManager getInstance() {
		if (instance == null) {
			instance = new SellerCouponsManager();
			service = new SellerCouponServiceImpl();
			firstCouponId = "";
			lastCouponId = "";
			coupons = new ArrayList<SellerCouponsItem>();
		}
		return instance;
	}

	public SellerCouponsManager setCallback(Handler callback) {
		this.callback = callback;
		return instance;
	}

	private Handler serviceHandler = new SellerCouponsHandler(this);

	public void loadMore(String lastCouponId) {
		callback.sendMessage(callback.obtainMessage(0));
		page = 2;
		String manageId = UserSession.getInstance().getManageId();
		service.loadCoupons(serviceHandler, MSG_WHAT_LOAD_MORE, new SellerCouponsQuery(manageId, page, lastCouponId));
	}

	public void refresh(String firstCouponId) {
		callback.sendMessage(callback.obtainMessage(0));
		page = 1;
		String manageId = UserSession.getInstance().getManageId();
		service.loadCoupons(serviceHandler, MSG_WHAT_REFRESH, new SellerCouponsQuery(manageId, page, firstCouponId));
	}
	
	public void addCoupons(AddSellerCouponsQuery query){
		callback.sendMessage(callback.obtainMessage(0));
		// The manage id from the current session is written into the caller's query before it is
		// sent.
		query.setManageId(UserSession.getInstance().getManageId());
		service.addCoupons(serviceHandler, MSG_WHAT_SAVE, query);
	}

	void handleData(SellerCouponsData data) {
		if (data == null || data.getData() == null || data.getData().size() == 0) {
			callback.sendMessage(callback.obtainMessage(R_LOAD_EMPTY));
		} else {
			List<SellerCouponsItem> items = data.getData();
			// Refresh prepends and load-more appends: with coupons [A, B], a refresh reply of [X]
			// yields [X, A, B] and a load-more reply of [C] yields [A, B, C].
			if (coupons != null && coupons.size() != 0) {
				// load more
				if (page == 2) {
					coupons.addAll(items);
				} else {
					// refresh
					items.addAll(coupons);
					coupons = items;
				}
			} else {
				coupons = items;
			}
			// Paging keys come from the ends of the merged list, so after [X, A, B] the first id
			// is X's and the last is B's.
			firstCouponId = coupons.get(0).getCouponsId();
			lastCouponId = coupons.get(coupons.size() - 1).getCouponsId();
			callback.sendMessage(callback.obtainMessage(R_LOAD_FINISH));
		}
	}
	
	void handleResult(BaseData data) {
		// A null reply posts nothing further, since SellerCouponsHandler has already hidden the
		// dialog; a failed save shows the reply's info text as a toast instead of posting
		// R_SAVE_SUCC.
		if (data != null) {
			if (data.isFlag()) {
				callback.sendMessage(callback.obtainMessage(R_SAVE_SUCC));
			} else {
				Toast.makeText(AppSession.getContext(), data.getInfo(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	public List<SellerCouponsItem> getCoupons() {
		return coupons;
	}

	public void clear() {
		coupons = new ArrayList<SellerCouponsItem>();
		firstCouponId = "";
		lastCouponId = "";
	}

	public String getFirstCouponId() {
		return firstCouponId;
	}

	public String getLastCouponId() {
		return lastCouponId;
	}
}
