/*
 * Response extending BaseData that returns an img list of strings together with a single text
 * string.
 */
package com.zalvazo.wenwan.entity.seller.data;

import com.zalvazo.wenwan.entity.data.BaseData;

import java.util.List;

public class ProductImageQueryData extends BaseData {
	private List<String> img;
	private String text;

	public List<String> getImg() {
		return img;
	}

	public String getText() {
		return text;
	}
}
