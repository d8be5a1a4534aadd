/*
 * Two shared int constants that implementing classes can use unqualified.
 */
package com.zalvazo.wenwan.util;

public interface ResultCodes {
	public static final int 		CODE_ONE						= 1;
	public static final int 		CODE_TWO						= 2;
}
