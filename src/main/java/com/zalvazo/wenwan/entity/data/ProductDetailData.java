/*
 * Response wrapper holding a product, its property list, its sku list, and comment as a single
 * String rather than a list.
 */
package com.zalvazo.wenwan.entity.data;

import com.zalvazo.wenwan.entity.ProductDetail;
import com.zalvazo.wenwan.entity.ProductProperty;
import com.zalvazo.wenwan.entity.ProductSku;

import java.util.List;

public class ProductDetailData extends BaseData {
	private ProductDetail product;
	private List<ProductProperty> property;
	private List<ProductSku> sku;
	private String comment;

	public ProductDetail getProduct() {
		return product;
	}

	public List<ProductProperty> getProperty() {
		return property;
	}

	public List<ProductSku> getSku() {
		return sku;
	}

	public String getComment() {
		return comment;
	}
}
