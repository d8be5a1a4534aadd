/*
 * Declares asynchronous order operations, from submitting and listing orders to counting them and
 * reading delivery tracking. Every method returns nothing, and results are delivered to the given
 * Handler as a message whose what is the caller's code.
 */
package com.zalvazo.wenwan.service.api;

import android.os.Handler;

import com.zalvazo.wenwan.entity.query.goods.OrderChangeQuery;
import com.zalvazo.wenwan.entity.query.goods.OrderDetailQuery;
import com.zalvazo.wenwan.entity.query.goods.OrderSubmitQuery;
import com.zalvazo.wenwan.entity.query.user.OrderListQuery;
import com.zalvazo.wenwan.entity.query.user.UserIdQuery;

public interface OrderApi {

    void submitOrder(final Handler handler, final int what, final OrderSubmitQuery query);

    void getOrderDetail(final Handler handler, final int what, final OrderDetailQuery query);

    void listOrders(final Handler handler, final int what, final OrderListQuery query);

    /**
     * Takes the same query type as submitOrder.
     */
    void addComment(final Handler handler, final int what, final OrderSubmitQuery query);


    void removeOrder(final Handler handler, final int what, final OrderChangeQuery query);

    void getOrderCount(final Handler handler, final int what, final UserIdQuery query);

    void getOrderExpress(final Handler handler, final int what, final OrderDetailQuery query);

}
