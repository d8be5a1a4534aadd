/*
 * Read-only pair of a level name and its int score.
 */
package com.zalvazo.wenwan.entity;

public class UserLevel {
	private String levelName;
	private int levelScore;

	public String getLevelName() {
		return levelName;
	}

	public int getLevelScore() {
		return levelScore;
	}
}
