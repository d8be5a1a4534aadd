/*
 * Declares asynchronous address operations: list, add, get and delete. Each call takes a Handler
 * and a message code what, so results arrive as a Handler message rather than as a return value.
 */
package com.zalvazo.wenwan.service.api;

import android.os.Handler;

import com.zalvazo.wenwan.entity.query.user.AddressAddQuery;
import com.zalvazo.wenwan.entity.query.user.AddressDeleteQuery;
import com.zalvazo.wenwan.entity.query.user.AddressQuery;

public interface AddressApi {

    void listAddresses(final Handler handler, final int what, final AddressQuery query);

    void addAddress(final Handler handler, final int what, final AddressAddQuery query);

    void getAddress(final Handler handler, final int what, final AddressQuery query);

    void deleteAddress(final Handler handler, final int what, final AddressDeleteQuery query);

}
