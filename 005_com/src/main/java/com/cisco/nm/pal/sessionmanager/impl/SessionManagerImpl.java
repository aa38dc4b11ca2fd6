package com.cisco.nm.pal.sessionmanager.impl;

import com.cisco.nm.pal.cli.runner.SessionRunner;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.pal.sessionmanager.SessionException;
import com.cisco.nm.pal.sessionmanager.SessionManagerException;
import com.cisco.nm.pal.sessionmanager.client.HeartbeatSessionCallback;
import com.cisco.nm.pal.sessionmanager.client.SessionCallback;
import com.cisco.nm.pal.sessionmanager.client.SessionManager;
import com.cisco.nm.pal.sessionmanager.client.SessionRequest;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;
import com.cisco.nm.run.threadpool.UnboundedThreadPool;
import com.cisco.nm.util.async.TimeoutService;

import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**
 * Keeps live sessions in a concurrent map keyed by the string form of the pool's priority ID.
 * Entries leave the map on FAILED, on CLOSED, or on release.
 */
public class SessionManagerImpl implements SessionManager {

    public static boolean debugEnabled() {
        return logger.isDebugEnabled();
    }

    public final static Logger logger = Logger.getLogger("XDE.sessionmanager");

    private PriorityQueueThreadPool threadPool;
    private UnboundedThreadPool threadPoolSyncTransport;

    private ConcurrentHashMap<String, ManagedSession<?>> managedSessions = new ConcurrentHashMap<String, ManagedSession<?>>();
    private TimeoutService timeoutService;

    private boolean disposed;

    /**
     * Calls the appropriate getter on the passed SessionRunner to wire up
     * the global thread pool that is run by the SessionRunner.  An instance
     * of {@link TimeoutService} is created using that runner's thread pool
     * as its base.
     *
     * @param sessionRunner
     */
    public SessionManagerImpl(SessionRunner sessionRunner) {
        threadPool = sessionRunner.getGlobalThreadPool();
        threadPoolSyncTransport = sessionRunner.getThreadPoolSyncTransport();
        timeoutService = new TimeoutService(threadPool, "SessionManager");

        PALLogger.logger.info("SessionManagerImpl initialized");
    }

    /**
     * Stops the TimeoutService and marks this SessionManager as disposed,
     * so that no new sessions can be requested.
     */
    public void dispose() {
        logger.debug("SessionManagerImpl dispose called");
        if (threadPool != null) {
            timeoutService.stop();
            // Locks the same pool monitor as requestSession, so a request that passed the disposed
            // check before this point is not blocked. Later requests see the flag and are refused.
            synchronized(threadPool) {
                // In case this method is invoked before this disposed flag
                // is used in the requestSession call.
                this.disposed = true;
            }
        }

        PALLogger.logger.info("SessionManagerImpl disposed");
    }

    /**
     * Implemented according to the interface.
     * Also see {@link SessionManager#requestSession(SessionRequest, SessionCallback)}.
     */
    @Override
    public String requestSession(SessionRequest request, SessionCallback sessionCallback) throws SessionManagerException {
    
        PALLogger.logger.info("Event session of type " + request.getType() + " requested, device: " + request.getDeviceID());

        // If this instance of SessionManagerImpl has previously been disposed
        // then it cannot be used to create any new requests.  Bail now with
        // the appropriate exception being thrown.
        synchronized(threadPool) {
            if (disposed) {
                throw new SessionManagerException("Cannot request session, SessionManagerImpl is disposed.");
            }
        }
        
        
        // One number serves as the session ID, its string key and its pool priority, e.g. 42 gives
        // the key "42" and priority 42.
        int sessionIdValue = threadPool.getNextPriorityId();
        final String sessionId = Integer.toString(sessionIdValue);
        
        
        // Construct actual session
        ManagedSession<?> managedSession = ManagedSessionFactory.getInstance().createManagedSession(request);
        managedSession.setSessionId(sessionId);
        managedSession.setSessionNumber(sessionIdValue);
        managedSession.setExecutorService(threadPool);
        managedSession.setTimeoutService(timeoutService);
        managedSession.setThreadPoolSyncTransport(threadPoolSyncTransport);
        
        // Callback on client must be proxied by the SessionManagerImpl, for instance to
        // be able to erase sessions that have FAILED or are CLOSED.
        managedSession.setSessionCallback(new ProxySessionCallback(sessionCallback));
        
        // The session is stored before setup() so the entry exists even if setup runs inline and
        // fails at once.
        managedSessions.put(sessionId, managedSession);
        
        // Runs the setup phase right away, but the callback will be invoked from
        // session manager thread when connected.
        managedSession.setup();

        PALLogger.logger.info("Event session of type " + request.getType() + " set up, session ID: " + sessionId + ",  device: " + request.getDeviceID());
        
        return sessionId;
    }

    /**
     * Every session gets this proxy, so the heartbeat instanceof check in ManagedSession always
     * passes; the real filtering happens here.
     */
    private class ProxySessionCallback implements HeartbeatSessionCallback {
        
        private SessionCallback delegateSessionCallback;
        
        public ProxySessionCallback(SessionCallback delegateSessionCallback) {
            this.delegateSessionCallback = delegateSessionCallback;
        }
        
        /**
         * Implemented according to the interface, just proxies the update and verifies that
         * the session is erased when it has FAILED or is CLOSED.
         */
        @Override
        public void sessionStateChange(String sessionId, SessionState newState, SessionException cause) {
            // Erase session from map when FAILED or CLOSED
            if (newState == SessionState.FAILED || newState == SessionState.CLOSED) {
                // Removing an ID that is already gone is a no-op, so a release racing with FAILED
                // is harmless here.
                managedSessions.remove(sessionId);
            }
            delegateSessionCallback.sessionStateChange(sessionId, newState, cause);
        }

        /**
         * Passes the heartbeat to the delegate, provided the delegate
         * is a heartbeat session callback.  If not then the call is ignored.
         */
        @Override
        public void sessionHeartbeat(String sessionRequestId) {
            if (delegateSessionCallback instanceof HeartbeatSessionCallback) {
                ((HeartbeatSessionCallback) delegateSessionCallback).sessionHeartbeat(sessionRequestId);
            }            
        }
        
    }

    /**
     * Implemented according to the interface, also removes
     * the session from the map.
     *
     * <p>If there is a state change or {@link ManagedSession#heartbeat()} event
     * pending, the listener will still be called for those events.</p>
     *
     * @param sessionRequestId Session ID to release
     *
     * @throws SessionManagerException If no session with given ID was found.
     */
    @Override
    public void releaseSessionRequest(String sessionRequestId) throws SessionManagerException {
        PALLogger.logger.info("Request to release event session, session ID: " + sessionRequestId);
    
        // Remove the session from the list of managed sessions
        // (it is considered released even if the release itself fails).
        ManagedSession<?> managedSession = managedSessions.remove(sessionRequestId);
        // Releasing twice, or after FAILED or CLOSED, throws because the entry is already gone.
        if (managedSession == null) {
            throw new SessionManagerException("No session with id: " + sessionRequestId);
        }

        // Does the work (if successful no state change notification should be sent)
        managedSession.release();

        PALLogger.logger.info("Event session released, session ID: " + sessionRequestId + ", device: " + managedSession.getSessionRequest().getDeviceID());
    }
    
    public PriorityQueueThreadPool getMainThreadPool() {
        return threadPool;
    }
    
    public UnboundedThreadPool getThreadPoolSyncTransport() {
        return this.threadPoolSyncTransport;
    }

}
