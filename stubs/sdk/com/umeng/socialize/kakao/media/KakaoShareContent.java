// Stand-in for the umeng social SDK (not served by any registry): Kakao share content (text and image).
package com.umeng.socialize.kakao.media;

import com.umeng.socialize.media.UMImage;

public class KakaoShareContent {

	private final String text;
	private final UMImage image;

	public KakaoShareContent(String text, UMImage image) {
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
