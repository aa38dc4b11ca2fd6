package com.cisco.nm.lib.snmp.lib;

/**
 * Snmp Null value representation.
 **/
public final
        class SnmpNullValue extends SnmpValue {
    /**
     * One shared instance; duplicate returns it rather than a copy.
     */
    private static SnmpNullValue _instance;

    static {
        _instance = new SnmpNullValue();
    }

    protected SnmpNullValue() {
    }

    public static SnmpNullValue Instance() {
        return _instance;
    }

    public int getType() {
        return 5;
    }

    public String getTypeName() {
        return "NULL";
    }

    public int getLength() {
        return 0;
    }

    public boolean hasVbException() {
        // NULL is reported as a varbind exception, the same as NoSuchObject and NoSuchInstance.
        return true;
    }

    public SnmpValue duplicate() {
        return Instance();
    }

    public String toString() {
        return getTypeName();
    }

    /**
     * Construct BER encoding of the value on this stream.
     *
     * @param stream ouput stream to write encoding.
     * @exception SnmpException if ASN.1 encoding error occurs.
     **/
    public void encode(SnmpOutputStream stream) throws SnmpException {
        // Unlike the exception values, NULL can be encoded: tag 5 with zero content length.
        stream.asnBuildHeader((byte) 5, 0);
    }

    public void decode(SnmpInputStream istrm) throws SnmpException {
        istrm.skipExceptionValue();
    }
}
