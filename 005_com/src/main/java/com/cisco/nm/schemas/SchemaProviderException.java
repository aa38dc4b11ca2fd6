package com.cisco.nm.schemas;

/**
 * Thrown when a schema cannot be found, read or created.
 */
public class SchemaProviderException extends Exception {

    private static final long serialVersionUID = 1L;

    public SchemaProviderException(String message) {
        super(message);
    }

    public SchemaProviderException(String message, Throwable cause) {
        super(message, cause);
    }
}
