// Stand-in for the umeng social SDK (not served by any registry): the share in progress: its platform and post listeners.
package com.umeng.socialize.bean;

import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.ArrayList;
import java.util.List;

public class m {

	public static h a;
	private final List<SocializeListeners.SnsPostListener> b = new ArrayList<SocializeListeners.SnsPostListener>();

	public static void e(h platform) {
		a = platform;
	}

	public void b(SocializeListeners.SnsPostListener listener) {
		b.add(listener);
	}
}
