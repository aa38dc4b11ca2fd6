package com.cisco.nm.dcm.wsa.vt;

/**
 * A generic exception thrown in the wsa service. 
 */

public class WSException extends java.lang.Exception {

    /**
     * Empty constructor.
     */
    public WSException() {}


    /**
     * Create a <code>WSException</code> with the provided message.
     *
     * @param msg An error message.
     */
    public WSException(String msg) { super(msg); }

    /**
     * Create a <code>WSException</code> with the provided message and
     * cause.
     *
     * @param msg An error message.
     * @param wrapped the throwable that caused this exception.
     */
    public WSException(String msg, Throwable wrapped) { 
	// Keeps the cause, so the original error and its stack trace stay attached when a lower-level
	// failure is reported through this exception.
	super(msg, wrapped); 
    }


    /**
     * Create a <code>WSException</code> wrapping the provided
     * Throwable.
     *
     * @param wrapped the throwable that caused this exception.
     */
    public WSException(Throwable wrapped) { super(wrapped); }

}
