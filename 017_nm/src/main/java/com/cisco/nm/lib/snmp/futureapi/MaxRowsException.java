/*
 * Declares an SnmpException subtype whose two constructors pass either nothing or a message
 * straight to the parent.
 */
package com.cisco.nm.lib.snmp.futureapi;

import com.cisco.nm.lib.snmp.lib.SnmpException;

public class MaxRowsException extends SnmpException {
    
    public MaxRowsException() {
        super();
    }
    
    public MaxRowsException(String aString) {
        super(aString);
    }
}
