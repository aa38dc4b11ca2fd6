package com.cisco.nm.lib.snmp.lib;

/**
 *  The exception class thrown on Index specific errors.
 */
public class SnmpIndexException extends SnmpException {
    /**
     * @exclude
     */
    public final static Class _Class = loadClass("com.cisco.nm.lib.snmp.lib.SnmpIndexException");

    /**
     * Constructs a SnmpIndexException exception
     */
    public SnmpIndexException() {
        this("");
    }

    /**
     * Constructs a SnmpIndexException exception with the specified
     * detail message.
     *
     * @param   msg   the detail message ( a String ).
     */
    public SnmpIndexException(String msg) {
        super(msg, 173);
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
