/*
 * Describes one product property definition: its name and id, two string flags for choice mode and
 * requiredness, and its selectable PropertyValue items. The flags are stored as the strings
 * supplied, and isSingle combines both into one boolean.
 */
package com.zalvazo.wenwan.entity.seller;

import java.util.List;

/** 静态属性 */
public class Property {
	/**属性名*/	
	private String propertyName;
	/**属性ID*/	
	private String propertyId;
	/**属性选择框 0为单选，1为多选*/	
	private String isCheckBox;
	/**是否必须填写 0为必须，1为可选*/	
	private String isMust;
	/**属性值 集合*/	
	private List<PropertyValue> valueList;

	/**
	 * No-argument constructor, so an instance can be created empty and filled through the setters.
	 */
	public Property( ){
		
	}
	
	public Property(String propertyName, String propertyId, String isCheckBox,
			String isMust, List<PropertyValue> valueList) {
		super();
		this.propertyName = propertyName;
		this.propertyId = propertyId;
		this.isCheckBox = isCheckBox;
		this.isMust = isMust;
		this.valueList = valueList;
	}
	
	public String getPropertyName() {
		return propertyName;
	}
	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}
	public String getPropertyId() {
		return propertyId;
	}
	public void setPropertyId(String propertyId) {
		this.propertyId = propertyId;
	}
	public String getIsCheckBox() {
		return isCheckBox;
	}
	public void setIsCheckBox(String isCheckBox) {
		this.isCheckBox = isCheckBox;
	}
	public String getIsMust() {
		return isMust;
	}
	public void setIsMust(String isMust) {
		this.isMust = isMust;
	}
	public List<PropertyValue> getValueList() {
		return valueList;
	}
	public void setValueList(List<PropertyValue> valueList) {
		this.valueList = valueList;
	}

	/** 是否是单选 */
	public boolean isSingle() {
		// Returns false only when isMust is "0" and isCheckBox is "1"; every other combination,
		// including null values, returns true. Putting the constant first stops null fields from
		// throwing.
		return "0".equals(isMust) && "1".equals(isCheckBox) ? false : true;
	}

}
