// Stand-in for the umeng social SDK (not served by any registry): the share entity (descriptor, text, media).
package com.umeng.socialize.bean;

import android.content.Context;

public class n {

	public final String c;
	public boolean e;
	private final String text;
	private final Object media;

	public n(String descriptor, String text, Object media) {
		this.c = descriptor;
		this.text = text;
		this.media = media;
	}

	public Object a() {
		return media;
	}

	public String d() {
		return text;
	}

	public void a(Context context, h platform, int type) {
		// share statistics: nothing is recorded by the stand-in
	}
}
