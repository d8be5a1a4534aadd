/*
 * Wraps one StoryList object, not a java.util.List, as a BaseData-derived response's data.
 */
package com.zalvazo.wenwan.entity.data;

import com.zalvazo.wenwan.entity.StoryList;

public class StoryListData extends BaseData {
	
	private StoryList data;

	public StoryList getData() {
		return data;
	}

	public void setData(StoryList data) {
		this.data = data;
	}
	
}
