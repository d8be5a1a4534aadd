/*
 * Gson TypeToken subclass that captures BaseData as its generic type, holding the creating
 * SystemApiImpl in a field.
 */
package com.zalvazo.wenwan.service.api;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.BaseData;

class FeedbackDataType extends TypeToken<BaseData> {
    final SystemApiImpl api;

    FeedbackDataType(SystemApiImpl api) {
        super();
        this.api = api;
    }
}
