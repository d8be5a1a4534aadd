// Stand-in for the umeng social SDK (not served by any registry): the listener interfaces.
package com.umeng.socialize.controller.listener;

import android.content.Context;

import com.umeng.socialize.bean.n;

import java.util.Map;

public class SocializeListeners {

	public interface UMAuthListener {
	}

	public interface SnsPostListener {
	}

	public interface SocializeClientListener {
		void a();

		void a(int status, n entity);
	}

	public interface UMDataListener {
		void b();

		void a(int status, Map data);
	}

	public interface OnSnsPlatformClickListener {
		void onClick(Context context, n entity, SnsPostListener listener);
	}
}
