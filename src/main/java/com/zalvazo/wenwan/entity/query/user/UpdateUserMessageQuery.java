/*
 * Holds userId, nickName, email and face for a user update; each starts as an empty string and
 * changes only through its own setter.
 */
package com.zalvazo.wenwan.entity.query.user;

public class UpdateUserMessageQuery {
	private String userId = "";
	private String nickName = "";
	private String email = "";
	private String face = "";

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFace(String face) {
		this.face = face;
	}
}
