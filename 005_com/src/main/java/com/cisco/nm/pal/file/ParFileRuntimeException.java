package com.cisco.nm.pal.file;

/**
 * Exception indicating a problem with the processing of a PAL resource file
 *
 */
public class ParFileRuntimeException extends RuntimeException {

    /**
     * Constructs a new exception with null as its detail message.
     */
    public ParFileRuntimeException() {
        // Unchecked, so callers are not required to declare or catch it.
        super();
    }

    /**
     * Constructs a new exception with the specified detail message.
     * 
     * @param message
     *          the detail message. The detail message is saved for later retrieval by the getMessage() method.
     */
    public ParFileRuntimeException(String message) {
        // The message is kept as passed, null included.
        super(message);
    }

    /**
     * Constructs a new exception with the specified cause and a detail message of 
     * (cause == null ? null : cause.toString()) (which typically contains
     * the class and detail message of cause).
     * 
     * @param cause
     *          the cause (which is saved for later retrieval by the getCause() method). (A null value is permitted, and indicates that the cause is nonexistent or unknown.)
     */
    public ParFileRuntimeException(Throwable cause) {
        // Wraps a cause when no additional message is needed.
        super(cause);
    }

    /**
     * Constructs a new exception with the specified detail message and cause.
     * Note that the detail message associated with cause is not automatically
     * incorporated in this exception's detail message.
     * 
     * @param message
     *          the detail message (which is saved for later retrieval by the getMessage() method).
     * @param cause
     *          the cause (which is saved for later retrieval by the getCause() method). (A null value is permitted, and indicates that the cause is nonexistent or unknown.)
     */
    public ParFileRuntimeException(String message, Throwable cause) {
        // Use this form when both a context message and the cause should be kept.
        super(message, cause);
    }
}
