package com.cisco.nm.util;

//##################################################################################################

/**
 * Routines for converting between bytes, shorts, longs, and their string representations.
 */
public final class ByteUtil
{
    /**
     * Get a 2-byte unsigned short from an array of bytes at offset ofs.
     */
    public static int get2(byte[] buf, int ofs) {
	// Little-endian: buf[ofs] is the low byte. The 0xff masks stop sign extension; bytes 0x34,
	// 0x12 give 0x1234.
	return (((int)buf[ofs]&0xff))
	    |  (((int)buf[ofs+1]&0xff)<<8);
    }

    /**
     * Get a 4-byte long from an array of bytes at offset ofs.
     */
    public static long get4(byte[] buf, int ofs) {
	// Each byte is widened to long before shifting, so a high byte of 0xFF stays positive. Bytes
	// FF FF FF FF give 4294967295, not -1.
	return (((long)buf[ofs]&0xff))
	    |  (((long)buf[ofs+1]&0xff)<<8)
	    |  (((long)buf[ofs+2]&0xff)<<16)
	    |  (((long)buf[ofs+3]&0xff)<<24);
    }

    /**
     * Set a 2-byte unsigned short.  buf[ofs] should be treated as the LSB.
     */
    public static void set2(byte[] buf, int ofs, int val) {
        buf[ofs]=(byte)(val&0xff);
        // Bits of val above the low 16 are dropped.
        buf[ofs+1]=(byte)((val>>>8)&0xff);
    }

    /**
     * Set a 4-byte unsigned int (stored as a long).  buf[ofs] should be treated as the LSB.
     */
    public static void set4(byte[] buf, int ofs, long val) {
        // Bits of val above the low 32 are dropped.
        buf[ofs]=(byte)(val&0xff);
        buf[ofs+1]=(byte)((val>>>8)&0xff);
        buf[ofs+2]=(byte)((val>>>16)&0xff);
        buf[ofs+3]=(byte)((val>>>24)&0xff);
    }

    /**
     * Convert a 1-byte unsigned value to a 2-digit hex string.
     */
    public static String toHex1(int v) {
	// Only the low 8 bits of v are used, so a signed byte -1 gives "ff".
	return new StringBuffer().append(Integer.toHexString((v>>4)&0xf)).append(Integer.toHexString(v&0xf)).toString();
    }

    /**
     * Convert a 2-byte short to a 4-digit hex string.  The display order is MSB first.
     */
    public static String toHex2(int v) {
	return new StringBuffer().append(toHex1((v>>8)&0xff)).append(toHex1(v&0xff)).toString();
    }

    /**
     * Convert a 4-byte long to an 8-digit hex string.  The display order is MSB first.
     */
    public static String toHex4(long v) {
	return new StringBuffer().append(toHex2((int)((v>>16)&0xffff))).append(toHex2((int)(v&0xffff))).toString();
    }

    /**
     * Convert a buffer of unsigned bytes to a hex string.  buf[0] is displayed first.
     */
    public static String toHex(byte[] buf) {
	// A null buffer gives null, not an empty string.
	return (buf == null) ? null : toHex(buf, 0, buf.length);
    }

    /**
     * Convert off,len bytes in a buffer to a hex string.  buf[off] is displayed first.
     */
    public static String toHex(byte[] buf, int off, int len) {
	StringBuffer sb=new StringBuffer();
	for(int i=0; i<len; i++) {
	    // The signed byte can be passed directly because toHex1 masks each nibble. off+len past
	    // the end throws ArrayIndexOutOfBoundsException.
	    sb.append(toHex1(buf[off+i]));
	}
	return sb.toString();
    }

    /**
     * Print a table of offsets and bytes to stdout
     */
    public static void printBuf(byte[] buf) {
        StringBuffer sb=new StringBuffer();
        for(int ofs=0; ofs<buf.length; ofs++) {
            // Each row holds 16 bytes and starts with its offset as 4 hex digits. Offsets above
            // 0xffff show only their low 16 bits.
            if (ofs%16 == 0) {
                if (ofs>0) {
                    sb.append('\n');
                }
                sb.append(toHex2(ofs));
            }
            // A '-' replaces the space before the ninth byte of each row; for example, row 0 reads
            // "0000 00 01 ... 07-08 ...".
            sb.append((ofs%16)==8 ? '-' : ' ');
            sb.append(toHex1(buf[ofs]));
        }
        System.out.println(sb.toString());
    }
}
