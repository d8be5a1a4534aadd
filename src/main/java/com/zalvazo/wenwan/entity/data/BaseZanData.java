/*
 * BaseData extended with a single face String.
 */
package com.zalvazo.wenwan.entity.data;

public class BaseZanData extends BaseData {
	private String face;

	public String getFace() {
		return face;
	}
}
