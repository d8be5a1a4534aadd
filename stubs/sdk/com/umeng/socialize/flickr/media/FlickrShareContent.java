// Stand-in for the umeng social SDK (not served by any registry): Flickr share content (text and image).
package com.umeng.socialize.flickr.media;

import com.umeng.socialize.media.UMImage;

public class FlickrShareContent {

	private final String text;
	private final UMImage image;

	public FlickrShareContent(String text, UMImage image) {
		this.text = text;
		this.image = image;
	}

	public String k() {
		return text;
	}

	public UMImage l() {
		return image;
	}
}
