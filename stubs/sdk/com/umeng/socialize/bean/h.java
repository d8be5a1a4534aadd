// Stand-in for the umeng social SDK (not served by any registry): the share platforms.
package com.umeng.socialize.bean;

import java.util.Locale;

public enum h {
	FACEBOOK, FLICKR, KAKAO;

	public static h a(String name) {
		for (h platform : values()) {
			if (platform.toString().equals(name)) {
				return platform;
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return name().toLowerCase(Locale.US);
	}
}
