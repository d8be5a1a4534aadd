/*
 * Declares the seller-side order calls: listing orders, loading one order's detail, loading the
 * express list and adding an express entry. Each takes a Handler, a what code and a query, and
 * returns void.
 */
package com.zalvazo.wenwan.service.seller;

import android.os.Handler;

import com.zalvazo.wenwan.entity.query.BaseQuery;
import com.zalvazo.wenwan.entity.query.goods.OrderDetailQuery;
import com.zalvazo.wenwan.entity.seller.query.AddExpressQuery;
import com.zalvazo.wenwan.entity.seller.query.SellerOrderQuery;

public interface OrderService {
    void loadSellerOrders(Handler handler, int what, SellerOrderQuery query);
    void loadOrderDetail(Handler handler, int what, OrderDetailQuery query);
    void loadExpressList(Handler handler, int what, BaseQuery query);
    void addExpress(Handler handler, int what, AddExpressQuery query);
}
