// Stand-in for the umeng social SDK (not served by any registry): usage statistics, not sent anywhere.
package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.socialize.bean.n;

public class m {

	public static void a(Context context, n entity, int status) {
	}

	public static void a(Context context, String descriptor, String text, Object media, String platform) {
	}
}
