/*
 * Implements CollectService by forwarding each call to ApiClient.executeAsync with a fixed action
 * path and a Gson type token, passing the handler, what code and query through unchanged. The
 * class has no fields, so one instance can be shared. Adding and removing use their own action
 * paths, while listing splits into a shop path and a product path.
 */
package com.zalvazo.wenwan.service.api;

import android.os.Handler;

import com.zalvazo.wenwan.entity.query.DeleteCollectQuery;
import com.zalvazo.wenwan.entity.query.goods.AddCollectQuery;
import com.zalvazo.wenwan.entity.query.goods.CollectListQuery;
import com.zalvazo.wenwan.service.ApiClient;

public class CollectServiceImpl implements CollectService {

	@Override
	public void addCollect(Handler handler, int what, AddCollectQuery query) {
		ApiClient.executeAsync(handler, what, "collection/addCollection.action", new AddCollectToken(), query);
	}
	
	@Override
	public void addProductCollect(Handler handler, int what, AddCollectQuery query) {
		// Posts to the same path as addCollect; only the token differs, so this reply is typed as
		// BaseData.
		ApiClient.executeAsync(handler, what, "collection/addCollection.action", new AddProductCollectToken(), query);
	}
	
	@Override
	public void removeCollect(Handler handler, int what, DeleteCollectQuery query) {
		ApiClient.executeAsync(handler, what, "collection/delCollection.action", new RemoveCollectToken(), query);
	}

	@Override
	public void getShopCollects(Handler handler, int what, CollectListQuery query) {
		ApiClient.executeAsync(handler, what, "collection/shopList.action", new ShopCollectListToken(), query);
	}

	@Override
	public void getProductCollects(Handler handler, int what,
			CollectListQuery query) {
		ApiClient.executeAsync(handler, what, "collection/proList.action", new ProductCollectListToken(), query);
	}

}
