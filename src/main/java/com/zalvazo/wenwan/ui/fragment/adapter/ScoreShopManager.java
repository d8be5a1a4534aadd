/*
 * Singleton holding a paged score-shop product list and the current user's score. refresh and
 * loadMore each post message 0 to the caller's handler, then request page 1 or 2 for a product id,
 * with ScoreShopHandler as the callback. handleProductList reads the page left by the last request
 * to decide how to merge, records the first and last product ids, and posts 165, or 166 on an
 * empty result. loadUserScore queries with the session's user id, and handleUserScore stores the
 * score and posts 207.
 */
package com.zalvazo.wenwan.ui.fragment.adapter;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.zalvazo.wenwan.entity.ProductItem;
import com.zalvazo.wenwan.entity.UserScore;
import com.zalvazo.wenwan.entity.data.ProductListData;
import com.zalvazo.wenwan.entity.query.goods.ScoreShopQuery;
import com.zalvazo.wenwan.entity.query.user.UserIdQuery;
import com.zalvazo.wenwan.service.api.ProductScoreService;
import com.zalvazo.wenwan.service.api.ProductScoreServiceImpl;
import com.zalvazo.wenwan.ui.state.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城管理器
 * */
public class ScoreShopManager {
	
	//核心变量
	private static ScoreShopManager instance;
	private static ProductScoreService service;
	
	//参数变量
	private static List<ProductItem> products;
	private static String firstProductId;
	private static String lastProductId;
	/**
	 * Instance field, but only one instance is ever handed out by getInstance.
	 */
	private int userScore;
	
	//辅助变量
	private int page = 1;
	
	//消息变量
	@SuppressLint("HandlerLeak")
	private Handler internalHandler = new ScoreShopHandler(this);
	Handler handler;
	
	//=================核心方法===================//
	
	public static ScoreShopManager getInstance() {
		if (instance == null) {
			instance = new ScoreShopManager();
			service = new ProductScoreServiceImpl();
			products = new ArrayList<ProductItem>();
			firstProductId = "";
			lastProductId = "";
		}
		return instance;
	}
	
	public ScoreShopManager setHandler(Handler handler) {
		this.handler = handler;
		return instance;
	}
	
	public void loadMore(String productId) {
		handler.sendMessage(handler.obtainMessage(0));
		// page only ever takes the values 1 or 2, so it marks the kind of request, and every
		// loadMore asks for page 2.
		this.page = 2;
		service.getScoreShopList(internalHandler, 163, new ScoreShopQuery(page,productId));
	}

	public void refresh(String productId) {
		handler.sendMessage(handler.obtainMessage(0));
		this.page = 1;
		service.getScoreShopList(internalHandler, 164, new ScoreShopQuery(page,productId));
	}
	
	public void loadUserScore() {
		handler.sendMessage(handler.obtainMessage(0));
		String userId = UserSession.getInstance().getUserId();
		service.checkExchange(internalHandler, 206, new UserIdQuery(userId));
	}
	
	void handleProductList(ProductListData item) {
		// A null or empty result leaves the list and both ids untouched.
		if (item == null || item.getData() == null || item.getData().size() == 0) {
			handler.sendMessage(handler.obtainMessage(166));
		} else {
			List<ProductItem> productList = item.getData();
			if (products != null && products.size() != 0) {
				// 加载更多时追加到末尾，刷新时插到前面
				if (page == 2) {
					products.addAll(productList);
				} else {
					productList.addAll(products);
					products = productList;
				}
			} else {
				products = productList;
			}
			// products has at least one element here, so both index lookups stay in range.
			firstProductId = products.get(0).getProductId();
			lastProductId = products.get(products.size()-1).getProductId();
			handler.sendMessage(handler.obtainMessage(165));
		}
	}

	void handleUserScore(UserScore item) {
		if (item != null && item.isFlag()) {
			this.userScore = item.getUserScore();
			handler.sendMessage(handler.obtainMessage(207));
		}
	}

	public List<ProductItem> getProducts() {
		return products;
	}

	/**
	 * Resets the list and ids but not page or userScore.
	 */
	public void clear() {
		products = new ArrayList<ProductItem>();
		firstProductId = "";
		lastProductId = "";
	}

	public String getFirstProductId() {
		return firstProductId;
	}

	public String getLastProductId() {
		return lastProductId;
	}

	public int getUserScore() {
		return userScore;
	}
}
