/*
 * Request body of a storyId; type stays 5 for every instance.
 */
package com.zalvazo.wenwan.entity.query.user;

public class StoryDeleteQuery {
	private String storyId = "";
	private int type = 5;

	public StoryDeleteQuery(String storyId) {
		this.storyId = storyId;
	}
}
