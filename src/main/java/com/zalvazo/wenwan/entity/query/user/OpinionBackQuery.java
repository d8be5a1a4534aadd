/*
 * Request body of a userId and content text set by the constructor.
 */
package com.zalvazo.wenwan.entity.query.user;

public class OpinionBackQuery {
	private String userId = "";
	private String content = "";

	public OpinionBackQuery(String userId, String content) {
		this.userId = userId;
		this.content = content;
	}
}
