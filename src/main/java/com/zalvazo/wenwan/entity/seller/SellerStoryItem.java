/*
 * Read-only story entry: id, content, creation time kept as a string, and a list of StoryImage
 * that getStoryImage returns as is and that may be null.
 */
package com.zalvazo.wenwan.entity.seller;

import com.zalvazo.wenwan.entity.StoryImage;

import java.util.List;

public class SellerStoryItem {
	private String storyId;
	private String storyContent;
	private String createTime;
	private List<StoryImage> storyImage;

	public String getStoryId() {
		return storyId;
	}

	public String getStoryContent() {
		return storyContent;
	}

	public String getCreateTime() {
		return createTime;
	}

	public List<StoryImage> getStoryImage() {
		return storyImage;
	}
}
