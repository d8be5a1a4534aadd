/*
 * Lazily created singleton that submits buyer and seller registrations to UserAccountService and
 * reports outcomes to a caller handler. Each register method posts what 0, then passes
 * RegisterHandler with code 224 or 226. RegisterHandler feeds the reply back to onBuyerRegistered
 * or onSellerRegistered. On success these post what 40 for buyers or 227 for sellers.
 */
package com.zalvazo.wenwan.ui.login.manager;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.widget.Toast;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.query.RegisterBuyersQuery;
import com.zalvazo.wenwan.entity.query.RegisterSellerQuery;
import com.zalvazo.wenwan.service.api.UserAccountService;
import com.zalvazo.wenwan.service.api.UserServiceImpl;
import com.zalvazo.wenwan.util.AppSession;

/**
 * 注册请求业务类
 */
public class RegisterRequest {

	/**
	 * 单例对象
	 */
	private static RegisterRequest instance;
	
	/**
	 * 业务服务
	 */
	private static UserAccountService service;
	
	/**
	 * 调用方回调handler
	 */
	Handler handler;

	/**
	 * 服务请求回调handler
	 */
	@SuppressLint("HandlerLeak")
	private Handler callbackHandler = new RegisterHandler(this);

	
	/**
	 * 获取实例
	 */
	public static RegisterRequest getInstance() {
		// The static service is built only alongside the first instance, so the two are always
		// created together.
		if (instance == null) {
			instance = new RegisterRequest();
			service = new UserServiceImpl();
		}
		return instance;
	}

	/**
	 * 设置调用方的处理handler
	 * 
	 * @param handler
	 *            Handler对象
	 */
	public RegisterRequest setHandler(Handler handler) {
		// Returns the shared instance so calls can chain, e.g.
		// getInstance().setHandler(h).registerBuyer(n, p).
		this.handler = handler;
		return instance;
	}
	
	/**
	 * 注册快速开单用户
	 * 
	 * @param name
	 *            账户
	 * @param pass
	 *            密码
	 */
	public void registerBuyer(String name, String pass) {
		// The caller handler must already be set; if it is null, this line throws before the
		// service is called.
		handler.sendMessage(handler.obtainMessage(0));
		service.completeRegisterBuyer(callbackHandler, 224, new RegisterBuyersQuery(name, pass));
	}
	
	/**
	 * 注册完成卖家信息
	 * 
	 * @param name
	 *            账户
	 * @param pass
	 *            密码
	 */
	public void registerSeller(String name, String pass) {
		handler.sendMessage(handler.obtainMessage(0));
		service.completeRegisterSeller(callbackHandler, 226, new RegisterSellerQuery(name, pass));
	}
	
	/**
	 * 注册快速开单买家返回信息
	 * 
	 * @param data
	 *            返回的数据实体对象
	 */
	void onBuyerRegistered(BaseData data) {
		if (data != null) {
			// A false flag shows the server's info text as a toast and posts nothing, so the
			// caller gets no success message. A null result is dropped without any message.
			if (!data.flag) {
				Toast.makeText(AppSession.getContext(), data.getInfo(), Toast.LENGTH_SHORT).show();
				return;
			}
			
			handler.sendMessage(handler.obtainMessage(40));
		}
	}
	
	/**
	 * 完成卖家注册信息动作后处理动作
	 * 
	 * @param data
	 *            返回的数据实体对象
	 */
	final void onSellerRegistered(BaseData data) {
		if (data != null) {
			// Same outcome rules as the buyer path, but success posts 227.
			if (!data.flag) {
				Toast.makeText(AppSession.getContext(), data.getInfo(), Toast.LENGTH_SHORT).show();
				return;
			}
			
			handler.sendMessage(handler.obtainMessage(227));
		}
	}
}
