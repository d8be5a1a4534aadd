/*
 * One story post: the author's ID, nickname and face, the shop's ID, name and logo, the text,
 * creation time and images. It also holds a faceList, a count and a clicked flag, and those three
 * are the only fields callers can change.
 */
package com.zalvazo.wenwan.entity;

import java.util.List;

public class StoryItem {
	private String storyId;
	private String userId;
	private String nickName;
	private String face;
	private String shopId;
	private String shopName;
	private String shopLogo;
	private String storyContent;
	private String createTime;
	private List<StoryImage> storyImage;
	private List<StoryUserFace> faceList;
	private int count;
	private boolean clicked;

	public String getStoryId() {
		return storyId;
	}

	public String getUserId() {
		return userId;
	}

	public String getNickName() {
		return nickName;
	}

	public String getFace() {
		return face;
	}

	public String getShopId() {
		return shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public String getShopLogo() {
		return shopLogo;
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

	public List<StoryUserFace> getFaceList() {
		return faceList;
	}

	/**
	 * Replaces the list reference; the previous list is left as it was.
	 */
	public void setFaceList(List<StoryUserFace> faceList) {
		this.faceList = faceList;
	}

	public int getCount() {
		return count;
	}

	/**
	 * Set separately from faceList; this class does not keep count equal to the list's size.
	 */
	public void setCount(int count) {
		this.count = count;
	}

	public boolean isClicked() {
		return clicked;
	}

	public void setClicked(boolean clicked) {
		this.clicked = clicked;
	}
}
