package com.zalvazo.wenwan.entity.seller;

public class SellerStoryItem {
	private String storyId;

	public String getStoryId() {
		return storyId;
	}
}
