/*
 * Extends Gson's TypeToken so getType() yields BaseData, the target type for parsing seller
 * registration responses.
 */
package com.zalvazo.wenwan.service.api;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.BaseData;

class RegisterSellerTypeToken extends TypeToken<BaseData> {
    final UserServiceImpl owner;

    RegisterSellerTypeToken(UserServiceImpl userService) {
        owner = userService;
    }
}
