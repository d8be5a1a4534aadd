/*
 * Binds and clears the JPush alias using the app context from AppSession; both calls report to one
 * shared callback.
 */
package com.zalvazo.wenwan.recevice;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.zalvazo.wenwan.util.AppSession;

/**
 * 极光推送注册Alias的管理器.
 */
public class PushAliasManager {

    static String aliasTag = "JupshAlias";

    private static final TagAliasCallback callback = new AliasCallback();

    public static void bindAlias(final String alias) {
        JPushInterface.setAlias(AppSession.getContext(), alias, callback);
    }

    /**
     * flag为true或没有勾选记住密码时，将别名清除。
     */
    public static void clearAliasIfNeeded(boolean flag) {
    	// Setting an empty alias clears it, which happens when flag is true or remember-password
    	// is off; otherwise the binding stays.
    	if (flag || !AppSession.isRememberPassword()) {
	    	JPushInterface.setAlias(AppSession.getContext(), "", callback);
    	} 
    }
}
