/*
 * Wraps a single face value that is set once by the constructor.
 */
package com.zalvazo.wenwan.entity;

public class StoryUserFace {
	private String face;

	public StoryUserFace(String face) {
		this.face = face;
	}

	public String getFace() {
		return face;
	}
}
