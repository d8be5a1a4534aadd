/*
 * Response wrapper that adds a list of CommentItem entries under data to BaseData.
 */
package com.zalvazo.wenwan.entity.data;

import com.zalvazo.wenwan.entity.CommentItem;

import java.util.List;

public class CommentData extends BaseData {
	private List<CommentItem> data;

	public List<CommentItem> getData() {
		return data;
	}
}
