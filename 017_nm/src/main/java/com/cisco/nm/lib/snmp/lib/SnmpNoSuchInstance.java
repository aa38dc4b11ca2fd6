/*
 * Represents the NoSuchInstance varbind exception as one shared object, created in the static
 * initializer and returned by both Instance and duplicate.
 */
package com.cisco.nm.lib.snmp.lib;

/**
 * NoSuchInstance Class.
 */
public final
        class SnmpNoSuchInstance extends SnmpValue {

    protected static SnmpNoSuchInstance _instance;

    static {
        _instance = new SnmpNoSuchInstance();
    }

    protected SnmpNoSuchInstance() {
    }

    public static SnmpNoSuchInstance Instance() {
        return _instance;
    }

    public int getType() {
        return -127;
    }

    public String getTypeName() {
        return "NoSuchInstance";
    }

    public int getLength() {
        return 0;
    }

    /**
     * Marks this value as a varbind exception rather than data.
     */
    public boolean hasVbException() {
        return true;
    }

    /**
     * Returns the shared object instead of a copy, since the value has no state.
     */
    public SnmpValue duplicate() {
        return Instance();
    }

    public String toString() {
        return getTypeName();
    }

    /**
     * Only decoding is supported: decode skips the value in the stream, while encode always
     * throws.
     */
    public void encode(SnmpOutputStream ostrm)
            throws SnmpException {
        throw new SnmpException("Encoding not supported yet.");
    }

    public void decode(SnmpInputStream istrm)
            throws SnmpException {
        istrm.skipExceptionValue();
    }
}
