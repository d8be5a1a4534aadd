// Stand-in for the umeng social SDK (not served by any registry): the answer to a request (ab).
package com.umeng.socialize.b;

import com.umeng.socialize.bean.n;

public class ac {

	public final n a;

	public ac(n entity) {
		a = entity;
	}
}
