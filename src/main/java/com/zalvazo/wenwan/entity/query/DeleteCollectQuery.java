/*
 * Request body carrying one colId; the constructor replaces the empty-string default with its
 * argument.
 */
package com.zalvazo.wenwan.entity.query;

public class DeleteCollectQuery {
	private String colId = "";

	public DeleteCollectQuery(String colId) {
		this.colId = colId;
	}
}
