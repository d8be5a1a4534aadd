// Stand-in for the umeng social SDK (not served by any registry): looks up the app's resources by name.
package com.umeng.socialize.common;

import android.content.Context;

import java.util.Locale;

public class b_2 {

	public enum a_2 {
		DRAWABLE, STRING
	}

	public static String a(Context context, String name) {
		return context.getString(a(context, a_2.STRING, name));
	}

	public static int a(Context context, a_2 type, String name) {
		return context.getResources().getIdentifier(name, type.name().toLowerCase(Locale.US), context.getPackageName());
	}
}
