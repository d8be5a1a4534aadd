// Stand-in for the umeng social SDK (not served by any registry): base of the share handlers (Flickr, Kakao).
package com.umeng.socialize.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.a_2;
import com.umeng.socialize.bean.m;
import com.umeng.socialize.bean.n;
import com.umeng.socialize.controller.listener.SocializeListeners;

public abstract class ae {

	// the entity being shared, the listeners, the context, its text and media, the custom platform
	public static n C;
	protected final m D = new m();
	public Context E;
	protected String F;
	protected Object G;
	public a_2 H;
	protected String x;

	/** builds the handler's custom platform; its click listener (k) shares an entity */
	public final a_2 d() {
		return a();
	}

	protected abstract a_2 a();

	public abstract void a(Activity activity, SocializeListeners.UMAuthListener listener);

	public abstract void a(int requestCode, int resultCode, Intent data);

	protected abstract void a(a_2 platform, n entity, SocializeListeners.SnsPostListener listener);

	/** client app installed */
	public abstract boolean b();

	/** shares C */
	public abstract boolean c();

	protected abstract void a(boolean success);

	public abstract int g();
}
