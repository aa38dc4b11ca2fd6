package com.cisco.nm.lib.snmp.lib;

/**
 * <code>SnmpValueException</code> exception is thrown from value class, on
 * behalf of 'SnmpVar'.
 */
public class SnmpValueException extends SnmpException {

    public SnmpValueException() {
        // The no-argument form gives an empty message but still carries error code 171.
        this("");
    }

    public SnmpValueException(String msg) {
        // Every value exception carries error code 171.
        super(msg, 171);
    }
}
