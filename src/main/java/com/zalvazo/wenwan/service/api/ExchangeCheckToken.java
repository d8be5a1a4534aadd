/*
 * Gson type token capturing UserScore as the exchange-check reply type.
 */
package com.zalvazo.wenwan.service.api;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.UserScore;

class ExchangeCheckToken extends TypeToken<UserScore> {
}
