/*
 * BaseData extended with a single storyId String.
 */
package com.zalvazo.wenwan.entity.data;

public class StoryIssueData extends BaseData {
	private String storyId;

	public String getStoryId() {
		return storyId;
	}
}
