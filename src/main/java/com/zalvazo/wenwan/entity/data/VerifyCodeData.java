/*
 * BaseData extended with a single checkCode String.
 */
package com.zalvazo.wenwan.entity.data;

public class VerifyCodeData extends BaseData {
	private String checkCode;

	public String getCheckCode() {
		return checkCode;
	}
}
