package com.cisco.nm.dcm.cs.framework.net.tacacs;

/**
 * An error in the exchange with the TACACS+ server.
 */
public class TacacsException extends Exception {
    private static final long serialVersionUID = 1L;

    public TacacsException(String msg) {
        super(msg);
    }
}
