/*
 * Wraps a list of HelpItem entries as the data payload of a BaseData-derived response.
 */
package com.zalvazo.wenwan.entity.data;

import com.zalvazo.wenwan.entity.HelpItem;

import java.util.List;

public class HelpListData extends BaseData{
	
	private  List<HelpItem>	data;

	public List<HelpItem> getData() {
		return data;
	}

	public void setData(List<HelpItem> data) {
		this.data = data;
	}

}
