/*
 * Captures VerifyCodeData through a Gson TypeToken subclass, giving the parser the
 * verification-code response type at runtime.
 */
package com.zalvazo.wenwan.service.api;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.VerifyCodeData;

class VerifyCodeTypeToken extends TypeToken<VerifyCodeData> {
    final UserServiceImpl owner;

    VerifyCodeTypeToken(UserServiceImpl userService) {
        owner = userService;
    }
}
