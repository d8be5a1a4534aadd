/*
 * Gson TypeToken subclass that captures IndexData as its generic type, holding the creating
 * SystemApiImpl in a field.
 */
package com.zalvazo.wenwan.service.api;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.IndexData;

class IndexDataType extends TypeToken<IndexData> {
    final SystemApiImpl api;

    IndexDataType(SystemApiImpl api) {
        super();
        this.api = api;
    }
}
