/*
 * A checked exception for SOCKS protocol errors, built from a message, a cause, or both, each
 * passed straight to Exception.
 */
package com.cisco.nm.pal.cli.transport.socks;

public class SocksProtocolException extends Exception {

    public SocksProtocolException(String message, Throwable cause) {
        super(message, cause);
    }

    public SocksProtocolException(String message) {
        super(message);
    }

    public SocksProtocolException(Throwable cause) {
        super(cause);
    }

}
