/*
 * Response wrapper with a ShopDetail under data, plus clicks and collections counts kept as
 * Strings.
 */
package com.zalvazo.wenwan.entity.data;

import com.zalvazo.wenwan.entity.ShopDetail;

public class ShopDetailData extends BaseData {
	private ShopDetail data;
	private String clicks;
	private String collections;

	public ShopDetail getData() {
		return data;
	}

	public String getClicks() {
		return clicks;
	}

	public String getCollections() {
		return collections;
	}
}
