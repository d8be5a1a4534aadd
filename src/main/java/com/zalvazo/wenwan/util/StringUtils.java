package com.zalvazo.wenwan.util;

import java.util.regex.Pattern;

/**
 * Input checks; whitespace-only text counts as empty, and each validator rejects empty input
 * before matching.
 */
public class StringUtils {

	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	/**
	 * Accepts exactly 11 digits starting with 1, followed by a digit from 3 to 9.
	 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	/**
	 * Accepts 15 digits, or 17 digits followed by a digit or an X in either case.
	 */
	private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	public static boolean isEmail(String str) {
		return !isEmpty(str) && EMAIL.matcher(str).matches();
	}

	public static boolean isMobileNumber(String str) {
		return !isEmpty(str) && MOBILE.matcher(str).matches();
	}

	public static boolean isIdCardNumber(String str) {
		return !isEmpty(str) && ID_CARD.matcher(str).matches();
	}
}
