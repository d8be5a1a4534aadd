/*
 * Wraps a single SellerUser as the data payload of a BaseData-derived response, null until setData
 * runs.
 */
package com.zalvazo.wenwan.entity.data;

import com.zalvazo.wenwan.entity.SellerUser;

public class LoginSellerData extends BaseData {
	
	private SellerUser data;

	public SellerUser getData() {
		return data;
	}

	public void setData(SellerUser data) {
		this.data = data;
	}

}
