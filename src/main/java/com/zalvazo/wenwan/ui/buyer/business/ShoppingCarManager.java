/*
 * Holds the buyer's shopping cart in static state behind a lazily created singleton. setHandler
 * must come before refresh, loadMore or deleteCarItem, since each first sends message 0 to that
 * handler and then starts a ProductApi call that replies to innerHandler. showCarItems merges a
 * returned page into the cart and records the shop ids at both ends. Results reach the UI handler
 * as messages 98, 99 and 125.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ShoppingCarItem;
import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.data.ShoppingCarData;
import com.zalvazo.wenwan.entity.query.goods.ShoppingCarDelete;
import com.zalvazo.wenwan.entity.query.goods.ShoppingCarListQuery;
import com.zalvazo.wenwan.service.api.ProductApi;
import com.zalvazo.wenwan.service.api.ProductApiImpl;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.util.AppSession;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCarManager {

	private static ShoppingCarManager instance;
	Handler handler;

	private static ProductApi service;

	private static List<ShoppingCarItem> cart;
	/**
	 * Set to 1 by refresh and 2 by loadMore. showCarItems reads it to decide between appending and
	 * prepending.
	 */
	private int pageIndex = 1;
	private static String firstShopId;
	private static String lastShopId;

	public static ShoppingCarManager getInstance() {
		if (instance == null) {
			instance = new ShoppingCarManager();
			service = new ProductApiImpl();
			cart = new ArrayList<ShoppingCarItem>();
			firstShopId = "";
			lastShopId = "";
		}
		return instance;
	}

	public ShoppingCarManager setHandler(Handler handler) {
		this.handler = handler;
		return instance;
	}

	/**
	 * 加载更多
	 */
	public void loadMore(String shopId) {
		handler.sendMessage(handler.obtainMessage(0));
		pageIndex = 2;
		String uid = UserSession.getInstance().getUserId();
		ShoppingCarListQuery query = new ShoppingCarListQuery(uid, pageIndex,
				shopId);
		service.listCart(innerHandler, 96,
				query);
	}

	/**
	 * 刷新和入门加载
	 * 
	 * @param shopId
	 */
	public void refresh(String shopId) {
		handler.sendMessage(handler.obtainMessage(0));
		pageIndex = 1;
		String uid = UserSession.getInstance().getUserId();
		ShoppingCarListQuery query = new ShoppingCarListQuery(uid, pageIndex,
				shopId);
		service.listCart(innerHandler,
				97, query);
	}

	/**
	 * 删除商品
	 * 
	 */
	public void deleteCarItem(String recID) {
		handler.sendMessage(handler.obtainMessage(0));
		service.deleteFromCart(innerHandler,
				124, new ShoppingCarDelete(
						recID));
	}

	/**
	 * Created along with the instance and passed to every service call as the reply target.
	 */
	@SuppressLint("HandlerLeak")
	private Handler innerHandler = new ShoppingCarHandler(this);

	void showCarItems(ShoppingCarData data) {
		// A null or empty page sends 98 and leaves the cart unchanged.
		if (data == null || data.getData() == null
				|| data.getData().size() == 0) {
			handler.sendMessage(handler
					.obtainMessage(98));
		} else {
			List<ShoppingCarItem> newItems = data.getData();
			// For example, with cart [A,B], a loadMore page [D] gives [A,B,D], while a refresh
			// page [C] gives [C,A,B], with the returned list reused as the cart.
			if (cart == null || cart.size() == 0) {
				cart = newItems;
			} else {
				if (pageIndex == 2) {
					cart.addAll(newItems);
				} else {
					newItems.addAll(cart);
					cart = newItems;
				}
			}
			firstShopId = cart.get(0).getShopId();
			lastShopId = cart.get(cart.size() - 1).getShopId();
			handler.sendMessage(handler
					.obtainMessage(99));
		}
	}
	
	void deleteCarItems(BaseData data){
		// Only a successful result shows the toast and sends 125. A failure sends nothing.
		if(data != null && data.isFlag()){
			Toast.makeText(AppSession.getContext(), R.string.delete_success, Toast.LENGTH_SHORT).show();
			handler.sendMessage(handler.obtainMessage(125));
		}
	}

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List<ShoppingCarItem> getCart() {
		return cart;
	}

	/**
	 * 清空缓存数据
	 */
	public void clear() {
		// Resets the cart and shop ids but leaves pageIndex as it is.
		cart = new ArrayList<ShoppingCarItem>();
		firstShopId = "";
		lastShopId = "";
	}

	public String getFirstShopId() {
		return firstShopId;
	}

	public String getLastShopId() {
		return lastShopId;
	}

	

}
