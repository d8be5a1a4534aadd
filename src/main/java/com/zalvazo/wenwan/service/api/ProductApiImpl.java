/*
 * Sends product, category, cart and comment requests through ApiClient.executeAsync, with one
 * method for each server path. Each method passes on the caller's Handler, what code and query
 * unchanged and adds only the path and a Gson type token that fixes the response type. The class
 * keeps no state, so the calls may be made in any order and from one shared instance.
 */
package com.zalvazo.wenwan.service.api;

import android.os.Handler;

import com.zalvazo.wenwan.entity.query.goods.CommentQuery;
import com.zalvazo.wenwan.entity.query.goods.ProductDetailQuery;
import com.zalvazo.wenwan.entity.query.goods.ProductListQuery;
import com.zalvazo.wenwan.entity.query.goods.ProductSortQuery;
import com.zalvazo.wenwan.entity.query.goods.ShoppingCarAdd;
import com.zalvazo.wenwan.entity.query.goods.ShoppingCarDelete;
import com.zalvazo.wenwan.entity.query.goods.ShoppingCarListQuery;
import com.zalvazo.wenwan.service.ApiClient;

public class ProductApiImpl implements ProductApi {
	
	@Override
	public void listProducts(Handler handler, int what, ProductListQuery query) {
		ApiClient.executeAsync(handler, what, "product/search.action", new ProductListToken(), query);
	}
	
	@Override
	public void getProductDetail(Handler handler, int what, ProductDetailQuery query) {
		ApiClient.executeAsync(handler, what, "product/get.action", new ProductDetailToken(), query);
	}
	
	@Override
	public void listProductsBySort(Handler handler, int what, ProductSortQuery query) {
		ApiClient.executeAsync(handler, what, "category/subList.action", new ProductSortToken(), query);
	}
	
	/**
	 * Cart add and delete both pass BaseData tokens, so their responses share the base result
	 * type.
	 */
	@Override
	public void addToCart(Handler handler, int what, ShoppingCarAdd query) {
		ApiClient.executeAsync(handler, what, "cart/addCart.action", new CartAddToken(), query);
	}

	@Override
	public void listCart(Handler handler, int what, ShoppingCarListQuery query) {
		// The response is typed as ShoppingCarData through CartListToken.
		ApiClient.executeAsync(handler, what, "shop/cartList.action", new CartListToken(), query);
	}

	@Override
	public void deleteFromCart(Handler handler, int what, ShoppingCarDelete query) {
		ApiClient.executeAsync(handler, what, "cart/delCart.action", new CartDeleteToken(), query);
	}

	@Override
	public void listComments(Handler handler, int what, CommentQuery query) {
		ApiClient.executeAsync(handler, what, "comment/list.action", new CommentListToken(), query);
	}


}
