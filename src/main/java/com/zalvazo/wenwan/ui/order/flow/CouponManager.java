/*
 * Fetches coupons and shop pay types through a ShopService and keeps the results in static fields
 * of one lazily created instance. Each load method first posts message 0 to the handler set with
 * setHandler. It then records in queryType whether this is a fresh load (1) or a load-more (2) and
 * calls the service with couponHandler and its own request code. The package-private callbacks
 * merge received coupons into the shared list, refresh the first and last coupon ids, and post a
 * result code to that handler. setHandler must run before any load or callback, since handler is
 * used without a null check.
 */
package com.zalvazo.wenwan.ui.order.flow;

import android.os.Handler;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.CouponsItem;
import com.zalvazo.wenwan.entity.ShopPayType;
import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.data.CouponsData;
import com.zalvazo.wenwan.entity.data.ShopPayTypeData;
import com.zalvazo.wenwan.entity.query.goods.CouponsQuery;
import com.zalvazo.wenwan.entity.query.goods.ShopIdQuery;
import com.zalvazo.wenwan.entity.query.user.GetCouponsQuery;
import com.zalvazo.wenwan.service.location.LocationInfo;
import com.zalvazo.wenwan.service.api.ShopService;
import com.zalvazo.wenwan.service.api.ShopServiceImpl;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.util.AppSession;

import java.util.ArrayList;
import java.util.List;

public class CouponManager {

	/**
	 * All state except queryType and the handlers is static, so every caller of getInstance shares
	 * it.
	 */
	private static CouponManager couponManager;
	private static ShopService couponService;
	
	// 加载更多时标记
	private int queryType = 1;
	
	/**
	 * Ids of the first and last entries of the merged coupon list, recomputed after each non-empty
	 * response.
	 */
	private static String firstCouponId;
	private static String lastCouponId;
	private static List<CouponsItem> coupons;
	
	/**
	 * Coupon currently chosen by the caller; it starts as, and resets to, an empty CouponsItem
	 * rather than null.
	 */
	private static CouponsItem coupon;
	
	private static List<ShopPayType> shopPayTypes;
	
	Handler handler;
	
	private Handler couponHandler = new CouponHandler(this);
	
	public static CouponManager getInstance() {
		// Static fields are set up only on the first call; later calls return the same instance
		// and lists.
		if (couponManager == null) {
			couponManager = new CouponManager();
			couponService = new ShopServiceImpl();
			firstCouponId = "";
			lastCouponId = "";
			coupons = new ArrayList<CouponsItem>();
			shopPayTypes = new ArrayList<ShopPayType>();
			coupon = new CouponsItem();
		}
		return couponManager;
	}
	
	public CouponManager setHandler(Handler handler) {
		this.handler = handler;
		return couponManager;
	}
	
	public void loadMoreCoupons(String shopId, String totalPrice, String couponsId) {
		handler.sendMessage(handler.obtainMessage(0));
		queryType = 2;
		String uid = UserSession.getInstance().getUserId();
		couponService.getCoupons(couponHandler, 126, new CouponsQuery(uid, shopId, totalPrice, 0, queryType, couponsId));
	}

	public void loadCoupons(String shopId, String totalPrice, String couponsId) {
		handler.sendMessage(handler.obtainMessage(0));
		queryType = 1;
		String uid = UserSession.getInstance().getUserId();
		couponService.getCoupons(couponHandler, 195, new CouponsQuery(uid, shopId, totalPrice, 0, queryType, couponsId));
	}
	
	/**
	 * Shop coupons are queried by the city from LocationInfo and a coupon type instead of a shop
	 * id and order total.
	 */
	public void loadMoreShopCoupons(String couponsId, String userId, int couponType) {
		handler.sendMessage(handler.obtainMessage(0));
		queryType = 2;
		String city = LocationInfo.getInstance().getCity();
		couponService.getCoupons(couponHandler, 135, new CouponsQuery(city, userId, 1, queryType, couponsId, couponType));
	}

	public void loadShopCoupons(String couponsId, String userId, int couponType) {
		handler.sendMessage(handler.obtainMessage(0));
		queryType = 1;
		String city = LocationInfo.getInstance().getCity();
		couponService.getCoupons(couponHandler, 194, new CouponsQuery(city, userId, 1, queryType, couponsId, couponType));
	}

	public void loadShopPayTypes(String id) {
		handler.sendMessage(handler.obtainMessage(0));
		couponService.getPayTypes(couponHandler, 129, new ShopIdQuery(id));
	}

	/**
	 * Unlike the loads, this posts no message 0 before the request.
	 */
	public void receiveCoupon(String id) {
		String uid = UserSession.getInstance().getUserId();
		couponService.receiveCoupon(couponHandler, 219, new GetCouponsQuery(uid, id));
	}
	
	void onShopCouponsLoadedInternal(CouponsData data) {
		if (data == null || data.getData() == null || data.getData().size() == 0) {
			handler.sendMessage(handler.obtainMessage(137));
		} else {
			List<CouponsItem> list = data.getData();
			// An empty shared list is simply replaced; a load-more appends and a fresh load puts
			// the new page in front. With coupons [A,B] and a page [C], queryType 2 gives [A,B,C]
			// and queryType 1 gives [C,A,B], and the response's list object becomes the shared
			// list.
			if (coupons == null || coupons.size() == 0) {
				coupons = list;
			} else {
				if (queryType == 2) {
					coupons.addAll(list);
				} else {
					list.addAll(coupons);
					coupons = list;
				}
			}
			firstCouponId = coupons.get(0).getCouponsId();
			lastCouponId = coupons.get(coupons.size() - 1).getCouponsId();
			handler.sendMessage(handler.obtainMessage(136));
		}
	}

	/**
	 * A null response is ignored with no message. Otherwise the service info or a success text is
	 * toasted, and only success posts 220.
	 */
	void onCouponReceivedInternal(BaseData data) {
		if (data != null) {
			if (!data.isFlag()) {
				Toast.makeText(AppSession.getContext(), data.getInfo(), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(AppSession.getContext(), R.string.get_couons_success, Toast.LENGTH_SHORT).show();
				handler.sendMessage(handler.obtainMessage(220));
			}
		}
	}
	
	void onCouponsLoadedInternal(CouponsData data) {
		// Same empty check and merge as the shop-coupon callback, reporting 128 for no data and
		// 127 for success.
		if (data == null || data.getData() == null || data.getData().size() == 0) {
			handler.sendMessage(handler.obtainMessage(128));
		} else {
			List<CouponsItem> list = data.getData();
			if (coupons == null || coupons.size() == 0) {
				coupons = list;
			} else {
				if (queryType == 2) {
					coupons.addAll(list);
				} else {
					list.addAll(coupons);
					coupons = list;
				}
			}
			firstCouponId = coupons.get(0).getCouponsId();
			lastCouponId = coupons.get(coupons.size() - 1).getCouponsId();
			handler.sendMessage(handler.obtainMessage(127));
		}
	}
	
	void onShopPayTypesLoadedInternal(ShopPayTypeData data) {
		// On a null or failed response the previously stored pay types are kept.
		if (data == null || !data.isFlag()) {
			handler.sendMessage(handler.obtainMessage(131));
		} else {
			shopPayTypes = data.getData();
			handler.sendMessage(handler.obtainMessage(130));
		}
	}

	public List<ShopPayType> getShopPayTypes() {
		return shopPayTypes;
	}
	
	public List<CouponsItem> getCoupons() {
		return coupons;
	}
	
	public void clearLists() {
		// New lists are assigned instead of clearing in place, so a list already returned by a
		// getter keeps its contents; the first and last ids are not reset.
		shopPayTypes = new ArrayList<ShopPayType>();
		coupons = new ArrayList<CouponsItem>();
	}
	
	public void clearCoupon() {
		coupon = new CouponsItem();
	}

	public CouponsItem getCoupon() {
		return coupon;
	}
	
	public void setCoupon(CouponsItem item) {
		coupon = item;
	}

	public String getFirstCouponId() {
		return firstCouponId;
	}
	
	public String getLastCouponId() {
		return lastCouponId;
	}
}
