/*
 * Response wrapper that adds a list of Address entries under data to BaseData.
 */
package com.zalvazo.wenwan.entity.data;

import com.zalvazo.wenwan.entity.Address;

import java.util.List;

public class AddressData extends BaseData {
	private List<Address> data;

	public List<Address> getData() {
		return data;
	}
}
