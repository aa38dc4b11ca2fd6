package com.cisco.nm.lib.snmp.lib;

import java.math.BigInteger;

/**
 * This is the class used for accessing the Input data stream. It holds
 * a copy of BER encoded data and provides the methods to decode it.
 */
public final class SnmpInputStream implements SnmpIOStream, SnmpDataTypeEnums {

    /**
     * @exclude
     */
    public final static Class _Class = loadClass("com.cisco.nm.lib.snmp.lib.SnmpInputStream");

    /**
     * The buffer holding the data of the stream.
     */
    private byte buf[];

    /**
     * Holds the current position in the stream.
     */
    private int pos;

    /**
     * The Length of the buffer. This is the number of bytes
     * we can access in the buf[] array.
     */
    int _len;

    /**
     * Holds valid data flag
     */
    private boolean _hasValidData = false;

    /**
     * The temporary buffer used in Objectid parsing.
     */
    int tmpoid[] = null;

    /**
     * This is a constant used in parsing the Objectid. This denotes that more
     * bytes follow in the sub-identifier.
     * @exclude
     */
    public static final byte OBJID_MORE      = -128;

    /**
     * This is a constant used in parsing the Objectid. This denotes that only
     * the lower 7 bits are used.
     * @exclude
     */
    public static final byte OBJID_DATA      = 127;

    /**
     * Constant used internally for defining multiplicant for shifting the
     * sub-identifiers.
     * @exclude
     */
    public static final int OBJID_MULT      = 128;

    /**
     * This is a constant used in parsing the Objectid. This denotes the number
     * of shifts to be made to build the sub-identifier.
     * @exclude
     */
    public static final int OBJID_SHIFT     = 7;

    /**
     * This is a constant used in parsing the Objectid. This specifies the
     * maximum number of sub-identifiers of an Objectid.
     * @exclude
     */
    public static final int MAX_OID_LEN     = 128;

    /**
     * This is a constant used in parsing the Objectid. This specifies the
     * maximum value allowed for a sub-identifier.
     * @exclude
     */
    public static final int MAX_SUBID    =  2147483647;

    /**
     * Creates a SnmpInputStream object with a supplied buffer. The
     * byte array passed to this constructor is copied for reading.
     * Consequently the original array can be discarded when this
     * method is called.
     *
     * @param  data The byte array of data to use for reading.
     * @param  length Length of the data in the array.
     */
    public SnmpInputStream(byte[] data, int length) {
        copyData(data, length);
    }

    /**
     * This is not a constructor. This method may be used to copy a buffer
     * into the object from which data can be read. It acts just like the
     * constructor.
     *
     * @param  data The byte array of data to use for reading.
     * @param  length Length of the data in the array.
     */
    public void copyData(byte[] data, int length) {
        buf = SnmpMain.getBufferManager().getBuffer(length);
        java.lang.System.arraycopy(data, 0, buf, 0, length);
        pos = 0;
        _len = length;
        _hasValidData = true;
    }

    /**
     * Recycles the buffer.
     * @exclude
     */
    public void recycle() {
        SnmpMain.getBufferManager().recycle(buf);
    }

    /**
     * Reset the Input stream.
     */
    final public void reset() {
        pos = 0;
        _hasValidData = false;
    }

    /**
     * Indicates if this stream has valid data.
     */
    public boolean hasData() {
        return _hasValidData;
    }

    /**
     * @exclude
     */
    public void destroy() {
    }

    /**
     * Peek's to get the next byte from the current position. This is not
     * different from the read() method except that in this case,
     * the position is not incremented.
     *
     * @return The next byte in the buffer at the current position.
     */
    public byte poke() throws java.lang.ArrayIndexOutOfBoundsException {
        if (pos < _len) {
              return buf[pos];
        } else {
              throw new java.lang.ArrayIndexOutOfBoundsException("Data out of bound exception");
        }
    }

    /**
     * Returns the next byte from the buffer.
     *
     * @return The byte at the current position.
     */
    public byte read() throws java.lang.ArrayIndexOutOfBoundsException {
        if (pos < _len) {
              return buf[pos++];
        } else {
            throw new java.lang.ArrayIndexOutOfBoundsException("Data out of bound exception");
        }
    }

    /**
     * @exclude
     */
    final public byte[] getBuffer() {
        return buf;
    }

    /**
     * @exclude
     */
    final public int getBufferLen() {
        return _len;
    }

    /**
     * @exclude
     */
    final public void setCurrPosition(int pos) {
        this.pos = pos;
    }

    /**
     * @exclude
     */
    final public int getCurrPosition() {
        return pos;
    }

    /**
     * @exclude
     */
    final public int getBytesLeft() {
        return _len - pos;
    }

    /**
     * @exclude
     */
    public void skipExceptionValue() {
        pos = pos + 2;
    }

    /**
     * This is a utility method used by the decoder classes in decoding
     * the BER encoded data.
     * @exclude
     */

    final public byte asnParseType() throws SnmpException {
       byte b = read();
       if (b == (byte)0x1f) {
           throw new SnmpException("Extended Id not supported");
       }
       return b;
    }

    /**
     * This is a utility method used by the decoder classes in decoding
     * the BER encoded data.
     * @exclude
     */
    final public int asnParseLength() throws SnmpException {
       byte b = read();
       short len;

       if (!((b & 0x80) != 0))  //  short form
       {
           return (int) (b);
       } else  //  long form
       {
           len = (short) (b & 0x007f);
           if ((len == 0) || (len > 4)) {
               throw new SnmpException("Indefinite datalength " +
                                       "not supported.");
           }
           // Get the value of length
           int length = 0;
           while (len-- > 0) {
              length = (length << 8) | (((int) read()) & 0xff);
           }
           return length;
       }
    }

    /**
     * This method is a special method to parse the sequence.
     * This utility method is used to parse starting sequence only.
     */
    public int asnParseSequence() throws SnmpException {
        byte type;
        int  len;

        type = asnParseType();
        if (type != (byte) 48) { // constructed SEQUENCE
            throw new SnmpException("Invalid sequence constructor");
        }
        len = asnParseLength();

        return len;
    }

    /**
     * Parses the buffer for an integer value. This method is used by the
     * decoder classes in decoding the BER encoded data.
     *
     * @return The next integer in the buffer.
     */
    public int asnParseInteger() throws SnmpException {
       int len;
       int value = 0;
       byte type;

       type = asnParseType();
       if (type != ASN_INTEGER) {
           throw new SnmpException("Tag is not of integer type.");
       }
       len = asnParseLength();
       if (len > 4) {
           throw new SnmpException("Integer data more than 4 bytes long.");
       }

       // For negative numbers, we start with  all 1's
       if ((len > 0) && ((((int) poke()) & 0x80) != 0)) {
            value = -1;
        }
       while (len-- > 0) {
           value = (value << 8) + (0xff & ((int)read()));
       }
       return value;
    }

    /**
     * Parses the buffer for a unsigned integer value. This method is used
     * by the decoder classes in decoding the BER encoded data.
     *
     * <p>This method can be used to parse unsigned integer, unsigned counter
     * and unsigned gauge values.
     *
     * @return The next unsignd integer in the buffer.
     */
    public long asnParseUnsignedInteger()
       throws SnmpException {
       int len;
       long value = 0;
       byte type;

       type = asnParseType();
       len = asnParseLength();
       if ((len > 5) || ((len == 5) && (poke() != 0)))  {
           throw new SnmpException("Unsigned data more than 4 bytes long.");
       }

       // For negative numbers, we start with all 1's
       if ((((int) poke()) & 0xffffff80) > 0)
            value = -1;
       while (len-- > 0) {
           value = ((value << 8) + (0xff & ((int)read())));
       }
       return value;
    }

    /**
     * Parses the buffer for an unsigned 64 bit counter value. This method
     * is used by the decoder classes in decoding the BER encoded data.
     *
     * @return The next unsigned 64 bit value in the buffer.
     */
    public BigInteger asnParseCounter64()
       throws SnmpException {
        int len;
        byte type;

        type = asnParseType();
        len = asnParseLength();
        if (len > 9) {
            throw new SnmpException("Unsigned 64bit data more than 9 bytes long.");
        }
        byte sarr[] = new byte[len];
        for (int i = 0; i < len; i++) {
            sarr[i] = (byte)(read() & 0xff);
        }
        return new BigInteger(1, sarr);
    }

    /**
     * This is a utility method used by the decoder classes in decoding
     * the BER encoded data. It is used by the decoder classes
     * to decode objectid values. The return value is rather of the form
     * <BR>
     * <CODE> oidValue[x]= A;
     * <BR>oidDottedString = " " + A + oidDottedString;
     * </CODE>
     */

    public int [] asnParseObjectId() throws SnmpException {
        byte type;
        int length;
        byte c;
        int dataend;
        long value;
        int pos = 0;
        int dpos = 0;

        if (tmpoid == null)
            tmpoid = new int[MAX_OID_LEN];

       // Read the type
        type = asnParseType();
        if (type != (byte) 6) { // OBJECT IDENTIFIER
           throw new SnmpException("Incorrect type while parsing Objectid.");
        }

        // Read the length
        length = asnParseLength();

        // This is for the OBJECTID
        if (length == 0)
        {
            tmpoid[1] = tmpoid[0] = 0;
        }
        dpos++;
        //  Now loop to get all of the sub-identifiers
        while (length > 0) {
            value = 0;
            do {
                c = poke();
                value <<= OBJID_SHIFT;
                value += (((int)c) & OBJID_DATA);
                length--;
            } while (((read() & ~OBJID_DATA) != 0) && (value <= MAX_SUBID)); // high bit set: more bytes follow
            if (value > MAX_SUBID) {
                throw new SnmpException("Subidentifier is too long");
            }

            if (dpos >= MAX_OID_LEN) {
                throw new SnmpException("Objectid has too many sub-identifiers");
            }

            // Save the sub-id
            tmpoid[dpos++] = (int) value;
        }

        dataend = tmpoid[1];

        // now calculate the first two sub-id's
        if (dataend == 43) {
            tmpoid[0] = 1;
            tmpoid[1] = 3;
        }
        else {
            tmpoid[1] = dataend % 40;
            tmpoid[0] = (dataend - tmpoid[1]) / 40;
        }

        int v[] = new int[dpos];
        java.lang.System.arraycopy(tmpoid, 0, v, 0, dpos);
        return v;
    }

    /**
     * Parses an Objectid into the given SnmpOid, or into a new SnmpOid
     * if none is given.
     */
    public SnmpOid asnParseObjectId(SnmpOid toid) throws SnmpException {
        byte type;
        int length;
        byte c;
        int dataend;
        long value;
        int pos = 0;
        int dpos = 0;

        if (tmpoid == null)
            tmpoid = new int[MAX_OID_LEN];

       // Read the type
        type = asnParseType();
        if (type != (byte) 6) { // OBJECT IDENTIFIER
           throw new SnmpException("Incorrect type while parsing Objectid.");
        }

        // Read the length
        length = asnParseLength();

        // This is for the OBJECTID
        if (length == 0)
        {
            tmpoid[1] = tmpoid[0] = 0;
        }
        dpos++;
        //  Now loop to get all of the sub-identifiers
        while (length > 0) {
            value = 0;
            do {
                c = poke();
                value <<= OBJID_SHIFT;
                value += (((int)c) & OBJID_DATA);
                length--;
            } while (((read() & ~OBJID_DATA) != 0) && (value <= MAX_SUBID)); // high bit set: more bytes follow
            if (value > MAX_SUBID) {
                throw new SnmpException("Subidentifier is too long");
            }

            if (dpos >= MAX_OID_LEN) {
                throw new SnmpException("Objectid has too many sub-identifiers");
            }

            // Save the sub-id
            tmpoid[dpos++] = (int) value;
        }

        dataend = tmpoid[1];

        // now calculate the first two sub-id's
        if (dataend == 43) {
                tmpoid[0] = 1;
                tmpoid[1] = 3;
        }
        else {
                tmpoid[1] = dataend % 40;
                tmpoid[0] = (dataend - tmpoid[1]) / 40;
        }

        if (toid != null) {
            toid.setLength(0);
            toid.setOidDots(tmpoid, dpos, true);
        }
        else {
            toid = new SnmpOid(tmpoid, dpos);
        }

        return toid;
    }

    /**
     * This is a utility method used by the decoder classes in decoding
     * the BER encoded data. Parses the buffer for a IpAddress value.
     *
     * @return The next ipaddress in the buffer.
     */
    public byte[] asnParseAddress() throws SnmpException {
        byte type;
        int len;

        type = asnParseType();
        len = asnParseLength();
        if (len > _len - pos) {
            throw new SnmpException("Address length exceeds available data.");
        }
        byte []addr = new byte[len];
        java.lang.System.arraycopy(buf, pos, addr, 0, len);
        pos = pos + len;

        return addr;
    }

    /**
     * This is a utility method used by the decoder classes in decoding
     * the BER encoded data. Parses the buffer for an octet string value.
     *
     * @return The next string in the buffer.
     */
    public byte[] asnParseString() throws SnmpException {
        int len;

        byte type = asnParseType();

        if (type != ASN_OCTET_STR) {
            throw new SnmpException("Incorrect type while parsing Octet.");
        }
        len = asnParseLength();
        if ((len < 0) || (len > _len - pos)) {
            throw new SnmpException("Octet string length exceeds available data.");
        }
        byte []str = new byte[len];
        java.lang.System.arraycopy(buf, pos, str, 0, len);
        pos = pos + len;
        return str;
    }

    /**
     * Returns all the bytes in the stream starting from a given position.
     *
     * @param   sb A StringBuffer object used to return the bytes in the stream.
     * @param   start   The position at which bytes are returned.
     *
     * @return  A StringBuffer object containing all the bytes from the
     *          starting position.
     */
    public StringBuffer dumpBuffer(StringBuffer sb, int start) {
        return SnmpDebug.dumpHexBuffer(sb, buf, start, this.getBufferLen()-start);
    }

    /**
     * @exclude
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
