/*
 * Logs under PushAliasManager.aliasTag: the alias when code is 0, otherwise the failure code; the
 * tags set is ignored.
 */
package com.zalvazo.wenwan.recevice;

import android.util.Log;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

/**
 * 设置推送别名的结果，0为成功
 */
class AliasCallback implements TagAliasCallback {

	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		Log.i(PushAliasManager.aliasTag, code == 0 ? "别名设置成功: " + alias : "别名设置失败: " + code);
	}
}
