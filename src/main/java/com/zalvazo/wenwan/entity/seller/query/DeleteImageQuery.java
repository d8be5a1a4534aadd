/*
 * Wraps the id of one image as a request object.
 */
package com.zalvazo.wenwan.entity.seller.query;

public class DeleteImageQuery {
	private String imageId = "";

	public DeleteImageQuery(String imageId) {
		this.imageId = imageId;
	}
}
