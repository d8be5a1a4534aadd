/*
 * Anonymous-style Gson TypeToken subclass fixing BaseData as the parse target for buyer
 * registration replies.
 */
package com.zalvazo.wenwan.service.api;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.BaseData;

class RegisterBuyerTypeToken extends TypeToken<BaseData> {
    final UserServiceImpl owner;

    RegisterBuyerTypeToken(UserServiceImpl userService) {
        owner = userService;
    }
}
