/*
 * Request body of tag, productId, commentId and type, each fixed by the constructor; the class has
 * no getters.
 */
package com.zalvazo.wenwan.entity.query.goods;

public class CommentQuery {
	private int tag;
	private String productId = "";
	private String commentId = "";
	private int type;

	public CommentQuery(int tag, String productId, String commentId, int type) {
		this.tag = tag;
		this.productId = productId;
		this.commentId = commentId;
		this.type = type;
	}
}
