/*
 * Implements the shop calls as single ApiClient.executeAsync calls, each with its own path, a
 * fresh type token built from this instance, and the caller's query, passing Handler and what
 * through unchanged. No fields are held.
 */
package com.zalvazo.wenwan.service.seller;

import android.os.Handler;

import com.zalvazo.wenwan.entity.seller.query.ChangeSevenReturnQuery;
import com.zalvazo.wenwan.entity.seller.query.CustomerQuery;
import com.zalvazo.wenwan.entity.seller.query.ManagerIdQuery;
import com.zalvazo.wenwan.entity.seller.query.SetPaytypeQuery;
import com.zalvazo.wenwan.service.ApiClient;

public class ShopServiceImpl implements ShopService {

    public ShopServiceImpl() {
    }

    @Override
    public void loadCustomers(Handler handler, int what, CustomerQuery query) {
        // Customer data comes from a users/ path, not a shop path.
        ApiClient.executeAsync(handler, what, "users/message.action", new CustomerTypeToken(this), query);
    }

    @Override
    public void loadSalePrice(Handler handler, int what, ManagerIdQuery query) {
        // The sales price request is paired with StatisticsTypeToken and shares the shopManage/
        // prefix used by the shop manager service.
        ApiClient.executeAsync(handler, what, "shopManage/salPrice.action", new StatisticsTypeToken(this), query);
    }

    @Override
    public void loadPayType(Handler handler, int what, ManagerIdQuery query) {
        // Reading and updating the payment type use separate payType/ paths and separate tokens.
        ApiClient.executeAsync(handler, what, "payType/selectPay.action", new ShopPayTypeToken(this), query);
    }

    @Override
    public void updatePayType(Handler handler, int what, SetPaytypeQuery query) {
        ApiClient.executeAsync(handler, what, "payType/updatePay.action", new PayUpdateTypeToken(this), query);
    }

    @Override
    public void switchSevenReturn(Handler handler, int what, ChangeSevenReturnQuery query) {
        // The seven-return switch and refund loading both sit under the shop/ prefix.
        ApiClient.executeAsync(handler, what, "shop/switch.action", new ShopSwitchTypeToken(this), query);
    }

    @Override
    public void loadRefunds(Handler handler, int what, ManagerIdQuery query) {
        ApiClient.executeAsync(handler, what, "shop/selectRefund.action", new RefundTypeToken(this), query);
    }
}
