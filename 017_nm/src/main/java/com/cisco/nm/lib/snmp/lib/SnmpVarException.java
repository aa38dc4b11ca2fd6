package com.cisco.nm.lib.snmp.lib;

/**
 * <code>SnmpVarException</code> exception is thrown from variable class, on
 * behalf of 'SnmpVarbind'.
 */
public class SnmpVarException extends SnmpException {

    public SnmpVarException() {
	// Unlike SnmpValueException, no error code is given here.
	super();
    }

    public SnmpVarException(String msg) {
	super(msg);
    }
}
