/*
 * Response wrapper that adds an About payload under data to BaseData's flag and info.
 */
package com.zalvazo.wenwan.entity.data;

import com.zalvazo.wenwan.entity.About;

public class AboutData extends BaseData {
	private About data;

	public About getData() {
		return data;
	}
}
