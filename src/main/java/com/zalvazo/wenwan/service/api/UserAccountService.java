/*
 * Declares the user account calls: buyer and seller login and registration, code verification,
 * profile update and user lookup. Every method returns void and takes an Android Handler and an
 * int what code before its query, the same shape that AddressApiImpl and ProductApiImpl use when
 * calling ApiClient.executeAsync.
 */
package com.zalvazo.wenwan.service.api;

import android.os.Handler;

import com.zalvazo.wenwan.entity.query.LoginBuyersQuery;
import com.zalvazo.wenwan.entity.query.LoginSellerQuery;
import com.zalvazo.wenwan.entity.query.RegisterBuyersQuery;
import com.zalvazo.wenwan.entity.query.RegisterSellerNextQuery;
import com.zalvazo.wenwan.entity.query.RegisterSellerQuery;
import com.zalvazo.wenwan.entity.query.VerifyCodeQuery;
import com.zalvazo.wenwan.entity.query.user.UpdateUserMessageQuery;
import com.zalvazo.wenwan.entity.query.user.UserIdQuery;

public interface UserAccountService {
	
	void loginBuyer(Handler handler, int what, LoginBuyersQuery query);
	
	void loginSeller(Handler handler, int what, LoginSellerQuery query);
	
	void registerBuyer(Handler handler, int what, RegisterBuyersQuery query);
	
	/**
	 * Takes the same RegisterBuyersQuery type as registerBuyer.
	 */
	void completeRegisterBuyer(Handler handler, int what, RegisterBuyersQuery query);
	
	void registerSeller(Handler handler, int what, RegisterSellerQuery query);
	
	/**
	 * Takes the same RegisterSellerQuery type as registerSeller.
	 */
	void completeRegisterSeller(Handler handler, int what, RegisterSellerQuery query);
	
	/**
	 * Uses its own RegisterSellerNextQuery type, unlike the other seller registration methods.
	 */
	void registerSellerNext(Handler handler, int what, RegisterSellerNextQuery query);
	
	void verifyCode(Handler handler, int what, VerifyCodeQuery query);
	
	void updateUserMessage(Handler handler, int what, UpdateUserMessageQuery query);
	
	void getUser(Handler handler, int what, UserIdQuery query);
}
