/*
 * Checked exception for the parser engine. Its four constructors pass the message and cause
 * straight to Exception.
 */
package com.cisco.nm.bp.parser.engine.impl;

public class BpException extends Exception {
    public BpException() {
        super();
    }

    public BpException(String message) {
        super(message);
    }

    public BpException(Throwable cause) {
        super(cause);
    }

    public BpException(String message, Throwable cause) {
        super(message, cause);
    }

}
