/*
 * Holds the story id, path and image size for a story image request. It also has a type field of 4
 * that no constructor or setter changes.
 */
package com.zalvazo.wenwan.entity.query.user;

public class StoryIssueImageQuery {
	private String storyId = "";
	private String storyPath = "";
	/**
	 * imageSize has no initializer, so it is 0 unless the three-argument constructor or
	 * setImageSize supplies a value.
	 */
	private int imageSize;
	private int type = 4;

	public StoryIssueImageQuery() {
	}

	public StoryIssueImageQuery(String storyId, String storyPath, int imageSize) {
		this.storyId = storyId;
		this.storyPath = storyPath;
		this.imageSize = imageSize;
	}

	public String getStoryId() {
		return storyId;
	}

	public void setStoryId(String storyId) {
		this.storyId = storyId;
	}

	public String getStoryPath() {
		return storyPath;
	}

	public void setStoryPath(String storyPath) {
		this.storyPath = storyPath;
	}

	public int getImageSize() {
		return imageSize;
	}

	public void setImageSize(int imageSize) {
		this.imageSize = imageSize;
	}
}
