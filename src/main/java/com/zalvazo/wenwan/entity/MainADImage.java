/*
 * Advert image entry; the only constructor sets advImage alone, so advType stays 0 and advUrl
 * stays null unless filled from outside.
 */
package com.zalvazo.wenwan.entity;

public class MainADImage {
	private String advImage;
	private int advType;
	private String advUrl;

	public MainADImage(String advImage) {
		this.advImage = advImage;
	}

	public String getAdvImage() {
		return advImage;
	}

	public int getAdvType() {
		return advType;
	}

	public String getAdvUrl() {
		return advUrl;
	}
}
