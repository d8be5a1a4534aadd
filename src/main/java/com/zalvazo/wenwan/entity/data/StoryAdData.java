/*
 * Wraps a list of MainADImage entries as data, the same element type as the Index ad list.
 */
package com.zalvazo.wenwan.entity.data;

import com.zalvazo.wenwan.entity.MainADImage;

import java.util.List;

public class StoryAdData extends BaseData {
	
	private List<MainADImage> data;

	public List<MainADImage> getData() {
		return data;
	}

	public void setData(List<MainADImage> data) {
		this.data = data;
	}
}
