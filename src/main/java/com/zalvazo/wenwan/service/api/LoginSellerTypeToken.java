/*
 * Captures LoginSellerData as a Gson TypeToken type argument, so seller login replies deserialize
 * into that class.
 */
package com.zalvazo.wenwan.service.api;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.LoginSellerData;

class LoginSellerTypeToken extends TypeToken<LoginSellerData> {
    final UserServiceImpl owner;

    LoginSellerTypeToken(UserServiceImpl userService) {
        owner = userService;
    }
}
