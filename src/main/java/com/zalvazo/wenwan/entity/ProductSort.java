/*
 * Category entry with ID, name, picture path and an isSub String; isSelect is the only field
 * callers can change.
 */
package com.zalvazo.wenwan.entity;

public class ProductSort {
	private String categoryId;
	private String categoryName;
	private String picPath;
	private String isSub;
	/**
	 * A boxed Integer that stays null until setIsSelect runs, so unboxing it before then throws
	 * NullPointerException.
	 */
	private Integer isSelect;

	public String getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getPicPath() {
		return picPath;
	}

	public String getIsSub() {
		return isSub;
	}

	public Integer getIsSelect() {
		return isSelect;
	}

	public void setIsSelect(Integer isSelect) {
		this.isSelect = isSelect;
	}
}
