/*
 * Common result base with a flag boolean, false by default, and an info String.
 */
package com.zalvazo.wenwan.entity.data;

public class BaseData {
	public boolean flag;
	private String info;

	public boolean isFlag() {
		return flag;
	}

	public String getInfo() {
		return info;
	}
}
