/*
 * Read-only version, version_code, version_url and upgrade_tips, all Strings, so comparing
 * version_code numerically means parsing it first.
 */
package com.zalvazo.wenwan.entity;

public class VersionEntity {
	private String version;
	private String version_code;
	private String version_url;
	private String upgrade_tips;

	public String getVersion() {
		return version;
	}

	public String getVersion_code() {
		return version_code;
	}

	public String getVersion_url() {
		return version_url;
	}

	public String getUpgrade_tips() {
		return upgrade_tips;
	}
}
