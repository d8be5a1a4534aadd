/*
 * Request body of a tag and a storyId with an optional userId; type stays 1 because nothing in the
 * class assigns it.
 */
package com.zalvazo.wenwan.entity.query.user;

public class StoryListQuery {
	private int tag;
	private String storyId = "";
	private String userId = "";
	private int type = 1;

	/**
	 * Leaves userId as an empty string.
	 */
	public StoryListQuery(int tag, String storyId) {
		this.tag = tag;
		this.storyId = storyId;
	}

	public StoryListQuery(int tag, String storyId, String userId) {
		this.tag = tag;
		this.storyId = storyId;
		this.userId = userId;
	}
}
