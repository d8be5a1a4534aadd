/*
 * Implements OrderApi by forwarding each call to ApiClient.executeAsync with a fixed endpoint path
 * from Service and a TypeToken that selects how the reply body is decoded. No request is made on
 * the calling thread, and no state is kept between calls. The reply reaches the handler under the
 * given what code, or null does when the server answers with a status other than 200.
 */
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
    public void submitOrder(Handler handler, int what, OrderSubmitQuery query) {
        ApiClient.executeAsync(handler, what, Service.ADD_ORDER, new OrderSubmitDataType(this), query);
    }

    @Override
    public void getOrderDetail(Handler handler, int what, OrderDetailQuery query) {
        ApiClient.executeAsync(handler, what, Service.ORDER_GET, new OrderDetailDataType(this), query);
    }

    @Override
    public void listOrders(Handler handler, int what, OrderListQuery query) {
        ApiClient.executeAsync(handler, what, Service.ORDER_LIST, new OrderListDataType(this), query);
    }

    @Override
    public void addComment(Handler handler, int what, OrderSubmitQuery query) {
        // Reuses the OrderSubmitQuery type, but posts to the ADD_COMMENT endpoint and decodes with
        // its own token.
        ApiClient.executeAsync(handler, what, Service.ADD_COMMENT, new CommentAddDataType(this), query);
    }

    @Override
    public void getOrderExpress(Handler handler, int what, OrderDetailQuery query) {
        ApiClient.executeAsync(handler, what, Service.GET_EXPRESS, new OrderLogisticsDataType(this), query);
    }

    @Override
    public void removeOrder(Handler handler, int what, OrderChangeQuery query) {
        // Posts to REMOVE_ORDER with an OrderChangeQuery, whose own declared fields decide the
        // form parameters sent.
        ApiClient.executeAsync(handler, what, Service.REMOVE_ORDER, new OrderRemoveDataType(this), query);
    }

    @Override
    public void getOrderCount(Handler handler, int what, UserIdQuery query) {
        ApiClient.executeAsync(handler, what, Service.GET_ORDER_COUNT, new OrderCountDataType(this), query);
    }

}
