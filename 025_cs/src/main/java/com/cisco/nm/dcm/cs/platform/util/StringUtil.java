package com.cisco.nm.dcm.cs.platform.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Vector;

public class StringUtil
{
	public static boolean isEmptyString(String s) {
		return ((s == null) || s.length() == 0);
	}
	
	public static String stripOffQuotes(String s) {
		String str = s;
		if (!isEmptyString(str) && str.length() > 1 && str.startsWith("\"") && str.endsWith("\"")) {
			str = str.substring(1, str.length()-1);
		}
		return str;
	}
	
	public static boolean equals(String str1, String str2) {
		if (isEmptyString(str1) && isEmptyString(str2)) return true; // both have no value
		else return (str1 != null) && str1.equals(str2);
	}
	
	public static boolean equalsIgnoreCase(String str1, String str2) {
		if (isEmptyString(str1) && isEmptyString(str2)) return true; // both have no value
		else return (str1 != null) && str1.equalsIgnoreCase(str2);
	}
	
	public static String[] getTokens(String s) {
		return Utils.splitStr(s);
	}
	
	/**
	 * Pass arguments into this method and it will split them by line into separate
	 * elements within a String[]
	 * 
	 */
	public static String[] passArguments(String arg) {
		BufferedReader reader;
		// Returns null, not an empty array, for null or empty input.
		if (arg == null || arg.length() == 0) return null;
			
		// A lone "\"" both starts and ends with a quote, so it is stripped to an empty string.
		if (arg.startsWith("\"") && arg.endsWith("\"")) { // get rid of leading/ending quotes for an input argument that has quotes
			arg = (arg.length() > 1) ? arg.substring(1, arg.length()-1) : "";			
		}
		
		try {
			reader = new BufferedReader(new StringReader(arg));
			Vector<String> vec = new Vector<String>();
			String str = null;
			while((str = reader.readLine()) != null) {
				vec.add(str);
			}

			return vec.toArray(new String[]{ });
		} catch (IOException ex) {
			throw new RuntimeException("Error in scaning through string: " + ex.getMessage(), ex);
		}
	}
	
	/**
	 * getFirstStrPart(): gets the 1st part of the src str by excluding the field starting from the passed-in token.
	 * e.g., getFirstStrPart("C://windows/system32","/") returns the string "C:"
	 * @param src
	 * @param separator
	 * @return
	 */
	public static String getFirstStrPart(String src, String separator) {
		// Splits at the first occurrence; returns src itself when the separator is absent.
		if (src == null) return null;
		int pos = src.indexOf(separator);
		if (pos < 0) return src;
		return src.substring(0, pos);
	}
	
	/**
	 * getLastStrPart(): returns the second part of the source string, where the first part is part enclosed the last occurrence of the token.
	 * e.g., getLastStrPart("C://windows/system32","/") returns the string "system32"
	 * @param src
	 * @param separator
	 * @return
	 */
	public static String getLastStrPart(String src, String separator) {
		// Splits at the last occurrence, so getFirstStrPart and getLastStrPart together drop any
		// middle segments.
		if (src == null) return null;
		int pos = src.lastIndexOf(separator);
		if (pos < 0) return src;
		return src.substring(pos + separator.length());
	}
	
	/**
	 * capFirstLetter(): capitalize the first character of the input string
	 * @param str
	 * @param upcase: true = upcase the first character; convert to lower case otherwise
	 * @return the new string
	 */
	public static String capFirstLetter(String str, boolean upcase) {
		if (str == null || str.length() < 1) return str;
		if (str.length() == 1) return upcase ? str.toUpperCase() : str.toLowerCase(); // only 1 letter
		
		String first = str.substring(0, 1);
		if (upcase) {
			first = first.toUpperCase();
		}
		else {
			first = first.toLowerCase();
		}
		return first + str.substring(1);
	}
	
	public static String padString(String str, char ch, int length) {
		if (str == null) return null;
		
		String pad = "";
		// Left-pads to at least length characters; a str already that long is returned unpadded,
		// never truncated.
		while (pad.length() < (length - str.length())) {
			pad = pad + String.valueOf(ch);
		}
		return pad + str;
	}
	
	public static String appendString(String str, char ch, int noChars) {
		if (str == null) str = "";
		// Right-pads up to noChars; longer input is left as it is.
		for (int i=str.length(); i<noChars; i++) {
			 str = str + String.valueOf(ch);
		}
		return str;
	}
	
	/**
	 * replaceString(): replace all occurrences of the substr aStr with the bStr
	 * @param str main string 
	 * @param aStr substring to find
	 * @param bStr the string to replace all occurrences of aStr found in the str
	 * @return the new string
	 */
	public static String replaceString(String str, String aStr, String bStr) {
		// A null str ends up in the swallowed exception and returns "", or what was built so far;
		// an empty aStr returns "".
		String ret = "";
		try {
			int pos1, pos2=0;
			if (aStr.length() == 0) return ret;
			// The search resumes after each replacement, so text inserted by bStr is never matched
			// again and matches never overlap.
			while ( (pos1=str.indexOf(aStr, pos2)) >= 0) {
				ret += str.substring(pos2, pos1);
				ret += bStr;
				pos2 = pos1 + aStr.length();
			}
			ret += str.substring(pos2); // append the remainder
		}
		catch (Exception ex) {}
		return ret;
	}
	
	/**
	 * removeSubstring(): remove all occurrences of the substr sstr from the str
	 */
	public static String removeSubstring(String str, String substr) {
		return replaceString(str, substr, "");
	}
	
	/**
	 * getNoSubStrings(): count the number of substr(s) in the specified string str
	 * For example, the result of getNoSubStrings("aaa,bbb,cc,dd,eee", ",") is 4 
	 * @param str the main string
	 * @param subStr the substring that will be counted
	 * @return # of substr found in the str
	 */
	public static int getNoSubStrings(String str, String subStr) {
		int pos1, pos2=0;
		int count=0;
		try {
			// Counts non-overlapping matches: "aaaa" with "aa" gives 2. Null input, or an empty
			// subStr, gives 0.
			if (subStr.length() == 0) return 0;
			while ( (pos1=str.indexOf(subStr, pos2)) >= 0) {
				count ++;
				pos2 = pos1 + subStr.length();
			}
		}
		catch (Exception ex) {}
		return count;
	}
	
	public static boolean isStringEmpty(String str) {
		return ((str == null) || (str.length() < 1));
	}
	
	/**
	 * reverseTruncate(): remove prefix chars from str counting from the back of the string until reaching noRepeat occurrences of the specified token
	 * e.g., reverseTruncate("foo.bar.net", '.', 2) => bar.net
	 */
	public static String reverseTruncate(String str, char token, int noRepeat) {
		if (str == null || str.length() < noRepeat || noRepeat < 1) return str;
		
		int noFound = 0;
		// Starts at length-2 so a trailing token is not counted; reverseTruncate("a.b.", '.', 1)
		// gives "b.".
		for (int at=str.length()-2; at >= 0; at--) { 
			// the last char is not examined
			if (str.charAt(at)==token) { 
				noFound++;
				if (noFound >= noRepeat) { 
					return str.substring(at+1);
				}
			}
		}
		
		return str;
	}
	
	/**
	 * shrinkString(): shrink a long str to a shorter string if its length > len by adding "..." after the leading subString[0..n] and the ending substring[m..end]
	 * e.g., shrinkString("0123456789012345678901234567890",18) returns "012345678...901234567890"
	 * @param str original string
	 * @param len string length limit
	 * @return the string of a shorter length with the "..." in-between characters
	 */
	public static String shrinkString(String str, int len) {
		if (str == null || str.length() <= len || len < 10) return str;
		
		// Keeps len/2 leading chars and len/2+3 trailing ones; with length 31 and len 18 that is 9
		// + "..." + 12 = 24 chars, longer than len.
		return str.substring(0, len/2) + "..." + str.substring(str.length() - len/2 -3);
	}
}
