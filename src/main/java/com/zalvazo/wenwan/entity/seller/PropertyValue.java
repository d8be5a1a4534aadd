/*
 * A property value's id and name plus a checked flag, which defaults to false.
 */
package com.zalvazo.wenwan.entity.seller;

public class PropertyValue {
	private String valueId;
	private String valueName;
	private boolean checked;

	public String getValueId() {
		return valueId;
	}

	public String getValueName() {
		return valueName;
	}

	public boolean isChecked() {
		return checked;
	}
}
