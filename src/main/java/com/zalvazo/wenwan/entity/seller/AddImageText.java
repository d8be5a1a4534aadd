/*
 * Groups a list of images, one text and a second image list, all set once by the constructor.
 */
package com.zalvazo.wenwan.entity.seller;

import java.util.List;

public class AddImageText {
	private List<String> images;
	private String text;
	private List<String> img;

	public AddImageText(List<String> images, String text, List<String> img) {
		this.images = images;
		this.text = text;
		this.img = img;
	}
}
