/*
 * Keeps one shared buyer profile. getInstance lazily builds the single instance along with its
 * service and an empty BuyerUser. requestBuyerUser asks the service for the session user's record,
 * tagged 217. onLoginDataReceived stores that record and signals the registered callback with 218.
 */
package com.zalvazo.wenwan.ui.fragment.adapter;

import android.os.Handler;

import com.zalvazo.wenwan.entity.BuyerUser;
import com.zalvazo.wenwan.entity.data.LoginBuyerData;
import com.zalvazo.wenwan.entity.query.user.UserIdQuery;
import com.zalvazo.wenwan.service.api.UserAccountService;
import com.zalvazo.wenwan.service.api.UserServiceImpl;
import com.zalvazo.wenwan.ui.state.UserSession;

public class BuyerManager {
	private static BuyerManager instance;
	private static UserAccountService service;
	private static BuyerUser buyerUser;
	Handler callback;
	private Handler handler = new BuyerManagerHandler(this);

	public static BuyerManager getInstance() {
		if (instance == null) {
			instance = new BuyerManager();
			service = new UserServiceImpl();
			buyerUser = new BuyerUser();
		}
		return instance;
	}

	public BuyerManager setCallback(Handler callback) {
		this.callback = callback;
		return instance;
	}

	/**
	 * 请求用户信息
	 */
	public void requestBuyerUser() {
		String id = UserSession.getInstance().getUserId();
		service.getUser(handler, 217, new UserIdQuery(id));
	}

	void onLoginDataReceived(LoginBuyerData data) {
		// Null data leaves the stored user unchanged and sends nothing; otherwise setCallback must
		// already have run, since callback is used directly.
		if (data != null) {
			buyerUser = data.getData();
			callback.sendMessage(callback.obtainMessage(218));
		}
	}

	public void clearBuyerUser() {
		buyerUser = new BuyerUser();
	}

	public BuyerUser getBuyerUser() {
		return buyerUser;
	}
}
