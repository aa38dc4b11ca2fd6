package com.cisco.nm.uid.engine;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A class featuring useful static methods for manipulating strings.
 */
public class StringUtils {
	/**
	 * The ASCII space character.
	 */
	private static final char SPACE = 0x20;

	/**
	 * The ASCII TAB character.
	 */
	private static final char TAB = 0x09;

	/**
	 * The ASCII LF character.
	 */
	private static final char LF = 0x0A;
	
	/**
	 * Stores the digits.
	 */
	private static final char[] digits = {
		'0', '1', '2', '3', '4', '5',
		'6', '7', '8', '9', 'a', 'b',
		'c', 'd', 'e', 'f', 'g', 'h',
		'i', 'j', 'k', 'l', 'm', 'n',
		'o', 'p', 'q', 'r', 's', 't',
		'u', 'v', 'w', 'x', 'y', 'z'
	};
	
	/**
	 * Return the index of the first whitespace character in
	 * the string s. The index is -1 if no whitespace characters
	 * are found.
	 * @param s The string to search.
	 * @return The index of the first whitespace character, or -1 if
	 * no whitespace characters are found in s.
	 */
	public static final int indexOfWhitespace(String s) {
		return indexOfWhitespace(s, 0);
	}

	/**
	 * Return the index of the first whitespace character in the
	 * string s starting at index start. The index is -1 if
	 * not whitespace characters are found.
	 * @param s The string to search.
	 * @param start The index to begin searching.
	 * @return The index of the first whitespace character, or -1
	 * if no whitespace characters are found in s at or after start.
	 */
	public static final int indexOfWhitespace(String s, int start) {
		int length = s.length();
		for(int index = start; index < length; index++) {
			char c = s.charAt(index);
			// Only space, tab and LF count as whitespace here. CR and form feed do not, unlike the
			// StringTokenizer defaults used by split(String).
			if((c == SPACE) || (c == TAB) || (c == LF)) {
				return index;
			}
		}
		return -1;
	}

	/**
	 * Return the index of the first character in the string that
	 * is not whitespace.
	 * @param s The string to search.
	 * @return The index of the first non-whitespace character in s.
	 */
	public static final int indexOfNonWhitespace(String s) {
		return indexOfNonWhitespace(s, 0);
	}

	/**
	 * Return the index of the first character in the string that
	 * is not whitespace, starting at index start.
	 * @param s The string to search.
	 * @param start The index at which to begin searching.
	 * @return The index of the first non-whitespace character in s
	 * at or after start.
	 */
	public static final int indexOfNonWhitespace(String s, int start) {
		int length = s.length();
		for(int index = start; index < length; index++) {
			char c = s.charAt(index);
			if((c != SPACE) && (c != TAB) && (c != LF)) {
				return index;
			}
		}	
		return -1;	
	}

	/**
	 * Create a string representation of an unsigned numeric
	 * value, given the number and the radix. The radix must
	 * be a power of 2. This method is used mainly to support
	 * the convenience methods in this class.
	 * @param i The number to convert.
	 * @param shift The value to shift.
	 * @return The string representation
	 */
	public static String toUnsignedString(int i, int shift) {
		// 32 chars cover the longest output, which is shift 1 on a 32-bit value. Shift may be 1 to
		// 5, since digits holds 36 symbols and radix 32 is the largest power of two it covers.
		char[] buf = new char[32];
		int charPos = 32;
		int radix = 1 << shift;
		int mask = radix - 1;
		// The do-while always emits at least one digit, so 0 gives "0".
		do {
			buf[--charPos] = digits[i & mask];
			// The unsigned shift treats negative input as unsigned. For example -1 with shift 4
			// gives "ffffffff", and 10 with shift 1 gives "1010".
			i >>>= shift;
		} while (i != 0);
		return new String(buf, charPos, (32 - charPos));
	}

	/**
	 * Return a string composed of each element in the
	 * string array, separated by the specified
	 * delimiter string.
	 *
	 * @param delimiter The string used to separate array
	 *                  elements.
	 * @param strings The array of strings.
	 * @return The string.
	 */
	public static String join(String delimiter, String[] strings) {
		StringBuffer sb = new StringBuffer();
		// strings must have at least one element, because an empty array reaches strings[-1] and
		// throws ArrayIndexOutOfBoundsException. join("-", {"a", "b"}) gives "a-b".
		for (int ii = 0; ii < strings.length - 1; ii++) {
			sb.append(strings[ii]);
			sb.append(delimiter);
		}
		sb.append(strings[strings.length - 1]);

		return sb.toString();
	}

	/**
	 * Return the string representation of an
	 * integer in the binary radix.
	 * @param c The integer to convert.
	 * @return The string representation.
	 * 
	 */
	public static String bin(int c) {
		return Integer.toBinaryString(c);
	}

	/**
	 * Return the string representation of an
	 * integer in the octal radix.
	 * @param c The integer to convert.
	 * @return The string representation.
	 * 
	 */
	public static String oct(int c) {
		return Integer.toOctalString(c);
	}

	/**
	 * Return the string representation of an
	 * integer in the hex radix.
	 * @param c The integer to convert.
	 * @return The string representation.
	 * 
	 */
	public static String hex(int c) {
		return Integer.toHexString(c);
	}

	/**
	 * Replace occurrences in target of the senquence older
	 * with the newer sequence.
	 * @param target The target to update.
	 * @param older The sequence to replace.
	 * @param newer The new sequence to install.
	 * @return The string with the occurrences replaced.
	 */
	public static String replace(String target, String older, String newer) {
		// splitToVector drops empty pieces, so this differs from substitute at adjacent or leading
		// delimiters. replace("a,,b", ",", "-") gives "a-b", and an empty target gives "".
		Vector split = splitToVector(target, older);

		return join(split, newer);
	}


	/**
	 * Substitute the character sequence older for the new sequence newer in String str.
	 * @param str The string on which to perform the replacement.
	 * @param older Find this sequence.
	 * @param newer Replace occurrences of older with this sequence.
	 * @return The string with the occurrences replaced.
	 */
	public static String substitute(String str, String older, String newer) {
		int offset = 0, from = 0;
		while (str.indexOf(older, from) >= 0) {
			offset = str.indexOf(older, from);
			str = new String(str.substring(0, offset) + newer + str.substring(offset + older.length(), str.length()));
			// Resuming after the inserted text stops a replacement that contains the searched text
			// from being matched again. substitute("aa", "a", "ba") gives "baba".
			from = offset + newer.length();
		}
		return str;
	}

	/**
	 * Return the string representation of an
	 * bps value.
	 * @param n The long to convert.
	 * @return The string representation.
	 * 
	 */
	public static String convertNumToBPS(long n) {
		double num = n;
		String units = null;
		int factor = 1;

		// Units are decimal (1000-based). 1500 gives "1.5 Kb/s" and 999 gives "999.0 b/s", since
		// the double always prints a fraction. Negative rates fall into this first branch.
		if (n < 1000) {
			units = " b/s";
		}
		else if (n < 1000000) {
			factor = 1000;
			units = " Kb/s";
		}
		else if (n < 1000000000) {
			factor = 1000000;
			units = " Mb/s";
		}
		else {
			factor = 1000000000;
			units = " Gb/s";
		}
		num = num / (double) factor;

		return new String(num + units);
	}
	
	/**
	 * Reverse the contents of this string.
	 * @param s The string to reverse.
	 * @return The reversed string.
	 */
	public String reverse(String s) {
		int length = s.length();
		StringBuffer reverse = new StringBuffer(length);
		for (int ii = length - 1; ii >= 0; ii--) {
			reverse.append(s.charAt(ii));
		}
		
		return reverse.toString();
	}
	
	/**
	 * Return the number of times that the character c appears in the string s.
	 * @param s The string to search.
	 * @param c The character to search for.
	 * @return The number of occurrences of character c in the string s.
	 */
	public static int getCharCount(String s, char c) {
		int count = 0;
		int index = 0;
		while (index != -1) {
			index = s.indexOf(c, index);
			if (index != -1) {
				count++;
				// Resume one past the match so each occurrence is counted once.
				index++;
			}
		}
		
		return count;
	}

	/**
	 * Return the hexidecimal digit, as a String, corresponding to the
	 * lowest four bits of the integer argument, between '0' and 'f'.
	 * @param c The number to convert to a hex string rep.
	 * @return The hexidecimal digit corresponding to the argument as a String.
	 */
	public static String getHexDigit(int c) {
		String s = null;
		// Only the low four bits are used, so the default branch is never reached and null is
		// never returned.
		switch (c & 0xf) {
			case 0 :
				s = "0";
				break;
			case 1 :
				s = "1";
				break;
			case 2 :
				s = "2";
				break;
			case 3 :
				s = "3";
				break;
			case 4 :
				s = "4";
				break;
			case 5 :
				s = "5";
				break;
			case 6 :
				s = "6";
				break;
			case 7 :
				s = "7";
				break;
			case 8 :
				s = "8";
				break;
			case 9 :
				s = "9";
				break;
			case 10 :
				s = "a";
				break;
			case 11 :
				s = "b";
				break;
			case 12 :
				s = "c";
				break;
			case 13 :
				s = "d";
				break;
			case 14 :
				s = "e";
				break;
			case 15 :
				s = "f";
				break;
			default :
				break;
		}

		return s;
	}

	/**
	 * Converts an int to a 2-digit hex string.
	 * @param c The int to convert to a hex string.
	 * @return c as a 2-digit hex string.
	 */
	public static String toHex(int c) {
		// Negative input is rejected with IllegalArgumentException.
		if (c < 0)
			throw new IllegalArgumentException("Invalid character: " + c);

		// Values 0 to 9 are zero-padded directly. Larger values use two nibbles of the low byte:
		// 26 gives "1a", 10 gives "0a", and 0x1AB gives "ab".
		if (c < 10)
			return ("0" + c);
		else
			return ("" + getHexDigit(c >> 4) + getHexDigit(c & 0xf));
	}

	/**
	 * Return the string s in Hex.  Zero padding will be included
	 * for single digit numbers.
	 * @param s The string to convert to a hex string.
	 * @return The hex rep of string s.
	 * 
	 */
	public static String toHex(String s) {
		// getBytes uses the platform default charset, so the output for non-ASCII text depends on
		// it.
		return toHex(s.getBytes());
	}

	/**
	 * Return a hex representation of the passed in
	 * array of bytes.
	 * @param bytes The ascii bytes to convert toHex.
	 * @return The hex rep of the byte array bytes.
	 * 
	 */
	public static String toHex(byte[] bytes) {
		StringBuffer sb = new StringBuffer();
		for (int ii = 0; ii < bytes.length; ii++)
			sb.append(toHex(bytes[ii] & 0xff));

		return sb.toString();
	}

	/**
	 * Convert a String array to a space separated string.
	 * @param array The string array to convert to a string.
	 * @return The string that results.
	 */
	public static String toString(String[] array) {
		StringBuffer sb = new StringBuffer();
		try {
			// A null array throws inside the try, and the result is "".
			int num = array.length;
			for (int ii = 0; ii < num; ii++) {
				sb.append(array[ii]);
				sb.append(" ");
			}
		}
		catch (NullPointerException x) {
		}
		// trim drops the trailing separator, but also any leading or trailing whitespace inside
		// the first and last elements.
		return sb.toString().trim();
	}

	/**
	 * Array split.
	 * @param s The string to be split.
	 * @return The split array.
	 */
	public static String[] split(String s) {
		String[] array = null;
		if (s != null) {
			// Uses the StringTokenizer default delimiters (space, tab, newline, carriage return,
			// form feed). Runs of them never yield empty tokens, and null input returns null.
			StringTokenizer st = new StringTokenizer(s);
			array = new String[st.countTokens()];
			for (int ii = 0; st.hasMoreTokens(); ii++) {
				array[ii] = st.nextToken();
			}
		}

		return array;
	}

	/**
	 * Return a new String array consisting of the elements
	 * of s split using delimiter as the delimiter
	 * character. Will return null if handed null input.
	 * @param s The string to break into an array
	 * @param delimiter The delimiter character
	 * @return The array of strings or null if s is null.
	 */
	public static final String[] split(String s, String delimiter) {
		if (s == null) {
			return null;
		}

		Vector splits = new Vector();
		int index = -1;
		// Adjacent delimiters produce empty strings here, unlike splitToVector; only a trailing
		// empty piece is dropped. split("a,,b,", ",") gives {"a", "", "b"}, and "" gives an empty
		// array.
		while ((index = s.indexOf(delimiter)) >= 0) {
			splits.addElement(s.substring(0, index));
			s = s.substring(index + delimiter.length(), s.length());
		}
		if (s.length() > 0) {
			splits.addElement(s);
		}
		String[] strings = new String[splits.size()];
		splits.copyInto(strings);

		return strings;
	}

	/**
	 * Split a string at delimiters.  Only useful for single character
	 * delimiters.
	 * 
	 * If the delimiter character is followed immediately by another
	 * one (e.g. "IP:::SP:::SA:::DA:::DP:::P"), then no
	 * entry is placed in the vector for the component between the
	 * delimiters, e.g. Vector returned contains "IP,SP,SA,DA,DP,P".
	 * @param s The string to be split.
	 * @param delim The delimiter character.
	 * @return The vector that results.
	 */
	public static Vector splitToVector(String s, char delim) {
		Vector v = new Vector();
		// The delimiter is passed as a one-character StringTokenizer set, so empty pieces never
		// appear.
		StringTokenizer st = new StringTokenizer(s, new Character(delim).toString());
		while (st.hasMoreTokens()) {
			v.addElement(st.nextToken());
		}

		return v;
	}

	/**
	 * Split the string s into pieces at occurrences of the substring
	 * delim and place them in a Vector.  Empty pieces between adjacent
	 * delimiters are skipped.  If s is "" an empty Vector is returned.
	 * @param s The string to split.
	 * @param delim The delimiter pattern.
	 * @return The vector that results.
	 */
	public static Vector splitToVector(String s, String delim) {
		int i = 0, j = 0;
		Vector v = new Vector();
		while ((j = s.indexOf(delim, i)) >= 0) {
			if (j > i) {
				v.addElement(s.substring(i, j));
				i = j + delim.length();
			}
			// When a delimiter sits right at i, step past the whole delimiter, so adjacent
			// delimiters yield no empty piece.
			if (j == i)
				i += delim.length();
		}

		if (i < s.length()) {
			v.addElement(s.substring(i));
		}

		return v;
	}

	/**
	 * Join the entries in the vector into a single string using the
	 * delimiter specified in delim.  If elements of the vector
	 * are not strings, they are cast to strings.
	 * @param v The vector to join.
	 * @param delim The delimiter character.
	 * @return The joined string.
	 */
	public static String join(Vector v, char delim) {
		// A single element is cast to String, so it must be one. Longer vectors append each
		// element's string form, and an empty vector gives "".
		if (v.size() == 1) {
			return (String) v.elementAt(0);
		}
		else {
			return join(v, 0, v.size() - 1, delim);
		}
	}

	/**
	 * Join the entries in the vector into a single string using the
	 * delimiter specified in delim.  If elements of the vector
	 * are not strings, they are cast to strings.
	 * @param v The vector to join.
	 * @param delim The delimiter string.
	 * @return The joined string.
	 */
	public static String join(Vector v, String delim) {
		// A single element is cast to String, so it must be one. Longer vectors append each
		// element's string form, and an empty vector gives "".
		if (v.size() == 1) {
			return (String) v.elementAt(0);
		}
		else {
			return join(v, 0, v.size() - 1, delim);
		}
	}

	/**
	 * Join the entries in the vector from first to last inclusive
	 * into a single string using the delimiter specified in
	 * delim. If elements of the vector are not strings, they are
	 * cast to Strings.
	 * @param v The vector to join.
	 * @param first The first element in the vector to join.
	 * @param last The last element in the vector to join.
	 * @param delim The delimiter character to use.
	 * @return The joined string.
	 */
	public static String join(Vector v, int first, int last, char delim) {
		StringBuffer str = new StringBuffer();
		// Indices first to last are inclusive; last below first gives "".
		for (int i = first; i <= last; i++) {
			str.append(v.elementAt(i));
			if (i < last) {
				str.append(delim);
			}
		}

		return str.toString();
	}

	/**
	 * Join the entries in the vector from first to last inclusive
	 * into a single string using the delimiter specified in
	 * delim. If elements of the vector are not strings, they are
	 * cast to Strings.
	 * @param v The vector to join.
	 * @param first The first element in the vector to join.
	 * @param last The last element in the vector to join.
	 * @param delim The delimiter string to use.
	 * @return The joined string.
	 */
	public static String join(Vector v, int first, int last, String delim) {
		StringBuffer str = new StringBuffer();
		for (int i = first; i <= last; i++) {
			str.append(v.elementAt(i));
			if (i < last) {
				str.append(delim);
			}
		}

		return str.toString();
	}

	/**
	 * Return the package name of the object passed to this method.
	 * @param o The object of which the package name is needed
	 * @return The name of the package that the object o
	 * belongs to.
	 * 
	 */
	public static String getPackageName(Object o) {
		String name = o.getClass().getName();

		// The class must belong to a named package. With no '.', lastIndexOf returns -1 and
		// substring throws.
		return name.substring(0, name.lastIndexOf('.'));
	}

	/**Returns a string representation of the integer array object.
	 * @param array The integer array
	 * @return A string representation of the int[] object.
	 * 
	 */
	public static String arrayToString(int[] array) {
		// An empty array gives "" rather than "{}", while {1, 2} gives "{1,2}".
		if (array.length == 0) {
			return "";
		}
		String s = new String("{");
		for (int i = 0; i < array.length; i++) {
			if (i == 0) {
				s += array[i];
			}
			else {
				s += "," + array[i];
			}
		}
		return (s + "}");
	}
	
	/**
	 * Take an array of bytes and convert it into a string
	 * containing the lower-case hex representation of the bytes.
	 * @param ints The array containing bytes to be converted into a hex string.
	 * @return A hex string representation of ints.
	 */
	public static String intArrayToHexString(int[] ints) {
		if (ints.length == 0) {
			return "";
		}
		StringBuffer sb = new StringBuffer(ints.length * 2);		
		
		for (int i = 0; i < ints.length; i++) {
			// Only the low byte of each int is kept, as two lowercase digits: 0x1AB gives "ab" and
			// 5 gives "05".
			int j = ints[i] & 0xff;
			sb.append(Character.forDigit(j / 16, 16));
			sb.append(Character.forDigit(j % 16, 16));
		}
		
		return sb.toString();
	}

	/**
	 * Take an array of integers and return a character string
	 * of all integers cast to chars. Thus the array {0x61, 0x62, 0x63}
	 * would be transformed to the string "abc".
	 * @param ints The integer array
	 * @return The character string
	 * 
	 */
	public static String intArrayToCharString(int[] ints) {
		if (ints.length == 0) {
			return "";
		}
		char[] str = new char[ints.length];

		for (int i = 0; i < ints.length; i++) {
			// The cast keeps only the low 16 bits of each int.
			str[i] = (char) ints[i];
		}

		return new String(str);
	}
	
	/**
	 * Take a string containing ascii characters and create
	 * an oid that represents that string.  Each character is
	 * appended as its numeric value preceded by a dot.
	 * @param str The string to be translated
	 * @return The string representing the oid.
	 * 
	 */
	public static String asciiStringToOid(String str) {
		int len = str.length();
		StringBuffer sb = new StringBuffer(len << 1/*len*2*/);
		
		for (int i = 0; i < len; i++) {
			// Each char becomes a dot followed by its decimal code, so "AB" gives ".65.66".
			sb.append("." + (int) str.charAt(i));	
		}
		
		return sb.toString();
	}

	/**
	 * Take an input String and return a boolean value 
	 * that it represents.
	 * @param s The string rep of a boolean.
	 * @return true if ("true").equalsIgnoreCase(s)
	 * 
	 */
	public static boolean getBoolean(String s) {
		return getBoolean(s, false);
	}

	
	/**
	 * Take an input String and return a boolean value 
	 * that it represents.
	 *
	 * @param s The string rep of a boolean.
	 * @param defaultValue The value to return if conversion fails.
	 * @return true if ("true").equalsIgnoreCase(s)
	 * 
	 */
	public static boolean getBoolean(String s, boolean defaultValue) {
		boolean value = defaultValue;
		try {
			// A null string throws here and falls back to defaultValue. Any other text except
			// "true" (in any case) gives false, whatever the default.
			String str = s.toLowerCase();
			if (str.equals("true")) {
				value = true;
			}
			else {
				value = false;
			}
		}
		catch (Exception x) {
		}
		return value;
	}

	/**
	 * Take an input String and return a double value 
	 * that it represents.  A zero value is returned
	 * if the string cannot be converted.
	 * @param s The string rep of a double.
	 * @return A 0 is returned if the coversion fails.
	 * 
	 */
	public static double getDouble(String s) {
		return getDouble(s, 0.0);
	}

	
	/**
	 * Take an input String and return a double value 
	 * that it represents.
	 * @param s The string rep of a double.
	 * @param defaultValue The value to return if conversion fails.
	 * @return double If the conversion fails, the defaultValue 
	 * is returned.
	 * 
	 */
	public static double getDouble(String s, double defaultValue) {
		double value = defaultValue;
		try {
			value = (s == null) ? defaultValue : (new Double(s)).doubleValue();
		}
		catch (NumberFormatException x) {
		}
		return value;
	}
	
	
	/**
	 * Take an input String and return an int value 
	 * that it represents.  A zero value is returned
	 * if the string cannot be converted.
	 * @param s The string rep of an int.
	 * @return int A 0 is returned if the coversion fails.
	 * 
	 */
	public static int getInt(String s) {
		return getInt(s, 0);
	}

	
	/**
	 * Take an input String and return an int value 
	 * that it represents.
	 * @param s The string rep of an int.
	 * @param defaultValue The value to return if conversion fails.
	 * @return int If the conversion fails, the defaultValue 
	 * is returned.
	 * 
	 */
	public static int getInt(String s, int defaultValue) {
		int value = defaultValue;
		try {
			// Integer.parseInt also throws NumberFormatException for null, so null returns
			// defaultValue.
			value = Integer.parseInt(s);
		}
		catch (NumberFormatException x) {
		}
		return value;
	}
	
	
	/**
	 * Take an input String and return a long value 
	 * that it represents.  A zero value is returned
	 * if the string cannot be converted.
	 * @param s The string rep of a long.
	 * @return A 0 is returned if the coversion fails.
	 * 
	 */
	public static long getLong(String s) {
		return getLong(s, 0L);
	}

	
	/**
	 * Take an input String and return a long value 
	 * that it represents.
	 * @param s The string rep of a long.
	 * @param defaultValue The value to return if conversion fails.
	 * @return If the conversion fails, the defaultValue is returned.
	 * 
	 */
	public static long getLong(String s, long defaultValue) {
		long value = defaultValue;
		try {
			// Long.parseLong also throws NumberFormatException for null, so null returns
			// defaultValue.
			value = Long.parseLong(s);
		}
		catch (NumberFormatException x) {
		}
		return value;
	}

	/**
	 * Return a String array containing all keys matching the given
	 * substring.
	 * @param hash The list of properties.
	 * @param s The substring the keys must contain.
	 * @return The array
	 */
	public static String[] getKeysWithString(Hashtable hash, String s) {
		
		Vector keys = new Vector();
		String key = null;
		Enumeration enumeration = hash.keys();
		
		while ((enumeration != null) && enumeration.hasMoreElements()) {
			// Every key must be a String, or the cast throws ClassCastException. Result order
			// follows the Hashtable enumeration.
			key = (String) enumeration.nextElement();
			if (key.indexOf(s) >= 0) {
				keys.addElement(key);
			}
		}
		
		String array[] = new String[keys.size()];
		keys.copyInto(array);

		return array;
	}

	/*
	 * The following methods convert control characters like 0x09, which is
	 * the horizontal tab, to the Java representation, which is "\t", and so on.
	 */
	
	/**
	 * Takes a string and returns a quoted representation of it.
	 *
	 * @param s a string to convert into a quoted representation 
	 * @return a quoted representation of the string s
	 */
	public static String quoted(String s) {
	    // null gives the bare word null, without quotes.
	    if (s == null) return "null";

		StringBuffer sb = new StringBuffer();
		sb.append("\"");

		int n = s.length();
		for (int i = 0; i < n; i++) {
			sb.append(escaped(s.charAt(i)));
		}

		sb.append("\"");
		return sb.toString();
    }

	/**
	 * Takes a character and returns a quoted representation of it.
	 *
	 * @param c a character to convert into a quoted representation 
	 * @return a quoted representation of the character c
	 */
	public static String quoted(char c) {
	    StringBuffer sb = new StringBuffer();
	    sb.append("'");
	    switch (c) {
		// Inside single quotes a double quote stays bare, while a single quote gets a backslash.
		case '"':  sb.append("\""); break;
		case '\'': sb.append("\\'"); break;
		default:   sb.append(escaped(c));
	    }
	    sb.append("'");
	    return sb.toString();
    }

	private static String escaped(char c) {
	    StringBuffer sb = new StringBuffer();

	    switch (c) {
		case '\b': sb.append("\\b"); break;
		case '\t': sb.append("\\t"); break;
		case '\n': sb.append("\\n"); break;
		case '\f': sb.append("\\f"); break;
		case '\r': sb.append("\\r"); break;
		case '\"': sb.append("\\\""); break;
		case '\\': sb.append("\\\\"); break;
		default:
		    // Printable ASCII and Latin-1 0xA1 to 0xFE pass through unchanged. Other control
		    // chars, DEL through 0xA0, and 0xFF and above become a backslash-u escape.
		    if (c >= ' ' && (c < 0x7F || c > 0xA0) && c < 0xFF) {
			sb.append(c);
		    } else {
			sb.append("\\u");
			// OR-ing with 0x10000 forces five hex digits, so the substring keeps exactly four,
			// zero-padded. Char 7 gives "10007" and then "0007".
			sb.append(Integer.toHexString(0x10000|(c&0xFFFF)).substring(1,5));
		    }
	    }

	    return sb.toString();
    }
}
