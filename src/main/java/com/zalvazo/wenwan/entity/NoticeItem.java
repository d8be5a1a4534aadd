/*
 * Read-only notice entry with ID, title and time, all kept as Strings.
 */
package com.zalvazo.wenwan.entity;

public class NoticeItem {
	private String noticeId;
	private String noticeTitle;
	private String noticeTime;

	public String getNoticeId() {
		return noticeId;
	}

	public String getNoticeTitle() {
		return noticeTitle;
	}

	public String getNoticeTime() {
		return noticeTime;
	}
}
