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
    public void loadCustomers(Handler handler, int requestCode, CustomerQuery query) {
        ApiClient.executeAsync(handler, requestCode, "users/message.action", new CustomerTypeToken(this), query);
    }

    @Override
    public void loadSalePrice(Handler handler, int requestCode, ManagerIdQuery query) {
        ApiClient.executeAsync(handler, requestCode, "shopManage/salPrice.action", new StatisticsTypeToken(this), query);
    }

    @Override
    public void loadPayType(Handler handler, int requestCode, ManagerIdQuery query) {
        ApiClient.executeAsync(handler, requestCode, "payType/selectPay.action", new ShopPayTypeToken(this), query);
    }

    @Override
    public void updatePayType(Handler handler, int requestCode, SetPaytypeQuery query) {
        ApiClient.executeAsync(handler, requestCode, "payType/updatePay.action", new PayUpdateTypeToken(this), query);
    }

    @Override
    public void switchSevenReturn(Handler handler, int requestCode, ChangeSevenReturnQuery query) {
        ApiClient.executeAsync(handler, requestCode, "shop/switch.action", new ShopSwitchTypeToken(this), query);
    }

    @Override
    public void loadRefunds(Handler handler, int requestCode, ManagerIdQuery query) {
        ApiClient.executeAsync(handler, requestCode, "shop/selectRefund.action", new RefundTypeToken(this), query);
    }
}
