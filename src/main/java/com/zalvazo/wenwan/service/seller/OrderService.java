package com.zalvazo.wenwan.service.seller;

import android.os.Handler;

import com.zalvazo.wenwan.entity.query.BaseQuery;
import com.zalvazo.wenwan.entity.query.goods.OrderDetailQuery;
import com.zalvazo.wenwan.entity.seller.query.AddExpressQuery;
import com.zalvazo.wenwan.entity.seller.query.SellerOrderQuery;

public interface OrderService {
    void loadSellerOrders(Handler handler, int requestCode, SellerOrderQuery query);
    void loadOrderDetail(Handler handler, int requestCode, OrderDetailQuery query);
    void loadExpressList(Handler handler, int requestCode, BaseQuery query);
    void addExpress(Handler handler, int requestCode, AddExpressQuery query);
}
