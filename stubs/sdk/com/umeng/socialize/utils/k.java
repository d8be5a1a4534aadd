// Stand-in for the umeng social SDK (not served by any registry): OAuth tokens kept in SharedPreferences.
package com.umeng.socialize.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.h;

public class k {

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("umeng_socialize_oauth", Context.MODE_PRIVATE);
	}

	public static void a(Context context, h platform, String token, String expires) {
		prefs(context).edit().putString(platform + "_token", token).putString(platform + "_expires", expires).apply();
	}

	public static void b(Context context, h platform, String usid) {
		prefs(context).edit().putString(platform + "_usid", usid).apply();
	}

	/** {token, expires}, or empty when none is kept */
	public static String[] f(Context context, h platform) {
		SharedPreferences prefs = prefs(context);
		String token = prefs.getString(platform + "_token", null);
		return token == null ? new String[0] : new String[] { token, prefs.getString(platform + "_expires", null) };
	}
}
