/*
 * Sends address requests through ApiClient.executeAsync, passing on the caller's Handler, what
 * code and query unchanged, plus a path. The methods differ only in query type and in the Gson
 * type token that fixes the response type: AddressData for getAddress, AddAddressData for
 * addAddress and listAddresses, and BaseData for deleteAddress. The class holds no fields, so one
 * instance can serve any number of calls.
 */
package com.zalvazo.wenwan.service.api;

import android.os.Handler;

import com.zalvazo.wenwan.entity.query.user.AddressAddQuery;
import com.zalvazo.wenwan.entity.query.user.AddressDeleteQuery;
import com.zalvazo.wenwan.entity.query.user.AddressQuery;
import com.zalvazo.wenwan.service.ApiClient;

public class AddressApiImpl implements AddressApi {
	
	@Override
	public void getAddress(Handler handler, int what, AddressQuery query) {
		ApiClient.executeAsync(handler, what, "address/all.action", new AddressToken(), query);
	}
	
	@Override
	public void addAddress(Handler handler, int what, AddressAddQuery query) {
		ApiClient.executeAsync(handler, what, "address/all.action", new AddAddressToken(), query);
	}
	
	@Override
	public void deleteAddress(Handler handler, int what, AddressDeleteQuery query) {
		ApiClient.executeAsync(handler, what, "address/all.action",  new DeleteAddressToken(), query);
	}
	
	@Override
	public void listAddresses(Handler handler, int what, AddressQuery query) {
		ApiClient.executeAsync(handler, what, "address/all.action", new AddressSelectToken(), query);
	}
	
}
