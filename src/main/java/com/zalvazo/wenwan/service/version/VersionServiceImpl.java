/*
 * Sends the version request to app/edition.action through ApiClient, with a new token naming
 * VersionData as the reply type.
 */
package com.zalvazo.wenwan.service.version;

import android.os.Handler;

import com.zalvazo.wenwan.entity.query.BaseQuery;
import com.zalvazo.wenwan.service.ApiClient;

/**
 * 版本升级的Service接口的实现
 *
 */
public class VersionServiceImpl implements VersionService {
	
	@Override
	public void getVersion (Handler handler, int taskCode, BaseQuery query){
		ApiClient.executeAsync(handler, taskCode, "app/edition.action",new VersionDataTypeToken(this),query);
	}
}
