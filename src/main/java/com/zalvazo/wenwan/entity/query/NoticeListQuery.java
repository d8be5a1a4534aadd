/*
 * Request body of tag, noticeId and type, all three fixed by the constructor.
 */
package com.zalvazo.wenwan.entity.query;

public class NoticeListQuery {
	private int tag;
	private String noticeId = "";
	private int type;

	public NoticeListQuery(int tag, String noticeId, int type) {
		this.tag = tag;
		this.noticeId = noticeId;
		this.type = type;
	}
}
