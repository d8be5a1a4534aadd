// Stand-in for the umeng social SDK (not served by any registry): initialises a share entity.
package com.umeng.socialize.controller.a;

import android.content.Context;

import com.umeng.socialize.bean.n;

public class ad {

	private final n entity;

	public ad(n entity) {
		this.entity = entity;
	}

	public void f(Context context) {
		entity.e = true;
	}
}
