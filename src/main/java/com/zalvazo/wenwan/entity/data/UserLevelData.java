/*
 * Wraps a list of UserLevel entries as the data payload of a BaseData-derived response.
 */
package com.zalvazo.wenwan.entity.data;

import com.zalvazo.wenwan.entity.UserLevel;

import java.util.List;

public class UserLevelData extends BaseData {
	
	private List<UserLevel> data;

	public List<UserLevel> getData() {
		return data;
	}

	public void setData(List<UserLevel> data) {
		this.data = data;
	}

}
