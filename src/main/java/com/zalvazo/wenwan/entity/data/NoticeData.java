/*
 * Wraps a list of NoticeItem entries as the data payload of a BaseData-derived response.
 */
package com.zalvazo.wenwan.entity.data;

import com.zalvazo.wenwan.entity.NoticeItem;

import java.util.List;

public class NoticeData extends BaseData{
	
	private List<NoticeItem> data;

	public List<NoticeItem> getData() {
		return data;
	}

	public void setData(List<NoticeItem> data) {
		this.data = data;
	}

}
