/*
 * Forwards each ProductScoreService call to ApiClient.executeAsync with its product action path
 * and its type token; no state is kept between calls.
 */
package com.zalvazo.wenwan.service.api;

import android.os.Handler;

import com.zalvazo.wenwan.entity.query.goods.ScoreShopQuery;
import com.zalvazo.wenwan.entity.query.user.UserIdQuery;
import com.zalvazo.wenwan.service.ApiClient;

public class ProductScoreServiceImpl implements ProductScoreService {

	@Override
	public void getScoreShopList(Handler handler, int what, ScoreShopQuery query) {
		ApiClient.executeAsync(handler, what, "product/scoreList.action", new ScoreListToken(), query);
	}
	
	@Override
	public void checkExchange(Handler handler, int what, UserIdQuery query) {
		// Only a user id query is sent here, and ExchangeCheckToken types the reply as UserScore.
		ApiClient.executeAsync(handler, what, "product/isExchange.action", new ExchangeCheckToken(), query);
	}

}
