/*
 * Carries an SNMP error code and error index along with the message. Both default to zero when
 * they are not given, and the two-argument constructor sets the index to zero.
 */
package com.cisco.nm.lib.snmp.lib;

import java.io.Serializable;

public class SnmpException extends java.lang.Exception implements Serializable {

    int _errcode;
    int _errindex;
	
    public SnmpException() {
    }

    public SnmpException(String reason) {
	super(reason);
    }

    public SnmpException (String reason, int errcode, int errindex) {
	super(reason);
	_errcode = errcode;
	_errindex = errindex;
    }

    public SnmpException (String reason, int errcode) {
	this(reason, errcode, 0);
    }

    public int getErrorCode() {
	return _errcode;
    }

    public int getErrorIndex() {
	return _errindex;
    }

    public String errorToString() {
	// Zero is the value left by the constructors that take no code, so it is reported as Unknown
	// Error rather than looked up in SnmpDebug.
	if( _errcode == 0 ) {
	    return "Unknown Error";
	} else {
	return SnmpDebug.snmpErrorToString(_errcode);
    }
    }

    public void setErrorCode( int errcode) {
	_errcode = errcode; 
    }

    public void setErrorIndex( int errindex) {
	_errindex = errindex; 
    } 


    public static final Class _Class = com.cisco.nm.lib.snmp.lib.SnmpException.class$("com.cisco.nm.lib.snmp.lib.SnmpException");
    static Class class$com$cisco$nm$lib$snmp$lib$SnmpException;

    static Class class$(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
