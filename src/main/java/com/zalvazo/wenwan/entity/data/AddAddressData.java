/*
 * Response wrapper that adds a single Address under data to BaseData.
 */
package com.zalvazo.wenwan.entity.data;

import com.zalvazo.wenwan.entity.Address;

public class AddAddressData extends BaseData {
	private Address data;

	public Address getData() {
		return data;
	}
}
