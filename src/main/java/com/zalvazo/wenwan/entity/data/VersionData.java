package com.zalvazo.wenwan.entity.data;

import com.zalvazo.wenwan.entity.VersionEntity;

/**
 * Response wrapper carrying one VersionEntity under data.
 */
public class VersionData extends BaseData {
	private VersionEntity data;

	public VersionEntity getData() {
		return data;
	}
}
