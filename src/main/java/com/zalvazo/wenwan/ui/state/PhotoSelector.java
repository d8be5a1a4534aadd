/*
 * Holds one shared list of selected photos and a maximum selection count that starts at 9.
 * getSelectedPhotos removes null entries, and entries with an empty path, from the stored list in
 * place. It then returns that same list object.
 */
package com.zalvazo.wenwan.ui.state;

import com.zalvazo.wenwan.entity.PhotoEntity;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelector {

	private static PhotoSelector instance;
	private static List<PhotoEntity> photos;
	private static int maxCount = 9;

	public static PhotoSelector getInstance() {
		if (instance == null) {
			instance = new PhotoSelector();
			photos = new ArrayList<PhotoEntity>();
		}
		return instance;
	}

	public List<PhotoEntity> getSelectedPhotos() {

		// For example, with [a, null, null, b], i=1 removes the first null and steps back, the
		// same index then removes the second null, and the result is [a, b].
		for (int i = 0; i < photos.size(); i++) {
			PhotoEntity photo = photos.get(i);
			if (photo == null || StringUtils.isEmpty(photo.getPath())) {
				photos.remove(i);
				// 删除后下一项移到当前位置，需重新检查
				i--;
			}
		}

		return photos;
	}

	/**
	 * Stores the caller's list itself, so a later prune also changes the caller's list.
	 */
	public void setSelectedPhotos(List<PhotoEntity> photos) {
		PhotoSelector.photos = photos;
	}

	public int getMaxSelectCount() {
		return maxCount;
	}

	public void setMaxSelectCount(int maxCount) {
		PhotoSelector.maxCount = maxCount;
	}

}
