/*
 * Holds one shared list of story images, which is empty on first use. setImages replaces it with
 * the caller's list, not a copy, so both sides see any later changes to that list.
 */
package com.zalvazo.wenwan.ui.state;

import com.zalvazo.wenwan.entity.StoryImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 故事模块图片列表的管理
 * 
 *
 */
public class StoryImageManager {

	private static StoryImageManager instance;
	private static List<StoryImage> images;

	public static StoryImageManager getInstance() {
		if (instance == null) {
			instance = new StoryImageManager();
			images = new ArrayList<StoryImage>();
		}
		return instance;
	}

	public List<StoryImage> getImages() {
		return images;
	}

	public void setImages(List<StoryImage> images) {
		StoryImageManager.images = images;
	}

}
