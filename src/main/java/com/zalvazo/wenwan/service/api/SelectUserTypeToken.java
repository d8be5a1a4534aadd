/*
 * Records LoginBuyerData as a Gson TypeToken type, reusing the buyer-login data shape for user
 * selection replies.
 */
package com.zalvazo.wenwan.service.api;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.LoginBuyerData;

class SelectUserTypeToken extends TypeToken<LoginBuyerData> {
    final UserServiceImpl owner;

    SelectUserTypeToken(UserServiceImpl userService) {
        owner = userService;
    }
}
