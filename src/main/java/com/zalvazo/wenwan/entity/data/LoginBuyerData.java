/*
 * Wraps a single BuyerUser as the data payload of a BaseData-derived response.
 */
package com.zalvazo.wenwan.entity.data;

import com.zalvazo.wenwan.entity.BuyerUser;

public class LoginBuyerData extends BaseData {
	
	private BuyerUser data;

	public BuyerUser getData() {
		return data;
	}

	public void setData(BuyerUser data) {
		this.data = data;
	}
}
