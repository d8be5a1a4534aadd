/*
 * Declares asynchronous product operations: listing products, in plain form or by sort query,
 * reading one product's detail and its comments, and listing, adding to or deleting from the
 * shopping cart. Each method takes a Handler and a message code and returns nothing, so results
 * come back as Handler messages.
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

public interface ProductApi {

    void listProducts(final Handler handler, final int what, final ProductListQuery query);

    void getProductDetail(final Handler handler, final int what, final ProductDetailQuery query);

    void listComments(final Handler handler, final int what, final CommentQuery query);

    void listProductsBySort(final Handler handler, final int what, final ProductSortQuery query);


    void listCart(final Handler handler, final int what, final ShoppingCarListQuery query);

    void deleteFromCart(final Handler handler, final int what, final ShoppingCarDelete query);

    void addToCart(final Handler handler, final int what, final ShoppingCarAdd query);

}
