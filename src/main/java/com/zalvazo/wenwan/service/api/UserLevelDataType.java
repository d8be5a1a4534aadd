/*
 * Gson TypeToken subclass that captures UserLevelData as its generic type, holding the creating
 * SystemApiImpl in a field.
 */
package com.zalvazo.wenwan.service.api;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.UserLevelData;

class UserLevelDataType extends TypeToken<UserLevelData> {
    final SystemApiImpl api;

    UserLevelDataType(SystemApiImpl api) {
        super();
        this.api = api;
    }
}
