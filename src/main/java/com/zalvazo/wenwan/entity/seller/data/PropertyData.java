/*
 * Extends BaseData with a single PropertyContain holding the dynamic and static property lists,
 * null until set.
 */
package com.zalvazo.wenwan.entity.seller.data;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.seller.PropertyContain;

/** 属性列表数据 */
public class PropertyData extends BaseData{
	/** 属性条件 */
	private PropertyContain data;

	public PropertyContain getData() {
		return data;
	}

	public void setData(PropertyContain data) {
		this.data = data;
	}
}
