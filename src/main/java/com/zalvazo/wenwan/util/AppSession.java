/*
 * The Application subclass, which stores itself in a static field so the static helpers below can
 * use it anywhere once onCreate has run. It tracks live activities through lifecycle callbacks and
 * sets up the image loader with its default configuration. Login state is kept in a private
 * preferences file: a user-type int, the buyer and seller users as JSON, and two flags. Every
 * write uses commit, which saves before returning.
 */
package com.zalvazo.wenwan.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zalvazo.wenwan.entity.BuyerUser;
import com.zalvazo.wenwan.entity.SellerUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：全局Context，登录状态保存在SharedPreferences中
 */
public class AppSession extends Application implements Application.ActivityLifecycleCallbacks {

	private static final String PREFS = "wenwan";
	private static final String FIRST_IN = "first_in";
	private static final String REMEMBER_PASSWORD = "remember_password";
	private static final String USER_TYPE = "user_type";
	private static final String BUYER_USER = "buyer_user";
	private static final String SELLER_USER = "seller_user";

	private static AppSession instance;
	private final List<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		registerActivityLifecycleCallbacks(this);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public static Context getContext() {
		return instance;
	}

	/**
	 * Opens the preferences file by name on each call. Android caches SharedPreferences per name,
	 * so repeated calls are cheap.
	 */
	private static SharedPreferences prefs() {
		return instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/** 引导页已看过 */
	public static boolean isFirstIn() {
		// Defaults to false until setFirstIn has been called once.
		return prefs().getBoolean(FIRST_IN, false);
	}

	public static void setFirstIn() {
		prefs().edit().putBoolean(FIRST_IN, true).commit();
	}

	public static boolean isRememberPassword() {
		return prefs().getBoolean(REMEMBER_PASSWORD, false);
	}

	public static void setRememberPassword(boolean remember) {
		prefs().edit().putBoolean(REMEMBER_PASSWORD, remember).commit();
	}

	/** 0 买家，1 卖家，-1 未登录 */
	public static int getCurrentUserType() {
		// Returns -1 when no type has been stored, which is also what remains after logout.
		return prefs().getInt(USER_TYPE, -1);
	}

	public static void setCurrentUserType(int type) {
		prefs().edit().putInt(USER_TYPE, type).commit();
	}

	public static void saveBuyerUser(BuyerUser user) {
		prefs().edit().putString(BUYER_USER, GsonUtils.getGson().toJson(user)).commit();
	}

	public static BuyerUser getBuyerUser() {
		// A missing key passes null to fromJson, and isLoggedIn treats a null result as no stored
		// user.
		return GsonUtils.getGson().fromJson(prefs().getString(BUYER_USER, null), BuyerUser.class);
	}

	public static void saveSellerUser(SellerUser user) {
		prefs().edit().putString(SELLER_USER, GsonUtils.getGson().toJson(user)).commit();
	}

	public static SellerUser getSellerUser() {
		return GsonUtils.getGson().fromJson(prefs().getString(SELLER_USER, null), SellerUser.class);
	}

	public static boolean isLoggedIn() {
		int type = getCurrentUserType();
		// Both the type and a user of the matching kind are required. For example, type 1 with
		// only a buyer saved is not logged in.
		return (type == 0 && getBuyerUser() != null) || (type == 1 && getSellerUser() != null);
	}

	public static void logout() {
		// Removes only the login data; the first-in and remember-password flags survive logout.
		prefs().edit().remove(USER_TYPE).remove(BUYER_USER).remove(SELLER_USER).commit();
	}

	/** 关闭所有页面，退出应用 */
	public static void exitApp() {
		// Iterates over a copy so that removals made by onActivityDestroyed cannot disturb the
		// loop.
		for (Activity activity : new ArrayList<Activity>(instance.activities)) {
			activity.finish();
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		// Activities are added on create and removed on destroy, so the list holds exactly those
		// not yet destroyed.
		activities.add(activity);
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		activities.remove(activity);
	}

	@Override
	public void onActivityStarted(Activity activity) {}

	@Override
	public void onActivityResumed(Activity activity) {}

	@Override
	public void onActivityPaused(Activity activity) {}

	@Override
	public void onActivityStopped(Activity activity) {}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
