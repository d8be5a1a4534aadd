// Stand-in for the umeng social SDK (not served by any registry): the request client (answers locally with the request's entity).
package com.umeng.socialize.b.a;

import com.umeng.socialize.b.ab;
import com.umeng.socialize.b.ac;

public class a_2 {

	public ac a(ab request) {
		return new ac(request.a);
	}
}
