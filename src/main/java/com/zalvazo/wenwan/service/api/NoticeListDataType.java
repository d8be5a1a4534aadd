/*
 * Gson TypeToken subclass that captures NoticeData, not a list type, and holds the creating
 * SystemApiImpl.
 */
package com.zalvazo.wenwan.service.api;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.NoticeData;

class NoticeListDataType extends TypeToken<NoticeData> {
    final SystemApiImpl api;

    NoticeListDataType(SystemApiImpl api) {
        super();
        this.api = api;
    }
}
