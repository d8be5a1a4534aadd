/*
 * Gson TypeToken whose captured type BaseData tells the parser how to read the follow-up seller
 * registration reply.
 */
package com.zalvazo.wenwan.service.api;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.BaseData;

class RegisterSellerNextTypeToken extends TypeToken<BaseData> {
    final UserServiceImpl owner;

    RegisterSellerNextTypeToken(UserServiceImpl userService) {
        owner = userService;
    }
}
