/*
 * Runs buyer and seller login through one shared instance. A login call stores the credentials,
 * posts message 0 to the caller's handler and asks the account service to log in, passing
 * internalHandler and a request code. The result methods turn a response packet into a message on
 * the caller's handler or into a toast, and cache the returned user. The save methods then copy
 * the cached user into UserSession and AppSession and bind the push alias. setHandler must be
 * called before any login or result method, because they use handler directly.
 */
package com.zalvazo.wenwan.ui.login.manager;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.BuyerUser;
import com.zalvazo.wenwan.entity.SellerUser;
import com.zalvazo.wenwan.entity.data.LoginBuyerData;
import com.zalvazo.wenwan.entity.data.LoginSellerData;
import com.zalvazo.wenwan.entity.query.LoginBuyersQuery;
import com.zalvazo.wenwan.entity.query.LoginSellerQuery;
import com.zalvazo.wenwan.recevice.PushAliasManager;
import com.zalvazo.wenwan.service.api.UserAccountService;
import com.zalvazo.wenwan.service.api.UserServiceImpl;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.StringUtils;

/**
 * 用户登录业务管理类
 */
public class LoginManager {
	/**
	 * 单例对象引用
	 */
	private static LoginManager instance;
	/**
	 * 登录请求服务
	 */
	private static UserAccountService userService;
	/**
	 * 当前缓存的买家对象
	 */
	private static BuyerUser buyerUser;
	/**
	 * 当前缓存的卖家对象
	 */
	private static SellerUser sellerUser;
	
	private String sellerRoot;
	
	/**
	 * Handler对象
	 */
	Handler handler;
	
	/**
	 * 登录时的登录名
	 */
	private String account;
	/**
	 * 登录时的登录密码 
	 */
	private String password;
	
	/**
	 * Handler处理动作传递对象
	 */
	@SuppressLint("HandlerLeak")
	private Handler internalHandler = new LoginHandler(this);

	/**
	 * 静态获取单例对象方法
	 * 
	 * @return 获取的单例对象
	 */
	public static LoginManager getInstance() {
		// The service and both cached users are created only on the first call. Later calls return
		// the same instance without resetting any of them.
		if (instance == null) {
			instance = new LoginManager();
			userService = new UserServiceImpl();
			buyerUser = new BuyerUser();
			sellerUser = new SellerUser();
		}

		return instance;
	}
	
	/**
	 * 设置Handler对象
	 */
	public LoginManager setHandler(Handler handler) {
		this.handler = handler;
		// Returns the shared instance, so calls can be chained, as in
		// getInstance().setHandler(h).loginBuyer(a, p).
		return instance;
	}

	/**
	 * 登录买家用户
	 * 
	 * @param account
	 *            用户名
	 * @param password
	 *            密码
	 */
	public void loginBuyer(String account, String password) {
		this.account = account;
		this.password = password;
		
		// Message 0 is sent before the request starts, so the caller hears of it even if the
		// service call fails.
		handler.sendMessage(handler.obtainMessage(0));
		userService.loginBuyer(internalHandler, 35, new LoginBuyersQuery(account, password));
	}

	/**
	 * 登录卖家用户
	 * 
	 * @param account
	 *            用户名
	 * @param password
	 *            密码
	 */
	public void loginSeller(String account, String password) {
		this.account = account;
		this.password = password;
		
		handler.sendMessage(handler.obtainMessage(0));
		userService.loginSeller(internalHandler, 51, new LoginSellerQuery(account, password));
	}

	/**
	 * 处理买家登录返回结果
	 * 
	 * @param result
	 *            返回的数据包对象
	 */
	void onBuyerLoginResult(LoginBuyerData result) {
		// A null packet sends message 4 and leaves the cached buyer unchanged.
		if(result==null){
			handler.sendMessage(handler.obtainMessage(4));
			return;
		}
		
		// A false flag shows the server's info text as a toast and sends nothing to handler.
		if (!result.isFlag()) {
			Toast.makeText(AppSession.getContext(), result.getInfo(), Toast.LENGTH_SHORT).show();
			return;
		}
		
		buyerUser = result.getData();
		handler.sendMessage(handler.obtainMessage(36));
		
	}

	/**
	 * 处理卖家登录返回结果
	 * 
	 * @param result
	 *            返回的数据包对象
	 */
	void onSellerLoginResult(LoginSellerData result) {
		if(result==null){
			handler.sendMessage(handler.obtainMessage(4));
			return;
		}
		
		// 请求或者处理异常
		if (!result.isFlag()) {
			Toast.makeText(AppSession.getContext(), result.getInfo(),
					Toast.LENGTH_SHORT).show();
			return;
		}

		String root = result.getData().getRoot();
		// An empty root or "0" shows the complete-your-info toast, passes the manageId on to
		// VerifyAndRegisterRequest and sends message 64. sellerRoot and sellerUser stay unchanged
		// in that case. Any other root, for example "2", goes on to message 52.
		if (StringUtils.isEmpty(root) || "0".equals(root)) {
			Toast.makeText(AppSession.getContext(),
					R.string.register_seller_perfect, Toast.LENGTH_SHORT)
					.show();
			VerifyAndRegisterRequest.getInstance().setManageId(
					result.getData().getManageId());
			// 去填写卖家信息
			handler.sendMessage(handler.obtainMessage(64));
			return;
		}
		
		// getSellerRoot returns null until a seller login gets past the root check.
		sellerRoot=result.getData().getRoot();

		sellerUser = result.getData();
		handler.sendMessage(handler.obtainMessage(52));
		
	}

	/**
	 * 保存卖家用户登录信息到缓存中
	 */
	public void saveSellerSession() {
		// Saves the cached sellerUser, which is the empty SellerUser made in getInstance until a
		// seller login succeeds. The user type is recorded as 1 in both stores.
		UserSession.getInstance().saveSellerUser(sellerUser);
		UserSession.getInstance().setCurrentUserType(1);
		AppSession.setCurrentUserType(1);
		AppSession.saveSellerUser(sellerUser);
		// 绑定推送id
		PushAliasManager.bindAlias(sellerUser.getManageId());
	}

	/**
	 * 保存买家用户登录信息到缓存中
	 */
	public void saveBuyerSession() {
		// Same steps as the seller save but with the buyer and user type 0. The push alias is the
		// buyer's userId rather than a manageId.
		UserSession.getInstance().saveBuyerUser(buyerUser);
		UserSession.getInstance().setCurrentUserType(0);
		AppSession.setCurrentUserType(0);
		AppSession.saveBuyerUser(buyerUser);
		// 绑定推送id
		PushAliasManager.bindAlias(buyerUser.getUserId());
	}

	/**
	 * 获取最近一次登录的名字
	 * 
	 * @return 名字字符串对象
	 */
	public String getAccount() {
		// Holds whatever was passed to the latest loginBuyer or loginSeller call, even if that
		// login failed.
		return this.account;
	}

	/**
	 * 获取最近一次登录的密码
	 * 
	 * @return 密码字符串对象
	 */
	public String getPassword() {
		return this.password;
	}

	public String getSellerRoot() {
		return sellerRoot;
	}
}
