/*
 * Pairs a property id with a chosen value id, both set once by the constructor.
 */
package com.zalvazo.wenwan.entity.seller;

public class ProductPropertyBaseValue {
	private String propertyId;
	private String valueId;

	public ProductPropertyBaseValue(String propertyId, String valueId) {
		this.propertyId = propertyId;
		this.valueId = valueId;
	}
}
