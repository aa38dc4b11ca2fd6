/*
 * Checked exception for session handling that carries a SessionErrorCode naming the stage that
 * failed, plus an optional session id and request. Every constructor fixes the code. The id and
 * request start null and are attached later through setters, so callers that read them must allow
 * for null.
 */
package com.cisco.nm.pal.sessionmanager;

import com.cisco.nm.pal.sessionmanager.client.SessionRequest;

public class SessionException extends Exception {

    public static enum SessionErrorCode {
        SETUP_ERROR,
        UNKNOWN_SETUP_ERROR,
        UNKNOWN_RELEASE_ERROR,
        INVENTORY_ERROR,
        TRANSPORT_ERROR,
        CONNECT_ERROR,
        SETUP_SCRIPT_ERROR,
        TEARDOWN_SCRIPT_ERROR,
        DISCONNECT_ERROR,
        CALLBACK_ERROR,
        EVENT_ERROR,
        WRITE_ERROR,
        READ_ERROR,
        KEEPALIVE_ERROR;
    }
    
    private SessionErrorCode code;
    private String sessionId;
    private SessionRequest sessionRequest;

    /**
     * With no message or cause, getMessage returns null, and only the code identifies the failure.
     */
    public SessionException(SessionErrorCode code) {
        this.code = code;
    }

    public SessionException(SessionErrorCode code, String message) {
        super(message);
        this.code = code;
    }
    
    public SessionException(SessionErrorCode code, Throwable cause) {
        super(cause);
        this.code = code;
    }

    public SessionException(SessionErrorCode code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public SessionRequest getSessionRequest() {
        return sessionRequest;
    }

    public void setSessionRequest(SessionRequest sessionRequest) {
        this.sessionRequest = sessionRequest;
    }

    public SessionErrorCode getCode() {
        return code;
    }
}
