// Stand-in for the umeng social SDK's QQ sign-in (not served by any registry): there is no QQ client here, so signing in only says so.
package com.umeng.socialize.sso;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.common.b_2;

public class UMQQSsoHandler {

	private final Activity activity;

	/**
	 * appId and appKey are ignored here, unlike the SDK, which signs in with them.
	 */
	public UMQQSsoHandler(Activity activity, String appId, String appKey) {
		this.activity = activity;
	}

	public void authorize() {
		Toast.makeText(activity, b_2.a(activity, "umeng_socialize_text_tencent_no_install"), Toast.LENGTH_SHORT).show();
	}
}
