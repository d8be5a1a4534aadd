/*
 * Read-only pair of a property name and the value shown for it.
 */
package com.zalvazo.wenwan.entity;

public class ProductProperty {
	private String propertyName;
	private String valueName;

	public String getPropertyName() {
		return propertyName;
	}

	public String getValueName() {
		return valueName;
	}
}
