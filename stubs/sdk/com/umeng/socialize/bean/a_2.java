// Stand-in for the umeng social SDK (not served by any registry): a custom share platform.
package com.umeng.socialize.bean;

import com.umeng.socialize.controller.listener.SocializeListeners;

public class a_2 {

	public final String a;
	public final String b;
	public final int c;
	public int d;
	public SocializeListeners.OnSnsPlatformClickListener k;

	public a_2(String keyword, String showWord, int icon) {
		a = keyword;
		b = showWord;
		c = icon;
	}
}
