/*
 * A ShadobException subtype, so callers can catch this case apart from the other failures.
 */
package com.cisco.nm.xms.xdi.transport.shadob;

public class SoEndOfTableException extends ShadobException {
    
    public SoEndOfTableException() { 
    }
    public SoEndOfTableException(String msg) {
        super(msg);
    }
}
