/*
 * Reads and writes big-endian integers of 1, 2, 4, 6 and 8 bytes at an offset in a byte array,
 * most significant byte first. Readers mask each byte with 0xff so its sign bit does not spread,
 * and writers keep only the low bits of each shifted value. No bounds are checked, so an offset
 * too near the end throws ArrayIndexOutOfBoundsException.
 */
package com.cisco.nm.dcm.cs.platform.util;

/**
 * Utility class for byte arrays
 *
 */
public class ByteArrayUtils {

	public static int read8(byte[] b, int offset) {
		int x = b[offset] & 0xff;
		return x;
	}

	public static int read16(byte[] b, int offset) {
		int x = ((b[offset] & 0xff) << 8) | (b[offset + 1] & 0xff);
		return x;
	}

	/**
	 * The first byte lands in bits 24 to 31, so a first byte of 0x80 or more gives a negative int;
	 * FF FF FF FF returns -1.
	 */
	public static int read32(byte[] b, int offset) {
		int x = (b[offset] & 0xff) << 24;
		x |= (b[offset + 1] & 0xff) << 16;
		x |= (b[offset + 2] & 0xff) << 8;
		x |= (b[offset + 3] & 0xff);
		return x;
	}

	/**
	 * Built in a long, so the result stays in 0 to 2^48-1; 00 00 00 00 01 00 gives 256.
	 */
	public static long read48(byte[] b, int offset) {
		long x = (long) (b[offset] & 0xff);
		x <<= 8;
		x |= (long) (b[offset + 1] & 0xff);
		x <<= 8;
		x |= (long) (b[offset + 2] & 0xff);
		x <<= 8;
		x |= (long) (b[offset + 3] & 0xff);
		x <<= 8;
		x |= (long) (b[offset + 4] & 0xff);
		x <<= 8;
		x |= (long) (b[offset + 5] & 0xff);
		return x;
	}

	public static long read64(byte[] b, int offset) {
		long x = (long) (b[offset] & 0xff);
		x <<= 8;
		x |= (long) (b[offset + 1] & 0xff);
		x <<= 8;
		x |= (long) (b[offset + 2] & 0xff);
		x <<= 8;
		x |= (long) (b[offset + 3] & 0xff);
		x <<= 8;
		x |= (long) (b[offset + 4] & 0xff);
		x <<= 8;
		x |= (long) (b[offset + 5] & 0xff);
		x <<= 8;
		x |= (long) (b[offset + 6] & 0xff);
		x <<= 8;
		x |= (long) (b[offset + 7] & 0xff);
		return x;
	}

	/**
	 * The cast keeps the low 8 bits, so 300 is stored as 44.
	 */
	public static void write8(int value, byte[] b, int offset) {
		b[offset] = (byte) value;
	}

	public static void write16(int value, byte[] b, int offset) {
		b[offset] = (byte) (value >> 8);
		b[offset + 1] = (byte) value;
	}

	public static void write32(int value, byte[] b, int offset) {
		b[offset] = (byte) (value >> 24);
		b[offset + 1] = (byte) (value >> 16);
		b[offset + 2] = (byte) (value >> 8);
		b[offset + 3] = (byte) value;
	}

	/**
	 * Bits above 48 are dropped, so read48 returns the value only when it fits in 48 unsigned
	 * bits.
	 */
	public static void write48(long value, byte[] b, int offset) {
		b[offset] = (byte) (value >> 40);
		b[offset + 1] = (byte) (value >> 32);
		b[offset + 2] = (byte) (value >> 24);
		b[offset + 3] = (byte) (value >> 16);
		b[offset + 4] = (byte) (value >> 8);
		b[offset + 5] = (byte) (value);
	}

	public static void write64(long value, byte[] b, int offset) {
		b[offset] = (byte) (value >> 56);
		b[offset + 1] = (byte) (value >> 48);
		b[offset + 2] = (byte) (value >> 40);
		b[offset + 3] = (byte) (value >> 32);
		b[offset + 4] = (byte) (value >> 24);
		b[offset + 5] = (byte) (value >> 16);
		b[offset + 6] = (byte) (value >> 8);
		b[offset + 7] = (byte) (value);
	}

}
