/*
 * Lazily created singleton that drives phone verification and registration through
 * UserAccountService. Each public request posts what 0 to the caller handler, then calls the
 * service with VerifyAndRegisterHandler and a code: 37 for verify, 39 for buyer, 53 for seller, 55
 * for seller details. The handler routes the reply to the matching callback, which toasts the
 * outcome or, for verify, posts what 4 on null. On success the callbacks post 38, 40, 54 or 56.
 * Seller registration takes two steps: registerSeller records manageId, which completeSellerInfo
 * later stamps onto its query.
 */
package com.zalvazo.wenwan.ui.login.manager;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.data.VerifyCodeData;
import com.zalvazo.wenwan.entity.query.RegisterBuyersQuery;
import com.zalvazo.wenwan.entity.query.RegisterSellerNextQuery;
import com.zalvazo.wenwan.entity.query.RegisterSellerQuery;
import com.zalvazo.wenwan.entity.query.VerifyCodeQuery;
import com.zalvazo.wenwan.service.api.UserAccountService;
import com.zalvazo.wenwan.service.api.UserServiceImpl;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.StringUtils;

/**
 * 发送验证码请求，注册请求业务类 
 */
public class VerifyAndRegisterRequest {

	/**
	 * 单例对象
	 */
	private static VerifyAndRegisterRequest instance;
	/**
	 * 用户基本接口服务
	 */
	private static UserAccountService userService;
	
	/**
	 * Handler对象
	 */
	Handler handler;
	
	/**
	 * 从其它地方传递过来的用户ID
	 */
	private String manageId = "";
	/**
	 * 最近一次注册验证码
	 */
	private static String checkCode;
	/**
	 * 最近一次注册手机号码
	 */
	private static String registerPhone;
	
	/**
	 * 最近一次注册密码
	 */
	private static String registerPassword;

	/**
	 * 手机号码验证码处理类
	 */
	@SuppressLint("HandlerLeak")
	private Handler internalHandler = new VerifyAndRegisterHandler(this);

	/**
	 * 获取单例对象
	 */
	public static VerifyAndRegisterRequest getInstance() {
		// The instance and userService are set together, on the first call only.
		if (instance == null) {
			instance = new VerifyAndRegisterRequest();
			userService = new UserServiceImpl();
		}
		return instance;
	}

	/**
	 * 设置自定义Handler对象
	 * 
	 * @param handler
	 *            Handler对象
	 */
	public VerifyAndRegisterRequest setHandler(Handler handler) {
		// Returns the shared instance so setup and a request can be chained.
		this.handler = handler;
		
		return instance;
	}

	/**
	 * 请求手机验证码
	 * 
	 * @param phone
	 *            手机号码字符串
	 */
	public void requestVerifyCode(String phone, int codeType) {
		// setHandler must have been called first. codeType is passed into VerifyCodeQuery
		// unchanged.
		handler.sendMessage(handler.obtainMessage(0));
		// 根据手机号码请求验证码
		userService.verifyCode(internalHandler, 37, new VerifyCodeQuery(phone, codeType));
	}

	/**
	 * 注册买家
	 * 
	 * @param name
	 *            账户
	 * @param password
	 *            密码
	 */
	public void registerBuyer(String name, String password) {
		// Stored before the request is sent, so getRegisterPhone and getRegisterPassword report
		// these values even if registration later fails.
		registerPhone = name;
		registerPassword = password;
		
		handler.sendMessage(handler.obtainMessage(0));
		RegisterBuyersQuery query = new RegisterBuyersQuery(name, password);
		userService.registerBuyer(internalHandler, 39, query);
	}

	/**
	 * 注册卖家，基本信息
	 * 
	 * @param phone
	 *            账户
	 * @param password
	 *            密码
	 */
	public void registerSeller(String phone, String password) {
		// The phone doubles as manageId for the later completeSellerInfo step. It is kept even
		// when seller registration fails.
		manageId = phone;
		
		handler.sendMessage(handler.obtainMessage(0));
		RegisterSellerQuery query = new RegisterSellerQuery(phone, password);
		// 注册卖家
		userService.registerSeller(internalHandler, 53, query);
	}

	/**
	 * 注册卖家，补充信息部分
	 * 
	 * @param query
	 *            使用的查询数据封装对象
	 */
	public void completeSellerInfo(RegisterSellerNextQuery query) {
		// Overwrites any manageId already in the query with the stored one. That value stays the
		// empty string until registerSeller or setManageId sets it.
		handler.sendMessage(handler.obtainMessage(0));
		// 补全店铺信息
		query.setManageId(manageId);
		userService.registerSellerNext(internalHandler, 55, query);
	}

	/**
	 * 完成请求验证码动作后处理动作
	 * 
	 * @param data
	 *            返回的数据实体对象
	 */
	void onVerifyCodeResult(VerifyCodeData data) {
		// Unlike the registration callbacks, a null verification result is reported by posting
		// what 4 to the caller rather than showing a toast.
		if (data == null) {
			handler.sendMessage(handler.obtainMessage(4));
		} else if (!data.isFlag()) {
			Toast.makeText(AppSession.getContext(), data.getInfo(), Toast.LENGTH_SHORT).show();
		} else {
			// checkCode is replaced only on success, so a failed request leaves the previous code
			// readable through getCheckCode.
			checkCode = data.getCheckCode();
			handler.sendMessage(handler.obtainMessage(38));
		}
	}

	/**
	 * 完成补全卖家信息动作后处理动作
	 * 
	 * @param data
	 *            返回的数据实体对象
	 */
	void onSellerInfoCompleted(BaseData data) {
		// Null shows the fixed failure string and a false flag shows the server's info text. Only
		// success posts 56 to the caller.
		if (data == null) {
			Toast.makeText(AppSession.getContext(), R.string.prefect_seller_fail, Toast.LENGTH_SHORT).show();
		} else if (!data.flag) {
			Toast.makeText(AppSession.getContext(), data.getInfo(), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(AppSession.getContext(), R.string.prefect_seller_success, Toast.LENGTH_SHORT).show();
			
			handler.sendMessage(handler.obtainMessage(56));
		}
	}

	/**
	 * 完成买家注册动作后处理动作 
	 * 
	 * @param data
	 *            返回的数据实体对象
	 */
	final void onBuyerRegistered(BaseData data) {
		// Null shows the fixed register_fail string and a false flag shows the server's info text.
		// Only success posts 40.
		if (data == null) {
			Toast.makeText(AppSession.getContext(), R.string.register_fail, Toast.LENGTH_SHORT).show();
		} else if (!data.flag) {
			Toast.makeText(AppSession.getContext(), data.getInfo(), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(AppSession.getContext(), R.string.register_success, Toast.LENGTH_SHORT).show();
			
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
		// Same outcome rules as buyer registration, but success shows the seller message and posts
		// 54 so the caller can move on to completeSellerInfo.
		if (data == null) {
			Toast.makeText(AppSession.getContext(), R.string.register_fail, Toast.LENGTH_SHORT).show();
		} else if (!data.flag) {
			Toast.makeText(AppSession.getContext(), data.getInfo(), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(AppSession.getContext(), R.string.register_seller_success, Toast.LENGTH_SHORT).show();
			
			handler.sendMessage(handler.obtainMessage(54));
		}
	}

	/**
	 * 获取最近一次返回验证码数据
	 */
	public String getCheckCode() {
		// Returns an empty string whenever StringUtils.isEmpty rejects the stored code, and the
		// stored code otherwise.
		return StringUtils.isEmpty(checkCode) ? "" : checkCode;
	}

	/**
	 * 获取最近一次注册用户名
	 */
	public String getRegisterPhone() {
		return registerPhone;
	}

	/**
	 * 获取最近一次用户密码
	 */
	public String getRegisterPassword() {
		return registerPassword;
	}

	/**
	 * 设置管理ID
	 */
	public void setManageId(String manageId) {
		// Lets another screen supply the ID used by completeSellerInfo without calling
		// registerSeller first.
		this.manageId = manageId;
	}
}
