/*
 * Checked exception for failures in the document FSM code, offering the standard message and cause
 * constructors.
 */
package com.cisco.nm.pal.docfsm;

public class DocFSMException extends Exception {

    public DocFSMException() {
        super();
    }

    public DocFSMException(String message, Throwable cause) {
        super(message, cause);
    }

    public DocFSMException(String message) {
        super(message);
    }

    public DocFSMException(Throwable cause) {
        super(cause);
    }

}
