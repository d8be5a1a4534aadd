/*
 * Declares asynchronous calls that add, remove and list collects for shops and products; each
 * takes an Android Handler and a what code alongside a query, and returns nothing.
 */
package com.zalvazo.wenwan.service.api;

import android.os.Handler;

import com.zalvazo.wenwan.entity.query.DeleteCollectQuery;
import com.zalvazo.wenwan.entity.query.goods.AddCollectQuery;
import com.zalvazo.wenwan.entity.query.goods.CollectListQuery;

public interface CollectService {
	
	void addCollect(Handler handler, int what, AddCollectQuery query);
	
	void addProductCollect(Handler handler, int what, AddCollectQuery query);
	
	void removeCollect(Handler handler, int what, DeleteCollectQuery query);
	
	void getShopCollects(Handler handler, int what, CollectListQuery query);
	
	void getProductCollects(Handler handler, int what, CollectListQuery query);
}
