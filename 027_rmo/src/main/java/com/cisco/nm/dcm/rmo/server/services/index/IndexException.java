package com.cisco.nm.dcm.rmo.server.services.index;

/**
 * A failure to read or write an index table.
 */
public class IndexException extends Exception {

    public IndexException(String message) {
        super(message);
    }

    public IndexException(String message, Throwable cause) {
        super(message, cause);
    }
}
