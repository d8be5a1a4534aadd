package com.zalvazo.wenwan.service.api;

import android.os.Handler;

import com.zalvazo.wenwan.entity.query.goods.OrderChangeQuery;
import com.zalvazo.wenwan.entity.query.goods.OrderDetailQuery;
import com.zalvazo.wenwan.entity.query.goods.OrderSubmitQuery;
import com.zalvazo.wenwan.entity.query.user.OrderListQuery;
import com.zalvazo.wenwan.entity.query.user.UserIdQuery;
import com.zalvazo.wenwan.service.ApiClient;
import com.zalvazo.wenwan.service.Service;

public class OrderApiImpl implements OrderApi {

    @Override
    public void submitOrder(Handler h, int what, OrderSubmitQuery query) {
        ApiClient.executeAsync(h, what, Service.ADD_ORDER, new OrderSubmitDataType(this), query);
    }

    @Override
    public void getOrderDetail(Handler h, int what, OrderDetailQuery query) {
        ApiClient.executeAsync(h, what, Service.ORDER_GET, new OrderDetailDataType(this), query);
    }

    @Override
    public void listOrders(Handler h, int what, OrderListQuery query) {
        ApiClient.executeAsync(h, what, Service.ORDER_LIST, new OrderListDataType(this), query);
    }

    @Override
    public void addComment(Handler h, int what, OrderSubmitQuery query) {
        ApiClient.executeAsync(h, what, Service.ADD_COMMENT, new CommentAddDataType(this), query);
    }

    @Override
    public void getOrderExpress(Handler h, int what, OrderDetailQuery query) {
        ApiClient.executeAsync(h, what, Service.GET_EXPRESS, new OrderLogisticsDataType(this), query);
    }

    @Override
    public void removeOrder(Handler h, int what, OrderChangeQuery query) {
        ApiClient.executeAsync(h, what, Service.REMOVE_ORDER, new OrderRemoveDataType(this), query);
    }

    @Override
    public void getOrderCount(Handler h, int what, UserIdQuery query) {
        ApiClient.executeAsync(h, what, Service.GET_ORDER_COUNT, new OrderCountDataType(this), query);
    }

}
