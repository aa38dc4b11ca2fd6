package com.cisco.nm.pal.sessionmanager.client;

/**
 * Optional extension of SessionCallback; the session manager checks for it with instanceof and
 * sends heartbeats only to callbacks of this type.
 */
public interface HeartbeatSessionCallback extends SessionCallback {

    /**
     * Invoked as a heartbeat for a session.
     * 
     * @param sessionRequestId the session ID as a String
     */
    public void sessionHeartbeat(String sessionRequestId);
    
}
