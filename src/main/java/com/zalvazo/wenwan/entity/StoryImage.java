/*
 * Wraps one story image path, built either empty with the path null or with the path given.
 */
package com.zalvazo.wenwan.entity;

public class StoryImage {
	public StoryImage(){
		
	}
	
	public StoryImage(String storyPath){		
		this.storyPath=storyPath;
	}
	
	private String storyPath;

	public String getStoryPath() {
		return storyPath;
	}

	public void setStoryPath(String storyPath) {
		this.storyPath = storyPath;
	}
	
	
}
