/*
 * Wraps a list of StoryItem; the getter returns the stored list, which is null until set.
 */
package com.zalvazo.wenwan.entity;

import java.util.List;

public class StoryList {
	private List<StoryItem> storyList;

	public List<StoryItem> getStoryList() {
		return storyList;
	}

	public void setStoryList(List<StoryItem> storyList) {
		this.storyList = storyList;
	}
	
}
