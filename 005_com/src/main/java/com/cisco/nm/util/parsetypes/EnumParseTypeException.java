package com.cisco.nm.util.parsetypes;

/**
 * Exception to signal errors occurring while loading an enum parse type.  
 */
@SuppressWarnings("serial")
public class EnumParseTypeException extends Exception {
    /**
     * Creates an enum parse type exception with the specified detail message.
     * @param message the detail message.
     */
    public EnumParseTypeException(String message) {
        // Used for load failures such as a missing resource, and caught and stored by
        // EnumParseType.load.
        super(message);
    }

    public EnumParseTypeException(String message, Throwable cause) {
        super(message, cause);
    }
}
