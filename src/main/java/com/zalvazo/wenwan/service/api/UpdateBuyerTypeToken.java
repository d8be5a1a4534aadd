/*
 * Gson TypeToken capturing BaseData for buyer updates; the constructor stores the creating service
 * in userService.
 */
package com.zalvazo.wenwan.service.api;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.BaseData;

class UpdateBuyerTypeToken extends TypeToken<BaseData> {
    final UserServiceImpl userService;

    UpdateBuyerTypeToken(UserServiceImpl userService) {
        this.userService = userService;
    }
}
