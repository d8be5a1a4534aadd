/*
 * Read-only customer row: user id, nick name, face and sumPrice, a boxed Double that is null when
 * unset.
 */
package com.zalvazo.wenwan.entity.seller;

public class CustomerItem {
	private String userId;
	private String nickName;
	private String face;
	private Double sumPrice;

	public String getUserId() {
		return userId;
	}

	public String getNickName() {
		return nickName;
	}

	public String getFace() {
		return face;
	}

	public Double getSumPrice() {
		return sumPrice;
	}
}
