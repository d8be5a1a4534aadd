// Stand-in for the umeng social SDK (not served by any registry): the controller of one share entity.
package com.umeng.socialize.controller.a;

import android.content.Context;

import com.umeng.socialize.bean.h;
import com.umeng.socialize.bean.n;
import com.umeng.socialize.bean.r;

public class p {

	public final n a;

	public p(n entity) {
		a = entity;
	}

	/** posts a share record: 200 for a known platform */
	public int a(Context context, r info) {
		return h.a(info.a) != null ? 200 : 400;
	}
}
