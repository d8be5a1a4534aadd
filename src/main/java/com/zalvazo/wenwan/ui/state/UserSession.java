/*
 * Tracks the current buyer user, seller user and user type, and prefers the values from AppSession
 * whenever it has them. Each getter copies a non-null AppSession user into the local field, so a
 * locally saved user is returned only when AppSession has none. A user type of -1 means none is
 * set here, and getUserType then falls back to AppSession's current type.
 */
package com.zalvazo.wenwan.ui.state;

import com.zalvazo.wenwan.entity.BuyerUser;
import com.zalvazo.wenwan.entity.SellerUser;
import com.zalvazo.wenwan.util.AppSession;

/**
 * 用于记录注册用户信息
 *
 */
public class UserSession {
	private static UserSession instance;

	private BuyerUser buyerUser;
	private SellerUser sellerUser;
	// -1为未设置，此时取已保存的用户类型
	private int userType = -1;

	/**
	 * Synchronized, so concurrent first calls create only one instance.
	 */
	public static synchronized UserSession getInstance() {
		if (instance == null) {
			instance = new UserSession();
		}
		return instance;
	}

	public void saveBuyerUser(BuyerUser buyerUser) {
		// A null argument is ignored and the earlier buyer is kept.
		if (buyerUser != null) {
			this.buyerUser = buyerUser;
		}
	}

	public BuyerUser getBuyerUser() {

		if (!(AppSession.getBuyerUser() == null)) {
			buyerUser = AppSession.getBuyerUser();
		}
		return buyerUser;
	}

	public SellerUser getSellerUser() {

		if (!(AppSession.getSellerUser() == null)) {
			sellerUser = AppSession.getSellerUser();
		}
		return sellerUser;
	}

	public void saveSellerUser(SellerUser sellerUser) {
		this.sellerUser = sellerUser;
	}
	
	/**
	 * Goes through getBuyerUser and returns an empty string when that getter yields no user.
	 */
	public String getUserId(){
		BuyerUser user = getBuyerUser();
		return user != null ? user.getUserId() : "";
	}
	
	public String getManageId(){
		SellerUser user = getSellerUser();
		return user != null ? user.getManageId() : "";
	}

	public int getUserType() {
		return -1 != userType ? userType : AppSession.getCurrentUserType();
	}

	public void setCurrentUserType(int userType) {
		this.userType = userType;
	}

	/**
	 * Resets to empty user objects rather than null. Any user that AppSession still holds is still
	 * returned by the getters.
	 */
	public void clear() {
		this.setCurrentUserType(-1);
		this.saveSellerUser(new SellerUser());
		this.saveBuyerUser(new BuyerUser());
	}
}
