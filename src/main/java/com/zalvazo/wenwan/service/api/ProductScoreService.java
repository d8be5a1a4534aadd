/*
 * Declares two asynchronous product-score calls, a score-shop listing and an exchange check, each
 * taking a Handler.
 */
package com.zalvazo.wenwan.service.api;

import android.os.Handler;

import com.zalvazo.wenwan.entity.query.goods.ScoreShopQuery;
import com.zalvazo.wenwan.entity.query.user.UserIdQuery;

public interface ProductScoreService {
	
	void getScoreShopList(Handler handler, int what, ScoreShopQuery query);
	
	void checkExchange(Handler handler, int what, UserIdQuery query);
}
