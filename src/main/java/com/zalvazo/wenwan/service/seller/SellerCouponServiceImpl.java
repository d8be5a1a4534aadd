/*
 * Sends seller coupon requests through ApiClient.executeAsync, passing the caller's Handler and
 * what code straight through. Both methods post to the same shopManage/manage.action path and
 * differ only in the query object and in the TypeToken that picks the response type.
 */
package com.zalvazo.wenwan.service.seller;

import android.os.Handler;

import com.zalvazo.wenwan.entity.seller.query.AddSellerCouponsQuery;
import com.zalvazo.wenwan.entity.seller.query.SellerCouponsQuery;
import com.zalvazo.wenwan.service.ApiClient;

public class SellerCouponServiceImpl implements SellerCouponService {

    public SellerCouponServiceImpl() {
    }

    @Override
    public void loadCoupons(Handler handler, int what, SellerCouponsQuery query) {
        // SellerCouponsTypeToken makes the coupon list reply parse into SellerCouponsData rather
        // than BaseData.
        ApiClient.executeAsync(handler, what, "shopManage/manage.action", new SellerCouponsTypeToken(this), query);
    }

    @Override
    public void addCoupons(Handler handler, int what, AddSellerCouponsQuery query) {
        ApiClient.executeAsync(handler, what, "shopManage/manage.action", new AddSellerCouponsTypeToken(this), query);
    }
}
