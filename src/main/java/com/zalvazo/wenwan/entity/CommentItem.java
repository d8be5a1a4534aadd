/*
 * Read-only record of one product comment: the author's ID, nickname, face and exp, the sku
 * commented on, the text and date, and a reply with its time.
 */
package com.zalvazo.wenwan.entity;

public class CommentItem {
	private String commentId;
	private String userId;
	private String nickName;
	private String face;
	private String exp;
	private String skuName;
	private String replyConment;
	/**
	 * pubDate and replyTime are plain Strings; no parsing or date format is applied here.
	 */
	private String pubDate;
	private String content;
	private String replyTime;

	public String getCommentId() {
		return commentId;
	}

	public String getUserId() {
		return userId;
	}

	public String getNickName() {
		return nickName;
	}

	public String getFace() {
		return face;
	}

	public String getExp() {
		return exp;
	}

	public String getSkuName() {
		return skuName;
	}

	public String getReplyConment() {
		return replyConment;
	}

	public String getPubDate() {
		return pubDate;
	}

	public String getContent() {
		return content;
	}

	public String getReplyTime() {
		return replyTime;
	}
}
