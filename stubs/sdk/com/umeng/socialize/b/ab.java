// Stand-in for the umeng social SDK (not served by any registry): a request about a share entity.
package com.umeng.socialize.b;

import android.content.Context;

import com.umeng.socialize.bean.n;

public class ab {

	public final n a;

	public ab(Context context, n entity) {
		a = entity;
	}
}
