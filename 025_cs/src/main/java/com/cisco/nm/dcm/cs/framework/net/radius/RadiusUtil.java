package com.cisco.nm.dcm.cs.framework.net.radius;

/**
 * This class implements a few utility methods used in the other classes of this software.
 */
public class RadiusUtil
{
	/**
	 * This method checks for valid components of a byte array, offset, and length.
	 *
	 * @param b, a byte array.
	 * @param off, the offset of a sub array inside the byte array.
	 * @param len, the length of a sub array inside the byte array.
	 * @return true if the offset and length are valid, false if not.
	 */
	public static boolean validateByteArrayOffsetLength(byte []b, int off, int len)
	{
		// An offset equal to the array length is rejected, so an empty array never validates, even
		// with len 0.
		if (off < 0 || off >= b.length)
			return false;

		// The sum off + len can overflow int for very large len and then pass this check.
		if (len < 0 || off + len > b.length)
			return false;

		return true;
	}
}
