/*
 * Declares seller shop calls: customer list, sales price figures, reading and updating the payment
 * type, switching the seven-return setting and loading refunds. Three of them take only a
 * ManagerIdQuery. All return void and take a Handler and a what code.
 */
package com.zalvazo.wenwan.service.seller;

import android.os.Handler;

import com.zalvazo.wenwan.entity.seller.query.ChangeSevenReturnQuery;
import com.zalvazo.wenwan.entity.seller.query.CustomerQuery;
import com.zalvazo.wenwan.entity.seller.query.ManagerIdQuery;
import com.zalvazo.wenwan.entity.seller.query.SetPaytypeQuery;

public interface ShopService {
    void loadCustomers(Handler handler, int what, CustomerQuery query);
    void loadSalePrice(Handler handler, int what, ManagerIdQuery query);
    void loadPayType(Handler handler, int what, ManagerIdQuery query);
    void updatePayType(Handler handler, int what, SetPaytypeQuery query);
    void switchSevenReturn(Handler handler, int what, ChangeSevenReturnQuery query);
    void loadRefunds(Handler handler, int what, ManagerIdQuery query);
}
