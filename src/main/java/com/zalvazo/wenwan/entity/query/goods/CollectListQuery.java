/*
 * Request body of tag, colId and userId, each fixed by the constructor.
 */
package com.zalvazo.wenwan.entity.query.goods;

public class CollectListQuery {
	private int tag;
	private String colId = "";
	private String userId = "";

	public CollectListQuery(int tag, String colId, String userId) {
		this.tag = tag;
		this.colId = colId;
		this.userId = userId;
	}
}
