/*
 * Response extending BaseData whose data field carries a list of Express entries.
 */
package com.zalvazo.wenwan.entity.seller.data;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.seller.Express;

import java.util.List;

public class ExpressData extends BaseData {
	private List<Express> data;

	public List<Express> getData() {
		return data;
	}
}
