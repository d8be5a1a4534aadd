/*
 * Buyer profile in which userId and score are the only values callers can change; the rest are
 * read-only.
 */
package com.zalvazo.wenwan.entity;

public class BuyerUser {
	/**
	 * Starts as an empty string rather than null, so equals or isEmpty checks work before
	 * setUserId runs.
	 */
	private String userId = "";
	private String nickName;
	private String face;
	private String email;
	private String exp;
	private String score;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNickName() {
		return nickName;
	}

	public String getFace() {
		return face;
	}

	public String getEmail() {
		return email;
	}

	public String getExp() {
		return exp;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}
}
