/*
 * Request with manage id, tag and story id, all three supplied through the constructor.
 */
package com.zalvazo.wenwan.entity.seller.query;

public class SellerStoryQuery {
	private String manageId = "";
	private int tag;
	private String storyId = "";

	public SellerStoryQuery(String manageId, int tag, String storyId) {
		this.manageId = manageId;
		this.tag = tag;
		this.storyId = storyId;
	}
}
