package com.cisco.nm.dice.pkgs.itascamgr.dm.util;

/**
 * Null-safe comparisons for the equals methods of the module's data models: two nulls are equal,
 * a null and a value are not.
 */
public class MyUtil {

	public static boolean objectCompare(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	public static boolean stringCompare(String a, String b) {
		return objectCompare(a, b);
	}
}
