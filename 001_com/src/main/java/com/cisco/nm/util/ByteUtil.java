package com.cisco.nm.util;

/**
 * Functions to translate to/from byte arrays (values are stored Little-Endian:
 * low byte first).
 */
public final class ByteUtil {
// ------------------------------------------------------------------------------

  /**
	 * Gets a Little-Endian 16-bit value at given position.
	 * 
	 * @param buf
	 *            byte buffer
	 * @param ofs
	 *            offset in buffer
	 * @return value
	 */
	public static int get2(byte[] buf, int ofs) {
		return (buf[ofs] & 0xff) | ((buf[ofs + 1] & 0xff) << 8);
  }

// ------------------------------------------------------------------------------

	/**
	 * Gets a Little-Endian 32-bit value at given position.
	 * 
	 * @param buf
	 *            byte buffer
	 * @param ofs
	 *            offset in buffer
	 * @return value
	 */
	public static long get4(byte[] buf, int ofs) {
		// Casts to long keep the top byte positive. Bytes ff ff ff ff give 4294967295, not -1.
		return (buf[ofs] & 0xff) | ((buf[ofs + 1] & 0xff) << 8)
				| ((long) (buf[ofs + 2] & 0xff) << 16)
				| ((long) (buf[ofs + 3] & 0xff) << 24);
  }

// ------------------------------------------------------------------------------

	/**
	 * Sets a Little-Endian 16-bit value at given position.
	 * 
	 * @param buf
	 *            byte buffer
	 * @param ofs
	 *            offset in buffer
	 * @param val
	 *            value
	 */
	public static void set2(byte[] buf, int ofs, int val) {
		// Only the low 16 bits of val are stored. Higher bits are dropped.
		buf[ofs] = (byte) (val & 0xff);
		buf[ofs + 1] = (byte) ((val >>> 8) & 0xff);
	}

// ------------------------------------------------------------------------------

	/**
	 * Sets a Little-Endian 32-bit value at given position.
	 * 
	 * @param buf
	 *            byte buffer
	 * @param ofs
	 *            offset in buffer
	 * @param val
	 *            value
	 */
	public static void set4(byte[] buf, int ofs, long val) {
		// Only the low 32 bits of val are stored.
		buf[ofs] = (byte) (val & 0xff);
		buf[ofs + 1] = (byte) ((val >>> 8) & 0xff);
		buf[ofs + 2] = (byte) ((val >>> 16) & 0xff);
		buf[ofs + 3] = (byte) ((val >>> 24) & 0xff);
	}

// ------------------------------------------------------------------------------

	/**
	 * Converts the byte value to a string of 2 hex digits (padded with zeros).
	 * 
	 * @param v
	 *            value
	 * @return result string
	 */
	public static String toHex1(int v) {
		// Masking each nibble makes negative bytes work. (byte)-1 gives "ff".
		return Integer.toHexString((v >> 4) & 0xf)
				+ Integer.toHexString(v & 0xf);
  }

// ------------------------------------------------------------------------------

	/**
	 * Converts a 16-bit value to a string of 4 hex digits (most significant
	 * first).
	 * 
	 * @param v
	 *            value
	 * @return result string
	 */
	public static String toHex2(int v) {
		return toHex1((v >> 8) & 0xff) + toHex1(v & 0xff);
  }

// ------------------------------------------------------------------------------

	/**
	 * Converts a 32-bit value to a string of 8 hex digits (most significant
	 * first).
	 * 
	 * @param v
	 *            value
	 * @return result string
	 */
	public static String toHex4(long v) {
		return toHex2((int) ((v >> 16) & 0xffff)) + toHex2((int) (v & 0xffff));
  }

// ------------------------------------------------------------------------------

	/**
	 * Converts a byte array to hex string.
	 * 
	 * @param buf
	 *            byte array
	 * @return result string
	 */
	public static String toHex(byte[] buf) {
		// A null array gives null rather than an empty string.
		return buf == null ? null : toHex(buf, 0, buf.length);
  }

// ------------------------------------------------------------------------------

	/**
	 * Converts a byte array to hex string.
	 * 
	 * @param buf
	 *            byte array
   * @param off offset in array
   * @param len length of data
	 * @return result string
	 */
	public static String toHex(byte[] buf, int off, int len) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < len; i++) {
			// Each byte is sign-extended here, and toHex1 masks it back to two digits.
			sb.append(toHex1(buf[off + i]));
    }
		return sb.toString();
  }

// ------------------------------------------------------------------------------

	/**
	 * Prints byte array in hexadecimal to stdout.
	 * 
	 * @param buf
	 *            byte array
	 */
	public static void printBuf(byte[] buf) {
		StringBuffer sb = new StringBuffer();
		// Prints 16 bytes per line, each line starting with a 4-digit hex offset. The offset wraps
		// after 0xffff.
		for (int ofs = 0; ofs < buf.length; ofs++) {
			final char c;

			if ((ofs % 16) == 0) {
				if (ofs > 0)
					sb.append('\n');
				sb.append(toHex2(ofs));
      }

			// A '-' in place of the space before the 9th byte splits each line into two halves of
			// 8.
			c = ((ofs % 16) == 8) ? '-' : ' ';
			sb.append(c);
			sb.append(toHex1(buf[ofs]));
    }
		System.out.println(sb.toString());

  }

// ------------------------------------------------------------------------------
}
