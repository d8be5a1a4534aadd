/*
 * Pairs a boolean flag with an int score; they default to false and zero until set.
 */
package com.zalvazo.wenwan.entity;

public class UserScore {
	private boolean flag;
	private int userScore;
	public boolean isFlag() {
		return flag;
	}
	public void setFlag(boolean flag) {
		this.flag = flag;
	}
	public int getUserScore() {
		return userScore;
	}
	public void setUserScore(int userScore) {
		this.userScore = userScore;
	}
	
}
