/*
 * Implements the seller order calls, each a single ApiClient.executeAsync call on an order/ path
 * with a fresh type token built from this instance and the caller's query. The class holds no
 * fields, so any instance behaves the same as another.
 */
package com.zalvazo.wenwan.service.seller;

import android.os.Handler;

import com.zalvazo.wenwan.entity.query.BaseQuery;
import com.zalvazo.wenwan.entity.query.goods.OrderDetailQuery;
import com.zalvazo.wenwan.entity.seller.query.AddExpressQuery;
import com.zalvazo.wenwan.entity.seller.query.SellerOrderQuery;
import com.zalvazo.wenwan.service.ApiClient;

public class OrderServiceImpl implements OrderService {

    public OrderServiceImpl() {
    }

    @Override
    public void loadSellerOrders(Handler handler, int what, SellerOrderQuery query) {
        ApiClient.executeAsync(handler, what, "order/orderManage.action", new SellerOrderTypeToken(this), query);
    }

    @Override
    public void loadOrderDetail(Handler handler, int what, OrderDetailQuery query) {
        ApiClient.executeAsync(handler, what, "order/orderDetail.action", new OrderDetailTypeToken(this), query);
    }

    @Override
    public void loadExpressList(Handler handler, int what, BaseQuery query) {
        ApiClient.executeAsync(handler, what, "order/expressList.action", new ExpressDataTypeToken(this), query);
    }

    @Override
    public void addExpress(Handler handler, int what, AddExpressQuery query) {
        // Unlike the three loaders, adding an express entry uses the general BaseDataTypeToken
        // rather than a call-specific token.
        ApiClient.executeAsync(handler, what, "order/addExpress.action", new BaseDataTypeToken(this), query);
    }
}
