/*
 * Subclassing Gson's TypeToken fixes LoginBuyerData as the runtime type, so a login-buyer response
 * can be parsed into it.
 */
package com.zalvazo.wenwan.service.api;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.LoginBuyerData;

class LoginBuyerTypeToken extends TypeToken<LoginBuyerData> {
    final UserServiceImpl owner;

    LoginBuyerTypeToken(UserServiceImpl userService) {
        owner = userService;
    }
}
