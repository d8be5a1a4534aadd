/*
 * Request object for a story report: user id, story id and reason, with type fixed at 3 for every
 * instance.
 */
package com.zalvazo.wenwan.entity.query.user;

public class StoryReportQuery {
	private String userId = "";
	private String storyId = "";
	private String reason = "";
	private int type = 3;

	public StoryReportQuery(String userId, String storyId, String reason) {
		this.userId = userId;
		this.storyId = storyId;
		this.reason = reason;
	}
}
