// Stand-in for the umeng social SDK (not served by any registry): image suffixes.
package com.umeng.socialize.common;

public class a_2 {

	public static String[] m = { "jpg", "jpeg", "png", "gif", "bmp" };

	/** suffix from the image's first bytes */
	public static String a(byte[] data) {
		if (data.length > 1 && data[0] == (byte) 0x89 && data[1] == 'P') {
			return "png";
		}
		if (data.length > 1 && data[0] == 'G' && data[1] == 'I') {
			return "gif";
		}
		if (data.length > 1 && data[0] == 'B' && data[1] == 'M') {
			return "bmp";
		}
		return "jpg";
	}
}
