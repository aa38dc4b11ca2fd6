package com.cisco.nm.pal.snmp.mibdata;

/**
 * Exception signaling an error occurred while attempting to
 * work with the MIB Data Provider Module.
 * 
 */
public class MibDataProviderException extends Exception {
    
    /**
     * Fixed serial version, so serialized instances stay compatible while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = 972862713480767634L;

    public MibDataProviderException(String message, Throwable cause) {
        super(message, cause);
    }

    public MibDataProviderException(String message) {
        super(message);
    }


}
