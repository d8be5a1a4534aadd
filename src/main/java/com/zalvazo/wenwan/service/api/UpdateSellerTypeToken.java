/*
 * Gson TypeToken subclass pinning BaseData as the type that seller update responses are parsed
 * into.
 */
package com.zalvazo.wenwan.service.api;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.BaseData;

class UpdateSellerTypeToken extends TypeToken<BaseData> {
    final UserServiceImpl owner;

    UpdateSellerTypeToken(UserServiceImpl userService) {
        owner = userService;
    }
}
