/*
 * Declares the single version lookup, taking a handler, task code and query.
 */
package com.zalvazo.wenwan.service.version;

import android.os.Handler;

import com.zalvazo.wenwan.entity.query.BaseQuery;

public interface VersionService {
	
    void getVersion (Handler handler, int taskCode, BaseQuery query);
}
