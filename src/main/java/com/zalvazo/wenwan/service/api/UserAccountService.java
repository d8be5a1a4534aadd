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
	
	void loginBuyer(Handler handler, int what, LoginBuyersQuery cmd);
	
	void loginSeller(Handler handler, int what, LoginSellerQuery cmd);
	
	void registerBuyer(Handler handler, int what, RegisterBuyersQuery cmd);
	
	void completeRegisterBuyer(Handler handler, int what, RegisterBuyersQuery cmd);
	
	void registerSeller(Handler handler, int what, RegisterSellerQuery cmd);
	
	void completeRegisterSeller(Handler handler, int what, RegisterSellerQuery cmd);
	
	void registerSellerNext(Handler handler, int what, RegisterSellerNextQuery cmd);
	
	void verifyCode(Handler handler, int what, VerifyCodeQuery cmd);
	
	void updateUserMessage(Handler handler, int what, UpdateUserMessageQuery cmd);
	
	void getUser(Handler handler, int what, UserIdQuery query);
}
