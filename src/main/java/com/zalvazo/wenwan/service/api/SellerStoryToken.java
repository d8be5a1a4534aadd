/*
 * Gson type token capturing SellerStoryData as the seller-story reply type.
 */
package com.zalvazo.wenwan.service.api;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.seller.data.SellerStoryData;

class SellerStoryToken extends TypeToken<SellerStoryData> {
}
