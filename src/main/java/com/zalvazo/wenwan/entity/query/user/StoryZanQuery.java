/*
 * Request object pairing a user id with a story id for a zan request, with type fixed at 2.
 */
package com.zalvazo.wenwan.entity.query.user;

public class StoryZanQuery {
	private String userId = "";
	private String storyId = "";
	private int type = 2;

	public StoryZanQuery(String userId, String storyId) {
		this.userId = userId;
		this.storyId = storyId;
	}
}
