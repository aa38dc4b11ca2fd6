package com.cisco.nm.dcm.cs.platform.util;

import com.cisco.nm.dcm.app.cli.CliFormatter;
import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Contains utility methods for converting a variety of objects into strings.
 * <p>
 * A variety of primitive data (string, integer, int array, object array, object
 * byte array, etc) operations are defined in this utility object.
 * </p>
 *
 */
public class Converter {

	/**
	 * Converts an object to a string.
	 *
	 * @param obj
	 *            Object to convert,
	 * @param defStr
	 *            Returning string of conversion failure
	 * @return String presentation of the object
	 */
	public static String objectToString(Object obj, String defStr) {
		// Vector elements are joined with commas; vectorToString casts each element to String, so
		// a non-String element throws out of this method.
		if (obj == null)
			return defStr;
		else if (obj instanceof Vector)
			return vectorToString((Vector) obj, ",");
		else
			return obj.toString();
	}

	/**
	 * Converts an object to an integer.
	 *
	 * @param obj
	 *            Object to convert,
	 * @param defValue
	 *            Default value if conversion is failure
	 * @return Integer value of the object
	 */
	public static int objectToInt(Object obj, int defValue) {
		// Goes through toString, so an Integer, a Long or a String like " 12 " all parse.
		// stringToInt trims the text.
		if (obj == null)
			return defValue;
		else
			return stringToInt(obj.toString(), defValue);
	}

	/**
	 * Converts an object to a long integer.
	 *
	 * @param obj
	 *            Object to convert,
	 * @param defValue
	 *            Default value if conversion is failure
	 * @return Long integer value of the object
	 */
	public static long objectToLong(Object obj, long defValue) {
		if (obj == null)
			return defValue;
		else
			return stringToLong(obj.toString(), defValue);
	}

	/**
	 * Converts an object to a double precision float value.
	 *
	 * @param obj
	 *            Object to convert.
	 * @param defValue
	 *            Default value if conversion is failure.
	 * @return Double precision value of the object.
	 */
	public static double objectToDouble(Object obj, double defValue) {
		// A null obj throws on toString and is caught, so null also yields defValue.
		try {
			return Double.parseDouble(obj.toString());
		} catch (Exception ex) {
			return defValue;
		}
	}

	/**
	 * Converts an object to a boolean.
	 *
	 * @param obj
	 *            Object to convert,
	 * @param defValue
	 *            Default value if conversion is failure
	 * @return Boolean value of the object
	 */
	public static boolean objectToBoolean(Object obj, boolean defValue) {
		if (obj == null) {
			return defValue;
		} else {
			// Compares the object itself, so only a String equal to "true" or "enable"
			// (case-sensitive) gives true. Any other non-null object gives false, not defValue.
			return "true".equals(obj) || "enable".equals(obj);
		}
	}// end-objectToBoolean

	/**
	 * Converts an object to a system time, represented by a long integer.
	 *
	 * @param obj
	 *            Object to convert as a date/time.
	 * @param fmt
	 *            Date format to parse with, or null to parse a number.
	 * @return The time in milliseconds, or 0 on failure
	 */
	public static long objectToDateTime(Object obj, SimpleDateFormat fmt) {
		try {
			// With a format, a non-String obj fails the cast and is caught, returning 0 like any
			// parse failure.
			if (fmt != null)
				return fmt.parse((String) obj).getTime();
			else
				return (objectToLong(obj, 0));
		} catch (Throwable thr) {
			return 0;
		}
	}

	/**
	 * Converts an string vector to a string with a given delimiter.
	 *
	 * @param vec
	 *            String vector to convert.
	 * @param strDelimit
	 *            Delimiter as the field separator.
	 * @return The joined string, or null if the vector is null
	 */
	public static String vectorToString(Vector vec, String strDelimit) {
		String str = null;

		if (vec != null) {
			str = "";

			for (int n = 0; n < vec.size(); n++) {
				// Each element is cast to String, so a non-String element raises
				// ClassCastException to the caller. An empty vector gives "", and a null vector
				// gives null.
				str += (n > 0 ? strDelimit : "") + (String) vec.get(n);
			}

		}
		return str;
	}// end-vectorToString

	/**
	 * Converts a string to an integer with default error value.
	 *
	 * @param strNumber
	 *            String to parse
	 * @param defInt
	 *            Value when fails to parse
	 * @return An integer value
	 */
	public static int stringToInt(String strNumber, int defInt) {
		try {
			// Trimming lets " 42 " parse. A null strNumber throws inside the try and returns
			// defInt.
			return Integer.parseInt(strNumber.trim());
		} catch (Exception ex) {
			return defInt;
		}
	}// end-stringToInt

	/**
	 * Converts a string to an integer with default error value for a given
	 * radix.
	 *
	 * @param strNumber
	 *            String to parse
	 * @param iRadix
	 *            Radix to parse with
	 * @param defInt
	 *            Value when fails to parse
	 * @return An integer value
	 */
	public static int stringToInt(String strNumber, int iRadix, int defInt) {
		try {

			return Integer.parseInt(strNumber.trim(), iRadix);
		} catch (Exception ex) {
			return defInt;
		}
	}// end-stringToInt

	/**
	 * Converts a management member name to an identifier by replacing spaces,
	 * '#' and '@' with '_' and '.' with '-'.
	 */
	public static String mgmtNameToMgmtId(String mmName) {
		String mmId = mmName.replace(' ', '_');
		mmId = mmId.replace('#', '_');
		mmId = mmId.replace('@', '_');
		mmId = mmId.replace('.', '-');
		final String weirdo = "";
		if (mmId.startsWith(weirdo)) {
			return mmId;
		} else {
			return weirdo + mmId;
		}

	}

	/**
	 * Converts a string to a long integer with default error value.
	 *
	 * @param strNumber
	 *            String to parse
	 * @param defLong
	 *            Value when fails to parse
	 * @return A long integer value
	 */
	public static long stringToLong(String strNumber, long defLong) {
		try {
			return Long.parseLong(strNumber.trim());
		} catch (Exception ex) {
			return defLong;
		}
	}// end-stringToLong

	/**
	 * Converts a byte array to an object, falling back to a string of the
	 * bytes.
	 *
	 * @param byteData
	 *            Bytes of an object to convert
	 * @return The deserialized object, or the bytes as a string
	 */
	public static Object byteArrayToObject(byte[] byteData) {
		try {
			return ObjectUtil.byteArrayToObject(byteData);
		} catch (Throwable ex) {
			try {
				// Falls back to decoding the raw bytes with the platform default charset.
				return new String(byteData);
			} catch (Throwable ts) {
				return "Converter.byteArrayToObject() - ex: " + stackTraceToString(ts, 800);
			}
		}
	}

	/**
	 * Converts an object to a byte array data.
	 *
	 * @param objData
	 *            Object to convert.
	 * @return Converted object in a byte array, or null on failure.
	 */
	public static byte[] objectToByteArray(Serializable objData) {
		try {
			return ObjectUtil.objectToByteArray(objData);
		} catch (Exception ex) {
			return null;
		}
	}// end-objectToByteArray

	/**
	 * Convert a string to a string array with a given delimiter.
	 *
	 * @param strLine
	 *            String to convert.
	 * @param sDelimit
	 *            Delimiter as the field separator.
	 * @return Converted string array.
	 */
	public static String[] stringToStringArray(String strLine, String sDelimit) {
		if (strLine == null || strLine.length() < 1)
			return new String[0];

		// stringToVector drops blank items, so "a,,b" gives two entries, not three.
		Vector vec = stringToVector(strLine, sDelimit, false);
		String[] aryName = new String[vec.size()];
		for (int n = 0; n < aryName.length; n++) {
			aryName[n] = vec.get(n).toString();
		}
		return aryName;
	}// end-stringToStringArray

	/**
	 * Converts a byte array to a string of hex values.
	 *
	 * @param bByte
	 *            Byte array to convert.
	 * @param iSize
	 *            Number of bytes as the item count.
	 * @return The bytes as space-separated hex values.
	 */
	public static String bytesToString(byte[] bByte, int iSize) {
		// An iSize beyond the array length is caught and returned as message text, not thrown.
		try {
			String strBytes = "";
			int val;
			for (int n = 0; n < iSize; n++) {
				// Values below 16 get a leading zero so every byte is two hex digits, e.g. 10
				// becomes "0a ". A trailing space follows the last byte.
				val = bByte[n] & 0xFF;
				if (val < 16) {
					strBytes += "0";
				}
				strBytes += Integer.toHexString(val) + " ";
			}

			return strBytes;
		} catch (Exception ex) {
			return "U.byteToString() - ex: " + ex.getMessage();
		}
	}// end-bytesToString

	/**
	 * Converts an object array to a string with a comma as delimiter.
	 *
	 * @param aryObj
	 *            Object array to convert.
	 * @return string separated by commas.
	 */
	public static String objectArrayToString(Object[] aryObj) {
		return objectArrayToString(aryObj, ",");
	}

	/**
	 * Converts an object array to a string with a given delimiter.
	 *
	 * @param aryObj
	 *            Object array to convert.
	 * @param sDelimit
	 *            Delimiter as the field separator.
	 * @return string separated by the given delimiter.
	 */
	public static String objectArrayToString(Object[] aryObj, String sDelimit) {
		StringBuffer sbuf = new StringBuffer();
		if (aryObj != null) {
			for (int n = 0; n < aryObj.length; n++) {
				// Null elements are skipped without adding a delimiter, so {a, null, b} gives
				// "a,b".
				if (aryObj[n] != null) {
					if (sbuf.length() > 0)
						sbuf.append(sDelimit);
					sbuf.append(aryObj[n].toString());
				}
			}
		}
		return sbuf.toString();
	}// end-objectArrayToString

	/**
	 * Converts an object array to a string array.
	 *
	 * @param aryObj
	 *            Object array to convert.
	 * @return string array.
	 */
	public static String[] objectArrayToStringArray(Object[] aryObj) {
		String[] aryStr = new String[aryObj.length];
		for (int n = 0; n < aryObj.length; n++) {
			// Null becomes "" so the result keeps the same length and positions as the input.
			aryStr[n] = aryObj[n] == null ? "" : aryObj[n].toString();
		}
		return aryStr;
	}// end-objectArrayToStringArray

	/**
	 * Converts an object array to a vector.
	 *
	 * @param aryObj
	 *            Object array to convert.
	 * @return A vector of array items.
	 */
	public static Vector<Object> objectArrayToVector(Object[] aryObj) {
		if (aryObj == null)
			return null;

		try {
			Vector<Object> vec = new Vector<Object>();
			for (int n = 0; n < aryObj.length; n++) {
				// Null elements are dropped, so the vector can be shorter than the array and
				// positions can shift.
				if (aryObj[n] != null) {
					vec.add(aryObj[n]);
				}
			}
			return vec;
		} catch (Exception ex) {
			return null;
		}
	}// end-objectArrayToVector

	/**
	 * Converts an boolean array to a vector.
	 *
	 * @param arrBool
	 *            Object array to convert.
	 * @return A vector of array items with converted string.
	 */
	public static Vector<String> boolArrayToVector(boolean[] arrBool) {
		if (arrBool == null)
			return null;

		Vector<String> vec = new Vector<String>();
		for (int n = 0; n < arrBool.length; n++) {
			vec.add(String.valueOf(arrBool[n]));
		}
		return vec;
	}// end-boolArrayToVector

	public static String intArrayToString(int[] intArray) {
		// A null array gives "". Items are separated by ", ", a comma and a space.
		String str = "";
		if (intArray == null)
			return str;

		for (int n = 0; n < intArray.length; n++) {
			if (n > 0)
				str += ", ";
			str += intArray[n];
		}
		return str;
	}// end-intArrayToString

	/**
	 * Converts a string array to a string.
	 *
	 * @param aryStr
	 *            String array to convert.
	 * @param strDelimit
	 *            Delimiter as the field separator.
	 * @return string separated by the given delimiter.
	 */
	public static String stringArrayToString(String[] aryStr, String strDelimit) {
		StringBuffer sbuf = new StringBuffer();
		if (aryStr != null) {
			for (int n = 0; n < aryStr.length; n++) {
				if (aryStr[n] != null) {
					if (sbuf.length() > 0)
						sbuf.append(strDelimit);
					sbuf.append(aryStr[n]);
				}
			}
		}
		return sbuf.toString();
	}// end-stringArrayToString

	/**
	 * Converts a string to a vector with a given delimiter, skipping empty
	 * items.
	 *
	 * @param strLine
	 *            String to convert.
	 * @param sDelimit
	 *            Delimiter as the field separator.
	 * @param hasBraces
	 *            Indicate if there is a brace in the string.
	 * @return Converted string vector with
	 */
	public static Vector<String> stringToVector(String strLine, String sDelimit, boolean hasBraces) {
		return stringToVector(strLine, sDelimit, false, hasBraces);
	}// end-stringToVector

	/**
	 * Converts a string to a vector with a given delimiter.
	 *
	 * @param strLine
	 *            String to convert.
	 * @param sDelimit
	 *            Delimiter as the field separator.
	 * @param bEmptyTerm
	 *            This empty string item should be included in the vector if
	 *            true, otherwise not.
	 * @param hasBraces
	 *            Indicate if there is a brace in the string.
	 * @return Converted string vector.
	 */
	public static Vector<String> stringToVector(String strLine, String sDelimit, boolean bEmptyTerm, boolean hasBraces) {
		try {
			Vector<String> vec = new Vector<String>();

			if (strLine == null || strLine.length() < 1)
				return vec;

			// if(;;;;;;a;;;;b;;;;; ===> NULL, a, b
			// if(;;;;;;a;;;;b;;;;;a;b;; ===> NULL, a, b
			// [abcd; jji] is also converted
			if (hasBraces) {
				// At most one leading '[' and one trailing ']' are removed, each checked on its
				// own.
				if (strLine.startsWith("["))
					strLine = strLine.substring(1);
				if (strLine.endsWith("]"))
					strLine = strLine.substring(0, strLine.length() - 1);
			}

			int pos2 = -1;
			// Skips one leading delimiter so it does not produce an empty first item.
			int pos1 = (strLine.startsWith(sDelimit) ? sDelimit.length() : 0);
			// pos1 is always past any leading delimiter, so indexOf cannot match at 0 here. The
			// loop ends when no further delimiter is found.
			while ((pos2 = strLine.indexOf(sDelimit, pos1)) > 0) {
				// For example, ";;a;;b;" with bEmptyTerm false gives [a, b]; with bEmptyTerm true,
				// the empty items between delimiters are kept.
				String ss = strLine.substring(pos1, pos2);

				// add the string
				if (bEmptyTerm || ss.trim().length() > 0) {
					vec.add(ss);
				}

				pos1 = pos2 + sDelimit.length();
			}
			// last terminator is not a delimiter, append it
			if (strLine.length() > pos1) {
				String ss = strLine.substring(pos1);
				// The trailing item is dropped when blank, even if bEmptyTerm is true.
				if (ss.trim().length() > 0) {
					vec.add(ss);
				}
			}
			return vec;
		} catch (Exception ex) {
			// Any exception, such as a null sDelimit with non-empty text, returns null rather than
			// an empty vector.
			return null;
		}
	}// end-stringToVector

	/**
	 * Maps a result data in hash table to a DataSet.
	 *
	 * @param hashtb
	 *            Result data in hash table object.
	 * @return A DataSet object.
	 */
	public static DataSet mapToDataSet(Map hashtb) {

		DataSet ds = new DataSet();
		Iterator itr = hashtb.keySet().iterator();

		Object name;
		while (itr.hasNext()) {
			name = itr.next();
			// Keys and values are copied one by one through DataSet.put, so any handling DataSet
			// applies on put also applies here.
			ds.put(name, hashtb.get(name));
		}

		return ds;
	}// end-mapToDataSet

	/**
	 * Generates a simple dump of a hash table.
	 * <p>
	 * This utility is useful for debugging. It converts a named name/object
	 * pair into a readable format, as opposed to a name "key" and a data
	 * structure.
	 * </p>
	 *
	 * @param tbl
	 *            Hash table to dump.
	 * @return A readable text format of the hash table.
	 */
	public static String hashtableToString(Map tbl) {
		try {
			StringBuffer sb = new StringBuffer();
			Iterator itr = tbl.keySet().iterator();
			while (itr.hasNext()) {
				// Keys are cast to String. A non-String key aborts the dump and returns the error
				// text instead.
				String key = (String) itr.next();
				sb.append(key + " = " + tbl.get(key) + "\r\n");
			}
			return sb.toString();
		} catch (Exception ex) {
			return "dataSetToString() - ex: " + stackTraceToString(ex, 5000);
		}
	}// end-hashtableToString

	/**
	 * Generate a simple dump of a DataSet.
	 * <p>
	 * This utility is useful for debugging. It converts a named name/object
	 * pair into a readable format, as opposed to a name "key" and a data
	 * structure.
	 * </p>
	 *
	 * @param ds
	 *            DataSet to dump.
	 * @return A readable text format of the data set.
	 */
	public static String dataSetToString(DataSet ds) {
		try {

			Logger logger = Logger.getLogger("Converter");
			StringBuffer sb = new StringBuffer();
			CliFormatter cfm = new CliFormatter(500, 2000000, ds, logger, true);
			String[] currentPage = cfm.getNextPage();
			// Output is collected page by page until getNextPage returns null. Each page line ends
			// with "\n".
			while (currentPage != null) {
				for (int i = 0; i < currentPage.length; i++) {
					sb.append(currentPage[i] + "\n");
				}
				currentPage = cfm.getNextPage();
			}
			return sb.toString();
		} catch (Exception ex) {
			return "dataSetToString() - ex: " + stackTraceToString(ex, 5000);
		}
	}// end-dataSetToString

	/**
	 * Formats a data table to a readable string.
	 * <p>
	 * Using dataSetToString() to format the output
	 * </p>
	 *
	 * @param dt
	 *            Data table to convert.
	 * @return A readable string for the table data.
	 */
	public static String dataTableToString(DataTable dt) {
		if (dt == null)
			return "";

		DataSet ds = new DataSet();
		// Appending "" turns a null table name into the key "null" rather than a null key.
		ds.put(dt.getTableName() + "", dt);

		return dataSetToString(ds);

	}// end-dataTableToString

	/**
	 * Formats a data table to a list of indexes.
	 * <p/>
	 * e.g. [01, 02, 03, 04]
	 *
	 * @param dt
	 *            Data table to convert.
	 * @return Array of row indexes
	 */
	public static Object[] dataTableIndexesToArray(DataTable dt) {
		if (dt == null)
			return null;

		// The array is sized from one call to getRowIndexes and filled from a second call, so both
		// calls must return the same set.
		Object[] rows = new Object[dt.getRowIndexes().size()];

		Iterator itr = dt.getRowIndexes().iterator();
		int count = 0;
		while (itr.hasNext()) {
			rows[count++] = itr.next();
		}

		return rows;

	}// end-dataTableIndexesToArray

	/**
	 * Construct an image in a string from a Throwable.
	 * <p>
	 * Rather than printing a text exception in console, a string presentation
	 * of exception can be used easily for distribution.
	 * </p>
	 *
	 * @param throwable
	 *            Throwable object to represent in a string.
	 * @param maxSize
	 *            Maximum length of the exception in the string.
	 * @return A string representation of the exception or error.
	 */
	public static String stackTraceToString(Throwable throwable, int maxSize) {
		try {
			if (throwable == null)
				return null;

			ByteArrayOutputStream br = new ByteArrayOutputStream();
			PrintStream st = new PrintStream(br);
			throwable.printStackTrace(st);
			String str = br.toString();
			// A maxSize of zero or less means no truncation. A truncated result gains "...", so
			// its length is maxSize + 3.
			if (maxSize > 0 && str.length() > maxSize)
				str = str.substring(0, maxSize) + "...";
			return str;
		} catch (Exception ex) {
			// If printing the trace fails, only the throwable's message is returned.
			return throwable.getMessage();
		}
	}// end-stackTraceToString

	/**
	 * Pushes a short integer into a byte array.
	 *
	 * @param arrByte
	 *            Byte array as the result holder
	 * @param fr
	 *            Start position to push a short integer into byte array
	 * @param value
	 *            Value as an short integer
	 */
	public static void makeInt2Bytes(byte[] arrByte, int fr, short value) {
		// The short is widened to int with its sign, and the 0xFF00 mask removes the sign bits
		// before the shift. For example, -2 (0xFFFE) writes FF FE.
		arrByte[fr] = (byte) ((value & 0xFF00) >> 8);
		arrByte[fr + 1] = (byte) (value);
	}// end-makeInt2Bytes

	/**
	 * Pushes a 4-byte (32-bit) integer into a byte array.
	 *
	 * @param arrByte
	 *            Byte array as the result holder
	 * @param fr
	 *            Start position to push an integer into byte array
	 * @param value
	 *            Value as an integer
	 */
	public static void makeInt4Bytes(byte[] arrByte, int fr, int value) {
		// 0xFF000000 is a negative int and >> is arithmetic. The byte cast keeps only the low 8
		// bits, so the written byte is still correct.
		arrByte[fr] = (byte) ((value & 0xFF000000) >> 24);
		arrByte[fr + 1] = (byte) ((value & 0x00FF0000) >> 16);
		arrByte[fr + 2] = (byte) ((value & 0x0000FF00) >> 8);
		arrByte[fr + 3] = (byte) (value);
	}// end-makeInt4Bytes

	/**
	 * Pushes a 8-byte (64-bit) integer into a byte array.
	 *
	 * @param arrByte
	 *            Byte array as the result holder
	 * @param fr
	 *            Start position to push a long integer into byte array
	 * @param value
	 *            Value as an long integer
	 */
	public static void makeInt8Bytes(byte[] arrByte, int fr, long value) {
		// The same holds for the long masks: each cast keeps the low 8 bits of the shifted value,
		// giving big-endian order.
		arrByte[fr] = (byte) ((value & 0xFF00000000000000L) >> 56);
		arrByte[fr + 1] = (byte) ((value & 0x00FF000000000000L) >> 48);
		arrByte[fr + 2] = (byte) ((value & 0x0000FF0000000000L) >> 40);
		arrByte[fr + 3] = (byte) ((value & 0x000000FF00000000L) >> 32);
		arrByte[fr + 4] = (byte) ((value & 0x00000000FF000000L) >> 24);
		arrByte[fr + 5] = (byte) ((value & 0x0000000000FF0000L) >> 16);
		arrByte[fr + 6] = (byte) ((value & 0x000000000000FF00L) >> 8);
		arrByte[fr + 7] = (byte) (value);
	}// end-makeInt8Bytes

	/**
	 * Pushes a 4-byte (32-bit) IP into a byte array.
	 *
	 * @param byteData
	 *            Byte array as the result holder
	 * @param fr
	 *            Start position to push the IP into byte array
	 * @param strIP
	 *            Value as a string IP address
	 */
	public static void makeIpBytes(byte[] byteData, int fr, String strIP) {
		String[] arrIPstr = Converter.stringToStringArray(strIP, ".");
		// Anything other than exactly four parts writes 0.0.0.0. Empty parts are dropped during
		// splitting, so "1..2.3.4" still counts as four.
		if (arrIPstr.length != 4) {
			for (int n = fr; n < fr + 4; n++) {
				byteData[n] = 0;
			}
		} else {
			// IP is in byte
			for (int n = 0; n < 4; n++) {
				// Each part is cast to byte, so 256 wraps to 0. An unparsable part becomes 0.
				byteData[fr + n] = (byte) Converter.stringToInt(arrIPstr[n], 0);
			}
		}
	}// end-makeIpBytes

	/**
	 * Converts a 4-byte (32-bit) IP in a byte array into a dotted address
	 * representation.
	 * <p/>
	 * Converts 0xC0A8A863 into 192.168.168.99
	 *
	 * @param byteData
	 *            Byte array to read from
	 * @param fr
	 *            Start position of the IP in the byte array
	 * @return Value as a string IP address
	 */
	public static String makeIpString(byte[] byteData, int fr) {
		// IP is in byte
		if (byteData.length < fr + 4)
			return "";

		// Masking keeps octets above 127 positive, so byte 0xC0 prints as 192, not -64. An array
		// shorter than fr + 4 gives "".
		String strIP = "" + (0xFF & byteData[fr]) + "." + (0xFF & byteData[fr + 1]) + "." + (0xFF & byteData[fr + 2])
				+ "." + (0xFF & byteData[fr + 3]);
		return strIP;
	}// end-makeIpString

	/**
	 * Construct a colon-separated MAC string from a byte array, from a
	 * starting position to an ending position (inclusive).
	 *
	 * @param byteData
	 *            Byte array to convert
	 * @param fr
	 *            Start position in the byte array
	 * @param to
	 *            End position in the byte array
	 * @return A string representation of the bytes
	 */
	public static String makeMacString(byte[] byteData, int fr, int to) {
		String strMac = makeHexString(byteData, fr, to);
		String strRet = "";
		// Takes two hex digits per step, with n advanced twice per loop. Bytes 00 1A 2B give
		// "00:1a:2b", and an empty range gives "".
		for (int n = 0; n < strMac.length() - 1; n++) {
			if (n > 0) {
				strRet += ":";
			}
			strRet += strMac.substring(n, n + 2);
			n++;
		}

		return strRet;
	}// end-makeMacString

	/**
	 * Constructs a hex string from a byte array.
	 *
	 * @param byteData
	 *            Byte array to convert
	 * @param fr
	 *            Start position in the byte array
	 * @param to
	 *            End position in the byte array (inclusive)
	 * @return A hex string representation of the bytes
	 */
	public static String makeHexString(byte[] byteData, int fr, int to) {
		try {
			String strHex = "";
			int val = 0;
			// to is inclusive, so fr=0, to=1 reads two bytes. An index outside the array is caught
			// and returns "".
			for (int n = fr; n <= to; n++) {
				val = byteData[n] & 0xFF;
				if (val < 16)
					strHex += "0";
				strHex += Integer.toHexString(val);
			}

			return strHex;
		} catch (Exception ex) {
			return "";
		}
	}// end-makeHexString

	/**
	 * Converts one byte to one integer number.
	 *
	 * @param bv
	 *            Byte value to convert
	 * @return Integer value of the byte
	 */
	public static int makeInt1(byte bv) {
		return 0xFF & bv;
	}// end-makeInt1

	/**
	 * Get a short integer from byte array, from a starting position.
	 *
	 * @param arrByte
	 *            Byte array to convert
	 * @param fr
	 *            Start position to pop a short integer from the byte array
	 * @return Integer value of the byte segment
	 */
	public static int makeInt2(byte[] arrByte, int fr) {
		// -9999 is returned when fewer than two bytes remain. Real results are always in 0..65535,
		// so the marker cannot collide with one.
		if (arrByte == null || arrByte.length < (fr + 2))
			return -9999;
		return (((arrByte[fr] & 0xFF) << 8) + ((arrByte[fr + 1] & 0xFF)));
	}// end-makeInt2

	/**
	 * Get a 4-byte (32 bits) integer from byte array, from a starting position.
	 *
	 * @param arrByte
	 *            Byte array to convert
	 * @param fr
	 *            Start position to pop an integer from the byte array
	 * @return Integer value of the byte segment
	 */
	public static int makeInt4(byte[] arrByte, int fr) {
		// -99999999 is returned when fewer than four bytes remain. Valid results span the whole
		// int range, so a real value can equal this marker.
		if (arrByte == null || arrByte.length < (fr + 4))
			return -99999999;
		return (((arrByte[fr] & 0xFF) << 24) + ((arrByte[fr + 1] & 0xFF) << 16) + ((arrByte[fr + 2] & 0xFF) << 8)
				+ (arrByte[fr + 3] & 0xFF));
	}// end-makeInt4

	/**
	 * Get a 8-byte (64 bits) integer from byte array, from a starting position.
	 *
	 * @param arrByte
	 *            Byte array to convert
	 * @param fr
	 *            Start position to pop a long integer from the byte array
	 * @return Long integer value of the byte segment
	 */
	public static long makeLong(byte[] arrByte, int fr) {
		// -999999999999 is returned when fewer than eight bytes remain. Valid results span the
		// whole long range, so a real value can equal this marker.
		if (arrByte == null || arrByte.length < (fr + 8))
			return -999999999999L;
		return (((arrByte[fr] & 0xFFL) << 56) + ((arrByte[fr + 1] & 0xFFL) << 48) + ((arrByte[fr + 2] & 0xFFL) << 40)
				+ ((arrByte[fr + 3] & 0xFFL) << 32) + ((arrByte[fr + 4] & 0xFFL) << 24)
				+ ((arrByte[fr + 5] & 0xFFL) << 16) + ((arrByte[fr + 6] & 0xFFL) << 8) + ((arrByte[fr + 7] & 0xFFL)));
	}// end-makeLong

	/**
	 * Get a integer in a string from a byte array.
	 *
	 * @param arrByte
	 *            Byte array to convert.
	 * @param fr
	 *            Start position to pop an integer from the byte array
	 * @param to
	 *            Stop position.
	 * @return A string represents an integer.
	 */
	public static String makeIntString(byte[] arrByte, int fr, int to) {
		try {
			String str1 = makeHexString(arrByte, fr, to);
			str1 = StringUtil.getLastStrPart(str1, "x");
			// The value of the range fr..to is returned. A parse failure jumps to the catch and
			// returns "".
			return String.valueOf(Long.parseLong(str1, 16));
		} catch (Exception ex) {
			return "";
		}
	}// end-makeIntString

}
