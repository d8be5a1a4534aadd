/*
 * Extends BaseData with a data field holding the product's ProductImage list; the list is null
 * until set.
 */
package com.zalvazo.wenwan.entity.seller.data;

import com.zalvazo.wenwan.entity.ProductImage;
import com.zalvazo.wenwan.entity.data.BaseData;

import java.util.List;

/** 商品照片列表数据 */
public class ProductImageData extends BaseData{
	/** 图片数据 */
	private List<ProductImage> data;
	public List<ProductImage> getData() {
		return data;
	}
	public void setData(List<ProductImage> data) {
		this.data = data;
	}
}
