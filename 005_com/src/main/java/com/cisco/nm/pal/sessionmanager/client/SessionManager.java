package com.cisco.nm.pal.sessionmanager.client;

import com.cisco.nm.pal.sessionmanager.SessionManagerException;

/**
 * Client entry point for asynchronous session setup and release. Every ID returned by
 * requestSession must be released exactly once, and an ID from a failed call must never be
 * released.
 */
public interface SessionManager {

    /**
     * Asynchronously request a PAL session setup.
     *
     * <p>If the method fails with a SessionManagerException, no session request has been initiated with the server: do not release the session request.</p>
     * <p>If the method succeeds with a sessionRequestId, the caller must always use {@link #releaseSessionRequest(String)}. When the session request is completed (even if it failed), or if the caller chooses to actively disconnect the session request (e.g. after a device removal event).
     * <p>Once the session setup is complete ({@link SessionState#RUNNING}) the caller can use the available PAL APIs (CLI, command handlers, TL1, SNMP, etc).</p>
     *
     * <p>The arguments determine what type of session is returned.</p>
     * <p>There can be many outstanding session requests, all identified by the sessionRequestId.</p>
     *
     * @param request The PAL session request to be set up. This implicitly determines what type of session request is created.
     *
     * @param callback The session callback (see {@link SessionCallback#sessionStateChange(String, SessionCallback.SessionState, SessionException)}. The session callback instance and the session request instance should be chosen carefully as 
     * its lifetime is equal to the lifetime of a session request once ({@link #requestSession(SessionRequest, SessionCallback)}) returns. So a single instance of (lightweight) callback class can handle multiple session requests, and it can distinguish them using the sessionRequestId 
     * (see {@link SessionCallback#sessionStateChange(String, SessionCallback.SessionState, SessionException)}).
     * A single instance of (heavyweight) session request can handle multiple session requests, distinguished using the sessionRequestId (see {@link ManagedSession#getSessionId()}).
     * @return A string identifying the session request. This is the only global identifier for the session request. Use this only for {@link #releaseSessionRequest(String)}. A natural value is the stringification of the PAL session ID,
     * however this should not be an assumption of the implementation.
     *
     * @throws SessionManagerException If the session manager failed to create a new session. The session callback is not called in this case.
     * When this exception is thrown, do not keep the {@code callback} and do not call {@link #releaseSessionRequest(String)}.
     */
    public String requestSession(SessionRequest request, SessionCallback callback) throws SessionManagerException;

    /**
     * Asynchronously release a previously requested session.
     * The session is considered released immediately.
     *
     * @param sessionRequestId session ID returned from the earlier requestSession
     *
     * @throws SessionManagerException If a session with the given ID does not exist, or other session manager error.
     */
    public void releaseSessionRequest(String sessionRequestId) throws SessionManagerException;

}
