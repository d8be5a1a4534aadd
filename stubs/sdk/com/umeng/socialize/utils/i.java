// Stand-in for the umeng social SDK (not served by any registry): log.
package com.umeng.socialize.utils;

import android.util.Log;

public class i {

	public static void b(String tag, String message) {
		Log.w(tag, message);
	}

	public static void c(String tag, String message) {
		Log.i(tag, message);
	}

	public static void e(String tag, String message) {
		Log.e(tag, message);
	}
}
