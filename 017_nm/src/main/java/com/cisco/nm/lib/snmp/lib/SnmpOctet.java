package com.cisco.nm.lib.snmp.lib;

/**
 * Used for Constructing Octets of bytes.
 **/

public final
        class SnmpOctet extends SnmpValue {
    static final int type = 4;
    static final String name = "OCTET STRING";

    protected byte octets[];

    /**
     * Constructor to build Octest of Specific length.
     *
     * @param len length of the octet.
     **/
    public SnmpOctet(int len) {
        octets = new byte[len];
    }

    /**
     * Construct Octet string from a Java string.
     *
     * @param str java string to use as octet string.
     **/
    public SnmpOctet(String str) {
        // Uses the platform default charset, and toString decodes the same way.
        octets = str.getBytes();
    }

    /**
     * Copy construct SnmpOctet
     *
     * @param soct octet to copy
     **/
    public SnmpOctet(SnmpOctet soct) {
        // Copies the bytes so that later changes to either object do not affect the other.
        octets = new byte[soct.octets.length];
        System.arraycopy(soct.octets, 0, octets, 0, octets.length);
    }

    /**
     * Construct SnmpOctet from a byte array
     *
     * @param svalue
     **/
    public SnmpOctet(byte svalue[]) {
        // Copies the bytes so that later changes to the caller's array are not seen here.
        octets = new byte[svalue.length];
        System.arraycopy(svalue, 0, octets, 0, svalue.length);
    }

    /**
     * Construct SnmpOctet from int array
     *
     * @param sovalue
     **/
    public SnmpOctet(int sovalue[], int offset, int len) {
        octets = new byte[len];
        // Each int is cut to its low 8 bits. The caller must make sure offset+len lies within
        // sovalue.
        for (int i = 0; i < len; i++)
            octets[i] = (byte) (sovalue[offset++] & 0xff);
    }

    /**
     * Construct Octets by reading string from input stream.
     *
     * @param istrm input stream to read from
     * @throws SnmpException if some parse error.
     */
    public SnmpOctet(SnmpInputStream istrm) throws SnmpException {
        decode(istrm);
    }

    /**
     * @return the type of this object in string form
     **/
    public final String getTypeName() {
        return name;
    }

    /**
     * @return the BER type
     **/
    public final int getType() {
        return type;
    }

    /**
     * @return the length of string
     **/
    public final int getLength() {
        return ((octets != null) ? octets.length : 0);
    }

    /**
     * @return byte array
     **/
    public final byte[] getOctetValue() {
        // Returns the internal array, not a copy.
        return octets;
    }

    public final void setOctetValue(byte svalue[]) {
        // Stores the reference without copying. Passing null makes getLength return 0 and encode
        // throw.
        octets = svalue;
    }

    public final void copyFrom(byte svalue[], int offset, int len) {
        // Allocates only when empty. An existing array must hold at least len bytes, and any bytes
        // beyond len are kept.
        if (octets == null)
            octets = new byte[len];
        System.arraycopy(svalue, offset, octets, 0, len);
    }

    public String toString() {
        // Requires octets to be set; decodes with the platform default charset.
        return (new String(octets));
    }

    public String toHexString() {
        // Capacity of two hex digits per byte.
        StringBuffer buf = new StringBuffer(octets.length * 2);
        return (SnmpDebug.dumpHexBuffer(buf, octets, 0, octets.length).toString());
    }

    /**
     * Clone object of this class.
     **/
    public Object clone() {
        return new SnmpOctet(this);
    }

    public final void decode(SnmpInputStream istrm)
            throws SnmpException {
        octets = istrm.asnParseString();
    }

    public final void encode(SnmpOutputStream ostrm)
            throws SnmpException {
        if (octets == null)
            throw new SnmpException("Value not initialized for encoding.");
        ostrm.asnBuildOctet((byte) getType(), octets);
    }
}
