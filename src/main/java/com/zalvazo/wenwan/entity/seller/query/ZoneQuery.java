/*
 * Request by zone type; parentId stays an empty string unless the two-argument constructor
 * supplies it.
 */
package com.zalvazo.wenwan.entity.seller.query;

public class ZoneQuery {
	private int type;
	private String parentId = "";

	public ZoneQuery(int type) {
		this.type = type;
	}

	public ZoneQuery(int type, String parentId) {
		this.type = type;
		this.parentId = parentId;
	}
}
