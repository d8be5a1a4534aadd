/*
 * Gson TypeToken subclass that captures BaseData as its generic type, holding the creating
 * OrderApiImpl in a field.
 */
package com.zalvazo.wenwan.service.api;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.BaseData;

class CommentAddDataType extends TypeToken<BaseData> {
    final OrderApiImpl api;

    CommentAddDataType(OrderApiImpl api) {
        super();
        this.api = api;
    }
}
