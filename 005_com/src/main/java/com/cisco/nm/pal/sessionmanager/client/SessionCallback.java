package com.cisco.nm.pal.sessionmanager.client;

import com.cisco.nm.pal.sessionmanager.SessionException;

/**
 * Client-side listener for session state changes; one instance may serve many sessions, told apart
 * by the session ID.
 */
public interface SessionCallback {

    /**
     * Sessions start in REQUESTED; once FAILED is reached the managed session ignores any later
     * state change.
     */
    public enum SessionState {
        /** Session requested, waiting for setup complete. */
        REQUESTED,
        
        /** Session setup was completed successfully and session is running. */
        RUNNING,

        /** Session failed with an error. */
        FAILED,

        /** Session was gracefully closed. */
        CLOSED,
    }
    
    /**
     * Called to notify client of a session state change.
     * One possible session state change is an error.
     *
     * @param sessionId ID, from a call of {@link SessionManager#requestSession(SessionRequest, SessionCallback)},
     *      that identifies the session.
     *
     * @param newState New state of the session.
     *      One possible new state is a session failure, SessionState.FAILED, due to an error.
     *
     * @param cause Reason for the failure if {@code newState} is {@link SessionState#FAILED}, otherwise null.
     */
    public void sessionStateChange(String sessionId, SessionState newState, SessionException cause);

}
