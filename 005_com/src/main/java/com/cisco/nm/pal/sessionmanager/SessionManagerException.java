package com.cisco.nm.pal.sessionmanager;

/**
 * Thrown when the session manager cannot take or find a session request.
 */
public class SessionManagerException extends Exception {

    private static final long serialVersionUID = 1L;

    public SessionManagerException(String message) {
        super(message);
    }
}
