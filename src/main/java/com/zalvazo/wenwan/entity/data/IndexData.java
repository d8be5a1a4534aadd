/*
 * Wraps one Index home-page payload as the data of a BaseData-derived response.
 */
package com.zalvazo.wenwan.entity.data;

public class IndexData extends BaseData {
	private Index data;

	public Index getData() {
		return data;
	}

	public void setData(Index data) {
		this.data = data;
	}
}
