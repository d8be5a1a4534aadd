/*
 * Declares two asynchronous seller coupon calls, loading and adding coupons, each taking the
 * caller's Handler and what code and returning void.
 */
package com.zalvazo.wenwan.service.seller;

import android.os.Handler;

import com.zalvazo.wenwan.entity.seller.query.AddSellerCouponsQuery;
import com.zalvazo.wenwan.entity.seller.query.SellerCouponsQuery;

public interface SellerCouponService {
    void loadCoupons(Handler handler, int what, SellerCouponsQuery query);
    void addCoupons(Handler handler, int what, AddSellerCouponsQuery query);
}
