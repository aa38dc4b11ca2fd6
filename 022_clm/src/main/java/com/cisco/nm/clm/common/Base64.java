package com.cisco.nm.clm.common;

/**
 * Base64 encoding of bytes, handing on to java.util.Base64.
 */
public class Base64 {

	public static String encodeBytes(byte[] source) {
		return java.util.Base64.getEncoder().encodeToString(source);
	}

	/** The bytes of Base64 text; line breaks in the text are skipped. */
	public static byte[] decode(String s) {
		return java.util.Base64.getMimeDecoder().decode(s);
	}
}
