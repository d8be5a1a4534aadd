/*
 * Read-only help entry pairing a title with its content text.
 */
package com.zalvazo.wenwan.entity;

public class HelpItem {
	private String title;
	private String helpContent;

	public String getTitle() {
		return title;
	}

	public String getHelpContent() {
		return helpContent;
	}
}
