/*
 * Represents an exception value in a varbind as a singleton. The shared _instance is returned by
 * Instance() and by duplicate(), so every holder gets the same object and callers can compare by
 * identity. It reports a length of zero and hasVbException() true. Decoding only calls
 * skipExceptionValue to consume the value from the stream, because the type carries no content to
 * keep.
 */
package com.cisco.nm.lib.snmp.lib;

public final class SnmpEndOfMibView extends com.cisco.nm.lib.snmp.lib.SnmpValue {
    protected static com.cisco.nm.lib.snmp.lib.SnmpEndOfMibView _instance = new com.cisco.nm.lib.snmp.lib.SnmpEndOfMibView();
    public static final Class _Class = com.cisco.nm.lib.snmp.lib.SnmpEndOfMibView.class$("com.cisco.nm.lib.snmp.lib.SnmpEndOfMibView");
    static Class class$com$cisco$nm$lib$snmp$lib$SnmpEndOfMibView;

    protected SnmpEndOfMibView() {
    }

    public static com.cisco.nm.lib.snmp.lib.SnmpEndOfMibView Instance() {
        return _instance;
    }

    public int getType() {
        return -126;
    }

    public String getTypeName() {
        return "EndOfMibView";
    }

    public int getLength() {
        return 0;
    }

    public boolean hasVbException() {
        return true;
    }

    public com.cisco.nm.lib.snmp.lib.SnmpValue duplicate() {
        return Instance();
    }

    public String toString() {
        return getTypeName();
    }

    public void encode(com.cisco.nm.lib.snmp.lib.SnmpOutputStream os) throws com.cisco.nm.lib.snmp.lib.SnmpException {
        throw new com.cisco.nm.lib.snmp.lib.SnmpException("Encoding not supported yet.");
    }

    public void decode(com.cisco.nm.lib.snmp.lib.SnmpInputStream is) throws com.cisco.nm.lib.snmp.lib.SnmpException {
        is.skipExceptionValue();
    }

    /**
     * Looks up a class by name for _Class. A missing class turns the checked
     * ClassNotFoundException into NoClassDefFoundError, so the lookup can run inside a static
     * initializer.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
