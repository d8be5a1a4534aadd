/*
 * Read-only pair of an image ID and its path.
 */
package com.zalvazo.wenwan.entity;

public class ProductImage {
	private String imageId;
	private String imagePath;

	public String getImageId() {
		return imageId;
	}

	public String getImagePath() {
		return imagePath;
	}
}
