/*
 * Subclass of Gson TypeToken that pins BaseData as the deserialization type for message update
 * replies.
 */
package com.zalvazo.wenwan.service.api;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.BaseData;

class UpdateMessageTypeToken extends TypeToken<BaseData> {
    final UserServiceImpl owner;

    UpdateMessageTypeToken(UserServiceImpl userService) {
        owner = userService;
    }
}
