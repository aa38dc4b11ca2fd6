package com.cisco.nm.dcm.domain;

import java.util.Date;

/**
 * PojoUtil.java: common utility routines for Pojo helper methods.
 * 
 */
public class PojoUtil {

	/**
	 * strToInteger: Convert a string to an Integer.
	 * 
	 * @param str
	 * @return null if the string is invalid: null or empty or zero length
	 *         string.
	 */
	public static Integer strToInteger(String str) {
		// A null input yields null rather than an exception, so a missing value stays unset.
		if (str == null)
			return null;
		
		// Surrounding whitespace is dropped first, so " 090 " parses as 90 and a blank string
		// counts as empty.
		str = str.trim();
		if (str.length() == 0)
			return null;

		// Any non-numeric or out-of-range text still throws NumberFormatException; only null and
		// blank input are turned into null.
		return Integer.valueOf(str);
	}

	/**
	 * strToLong: Convert a string to an Long.
	 * 
	 * @param str
	 * @return null if the string is invalid: null or empty or zero length
	 *         string.
	 */
	public static Long strToLong(String str) {
		if (str == null)
			return null;

		str = str.trim();
		if (str.length() == 0)
			return null;

		// Text that overflows a long throws NumberFormatException instead of wrapping around.
		return Long.valueOf(str);
	}

	/**
	 * strToBoolean: Convert a string to a Boolean.
	 * 
	 * @param str
	 * @return null if the string is invalid: null or empty or zero length
	 *             string.
	 */
	public static Boolean strToBoolean(String str) {
		if (str == null)
			return null;

		str = str.trim();
		if (str.length() == 0)
			return null;

		// Case is ignored: "trUE" gives true, and any other non-blank text such as "yes" gives
		// false, not null.
		return Boolean.valueOf(str);
	}

	/**
	 * valueToString: Convert an Object to a String.
	 * 
	 * If object is an instance of primitive objects (String, Integer, Boolean, Long, Date), then
	 * simply use toString() to get the string; otherwise, if the object is an
	 * instance of POJO Object (PojoIf), use getNaturalKey() to get the string;
	 * 
	 * @param obj
	 * @return null if obj == null.
	 */
	public static String valueToString(Object obj) {
		if (obj == null) {
			return null;
		}
		// The class is compared exactly, so subclasses of these types are not matched; only Date
		// is tested with instanceof.
		Class cls = obj.getClass();

		if ((cls == String.class) || (cls == Integer.class)
				|| (cls == Boolean.class) || (cls == Long.class) || (obj instanceof Date)) {
			return obj.toString();

		} 
		
		// A PojoIf is represented by its natural key, so two objects with the same key produce the
		// same string.
		if (obj instanceof PojoIf) {
			return ((PojoIf) obj).getNaturalKey();
		}
		// Any other type, such as a Short or a collection, gives null, and generateHashCode then
		// skips it.
		return null;
	}
	
	/**
	 * generateHashCode: Generate a composite hashCode by combining values of individual properties.
	 * @param objlist: an array of Object.
	 * @return a composite hashcode of the value string of all non nulls of objlist.
	 */
	public static int generateHashCode(Object[] objlist)	{
		// Each non-empty value is prefixed with '-', so ["a","b"] hashes "-a-b". Null and empty
		// values are skipped, so ["a",null,"b"] hashes the same as ["a","b"].
		StringBuffer buf = new StringBuffer();
		// The array itself must not be null; an empty array hashes the empty string, which gives
		// 0.
		for (Object val : objlist) {
			String str = PojoUtil.valueToString(val);
			if ((str == null) || (str.length() == 0))
				continue;
			
			buf.append('-').append(str);
		}
		return buf.toString().hashCode();
	}

	/**
	 * Prints sample conversions, including the bare Boolean.valueOf results for comparison: "
	 * FALSE " gives false there, and so does null.
	 */
	public static void main(String[] args) {

		try {
			System.out.println("Integer =" + strToInteger(null));
			System.out.println("Integer =" + strToInteger("  "));
			System.out.println("Integer =" + strToInteger(" 090 "));
			System.out.println("Integer =" + strToInteger("-1"));

			System.out.println("Long =" + strToLong(null));
			System.out.println("Long =" + strToLong("                "));
			System.out.println("Long =" + strToLong("   -1292929292929 "));
			System.out.println("Long =" + strToLong("9999999999999"));

			System.out.println("Boolean =" + strToBoolean(null));
			System.out.println("Boolean =" + strToBoolean("    "));
			System.out.println("Boolean =" + strToBoolean("  FALSE "));
			System.out.println("Boolean =" + strToBoolean("trUE"));
			
			System.out.println("Boolean =" + Boolean.valueOf(null));
			System.out.println("Boolean =" + Boolean.valueOf("    "));
			System.out.println("Boolean =" + Boolean.valueOf("  FALSE "));
			System.out.println("Boolean =" + Boolean.valueOf("trUE"));

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
