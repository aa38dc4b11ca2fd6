package com.cisco.nm.pal.sessionmanager.impl;

import com.cisco.nm.credential.CredentialStore;
import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.pal.cli.session.CliSessionDescription;
import com.cisco.nm.pal.cli.transport.CliTransportThreadServices;
import com.cisco.nm.pal.handler.HandlerInventory;
import com.cisco.nm.pal.inventory.InventoryProvider;
import com.cisco.nm.pal.inventory.InventoryProviderException;
import com.cisco.nm.pal.inventory.InventoryProviderFactory;
import com.cisco.nm.pal.inventory.defaults.InventoryDefaultsProvider;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.pal.sessionmanager.SessionException;
import com.cisco.nm.pal.sessionmanager.SessionException.SessionErrorCode;
import com.cisco.nm.pal.sessionmanager.client.HeartbeatSessionCallback;
import com.cisco.nm.pal.sessionmanager.client.SessionCallback;
import com.cisco.nm.pal.sessionmanager.client.SessionCallback.SessionState;
import com.cisco.nm.pal.sessionmanager.client.SessionRequest;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;
import com.cisco.nm.run.threadpool.UnboundedThreadPool;
import com.cisco.nm.util.async.TimeoutService;

/**
 * Server-side state of one session. All setup, release, heartbeat and state-change work runs on
 * the shared priority pool, using the session number as its priority. The setters must all be
 * called before setup().
 */
public abstract class ManagedSession<R extends SessionRequest> implements CliTransportThreadServices, CliSessionDescription {

    /**
     * Guarded by this object's monitor; it is read through the synchronized getSessionState().
     */
    private SessionState sessionState = SessionState.REQUESTED;
    private String sessionId;
    private String deviceId;
    private R sessionRequest;
    private SessionCallback sessionCallback;
    private PriorityQueueThreadPool threadPool;
    private UnboundedThreadPool threadPoolSyncTransport;
    private HandlerInventory handlerInventory;
    private TimeoutService timeoutService;
    private boolean closed;
    private int sessionNumber;

    public ManagedSession(R sessionRequest) {
        this.sessionRequest = sessionRequest;
    }
    
    /**
     * Called by the SessionManagerImpl
     * @param sessionId
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    
    /**
     * Sets the callback on this managed session that will notify the client. 
     * @param sessionCallback
     */
    public void setSessionCallback(SessionCallback sessionCallback) {
        this.sessionCallback = sessionCallback;
    }
    
    /**
     * Sets the executor service for generic session related tasks (does not include the CLI transport tasks)
     * @param executorService
     */
    public void setExecutorService(PriorityQueueThreadPool executorService) {
        this.threadPool = executorService;
    }

    /**
     * Begins setting up the session
     */
    public final void setup() {
        
        // Any failure during setup, including runtime errors, turns into a FAILED state change
        // rather than escaping the pool thread.
        PriorityQueueThreadPool.PriorityRunnable task = new PriorityQueueThreadPool.PriorityRunnable() {
            @Override public void run() {
                try {
                    setupInternal();
                    if (SessionManagerImpl.debugEnabled()) {
                        SessionManagerImpl.logger.debug("Connecting session, session ID: " + sessionId + ", device: " + getSessionRequest().getDeviceID());
                    }
                    
                } catch (Throwable failureThrowable) {
                    setFailed(SessionErrorCode.SETUP_ERROR, "Error during transport connect(...):" + failureThrowable.getMessage(), failureThrowable);
                    
                }
            }

            @Override public int getThreadPriority() {
                return sessionNumber;
            }
        };
        
        // When already on a pool thread, the task runs inline instead of being queued behind
        // itself.
        if (threadPool.ownsThread(Thread.currentThread())) {
            task.run();
        } else {
            threadPool.execute(task);
        }
    }
    
    /**
     * This method should be implemented by clients that wish to notify the SessionManager of an high-level tasks initiating
     * the session is starting.  This must be called from the thread-pool's thread by calling {@link ManagedSession#setup()}.
     * This is not expected to be called from the client code.
     * @throws SessionException
     */    
    protected void setupInternal() throws SessionException {
        // Device ID and handler inventory are set only here, on the pool thread; getDeviceId and
        // getHandlerInventory return null before setup runs.
        this.deviceId = sessionRequest.getDeviceID();
        this.handlerInventory = createHandlerInventory(deviceId, sessionRequest.getInventoryOverrides());
    }

    protected String getDeviceId() {
        return this.deviceId;
    }
    
    /**
     * The SessionRequest instance used to construct this managed session
     * is returned.
     *
     * @return SessionRequest instance originally passed to
     * {@link SessionManager#requestSession(SessionRequest, SessionCallback)}
     */
    public R getSessionRequest() {
        return sessionRequest;
    }
    
    /**
     * Begins releasing the session
     */
    public final void release() {
        
        PriorityQueueThreadPool.PriorityRunnable task = new PriorityQueueThreadPool.PriorityRunnable() {
            @Override public void run() {
                try {
                    releaseInternal();
                } catch (Throwable failureThrowable) {
                    setFailed(SessionErrorCode.UNKNOWN_RELEASE_ERROR, "Error during session release", failureThrowable);
                    
                }
            }

            @Override public int getThreadPriority() {
                return sessionNumber;
            }
        };
        
        if (threadPool.ownsThread(Thread.currentThread())) {
            task.run();
        } else {
            threadPool.execute(task);
        }
    }
    
    protected abstract void releaseInternal();
    
    /**
     * Calls the callback on the client to notify that the session has failed.
     * @param errorCode
     * @param messagePrefix
     * @param failureThrowable
     */
    protected void setFailed(SessionErrorCode errorCode, String messagePrefix, Throwable failureThrowable) {
        // A SessionException is passed on unchanged, so its own error code wins over errorCode and
        // messagePrefix is not applied. Other throwables are wrapped, e.g. prefix "X" and message
        // "y" become "X: y".
        SessionException sessionException;
        if (failureThrowable instanceof SessionException) {
            sessionException = (SessionException) failureThrowable;
        } else {
            String message = failureThrowable.getMessage();
            if (messagePrefix != null) {
                message = messagePrefix + ": " + message;
            }
            sessionException = new SessionException(errorCode, message, failureThrowable);
        }
        
        sessionException.setSessionId(sessionId);
        sessionException.setSessionRequest(sessionRequest);
        
        PALLogger.logger.info("Event session has FAILED, session ID: " + sessionId + ", device: " + getSessionRequest().getDeviceID() + ", error code: " + errorCode + ", message: " + sessionException.getMessage(), sessionException);
        
        // Reporting FAILED also releases the session; see stateChange.
        this.stateChange(SessionState.FAILED, sessionException);
    }

    /**
     * Calls the callback onto the client if the client wishes to be notified to heart-beat the sessions
     * for which they're responsible.  If the client chooses to attach no HeartBeatSessionCallback to the
     * SessionManager then this call is quietly ignored.
     */
    protected void heartbeat() {
        // A plain SessionCallback gets no heartbeat, and no task is scheduled for it.
        if (sessionCallback instanceof HeartbeatSessionCallback) {
            final HeartbeatSessionCallback heartbeatSessionCallback = (HeartbeatSessionCallback)sessionCallback;
            PriorityQueueThreadPool.PriorityRunnable task = new PriorityQueueThreadPool.PriorityRunnable() {
                @Override public void run() {
                    try {
                        heartbeatInternal(heartbeatSessionCallback);
                    } catch (Throwable failureThrowable) {
                        // Uses the release error code and message, even though this task only runs
                        // heartbeatInternal, which already catches its own failures.
                        setFailed(SessionErrorCode.UNKNOWN_RELEASE_ERROR, "Error during session release", failureThrowable);
                    }
                }

                @Override public int getThreadPriority() {
                    return sessionNumber;
                }
            };

            if (threadPool.ownsThread(Thread.currentThread())) {
                task.run();
            } else {
                threadPool.execute(task);
            }
        }
    }

    /**
     * Invokes the heartbeat callback on the client; if the callback fails, the session is set to FAILED.
     */
    private void heartbeatInternal(HeartbeatSessionCallback heartbeatSessionCallback) {
        try {
            if (SessionManagerImpl.debugEnabled())
                SessionManagerImpl.logger.debug("Session heartbeat, session ID: " + sessionId + ", device: " + getSessionRequest().getDeviceID());

            heartbeatSessionCallback.sessionHeartbeat(sessionId);
            
        } catch (Throwable failureThrowable) {
            setFailed(SessionErrorCode.CALLBACK_ERROR, "Callback to SessionCallback method sessionHeartbeat(...) failed", failureThrowable);
        }        
    }
    
    /**
     * Creates a HandlerInventory for this session to be used by the handlers in this session.
     * @throws SessionException
     */
    private HandlerInventory createHandlerInventory(String deviceId, CredentialValues overrideValues) throws SessionException {
        InventoryProvider inventoryProvider;
        try {
            // A provider lookup failure becomes an INVENTORY_ERROR, so setup reports FAILED with
            // that code.
            inventoryProvider = InventoryProviderFactory.getProvider();
            
        } catch (InventoryProviderException ex) {
            throw new SessionException(SessionErrorCode.INVENTORY_ERROR, "Failed to create InventoryProvider: " + ex.getMessage(), ex);
            
        }
        
        // Wraps the provider so that default values back it.
        inventoryProvider = new InventoryDefaultsProvider(inventoryProvider);
        
        CredentialStore credentialStore = new CredentialStore();
        // Request overrides are registered under this device's ID only.
        credentialStore.setCredentials(deviceId, overrideValues);
        
        return new HandlerInventory(inventoryProvider, credentialStore);
    }

    protected HandlerInventory getHandlerInventory() {
        return handlerInventory;
    }
    
    /**
     * Records the new session state and notifies the session callback, on the thread-pool thread.
     * Once the state is FAILED it no longer changes, and the session is released.
     * 
     * @param newSessionState
     * @param sessionException
     */
    protected void stateChange(final SessionState newSessionState, final SessionException sessionException) {
        
        PriorityQueueThreadPool.PriorityRunnable task = new PriorityQueueThreadPool.PriorityRunnable() {
            @Override public void run() {
                // Only the state test and update are locked; the client callback runs outside the
                // lock so a slow client cannot block getSessionState.
                synchronized (ManagedSession.this) {
                    
                    // Once FAILED arrived, state cannot be changed again. If it is subsequently attempted to
                    // report an error, we log the error and "eat" it.
                    if (sessionState == SessionState.FAILED) {
                        if (sessionException != null) {
                            SessionManagerImpl.logger.warn("Session error occurred after session had already failed," +
                                " session ID: " + sessionId +
                                ", device: " + getSessionRequest().getDeviceID() +
                                ", message: " + sessionException.getMessage(), sessionException);
                        }
                        return;
                    }

                    // State is recorded before the callback runs, so getSessionState can show a
                    // state the client has not been told about yet.
                    sessionState = newSessionState;
                }
                
                try {
                    if (SessionManagerImpl.debugEnabled()) {
                        SessionManagerImpl.logger.debug("Session state change, invoking callback, session ID: " + sessionId + ", device: " + getSessionRequest().getDeviceID() + ", new state: " + newSessionState);
                    }
                    
                    sessionCallback.sessionStateChange(sessionId, newSessionState, sessionException);
                
                } catch (Throwable callbackFailure) {
                    
                    // If reporting FAILED itself fails, the error is only logged; calling
                    // setFailed again would be swallowed by the FAILED check anyway.
                    if (newSessionState == SessionState.FAILED) {
                        // When already in a FAILED state and an error occurs (possibly as a result of trying
                        // to report the error), log the error and continue to release the session.
                        SessionManagerImpl.logger.error("Callback to SessionCallback method sessionStateChange(...) failed: " + callbackFailure.getMessage(), callbackFailure);
                        if (sessionException != null) {
                            SessionManagerImpl.logger.error("Failure occurred while trying to report error: " + sessionException.getMessage(), sessionException);
                        }
                        return;
                    }
                    
                    // A failing callback on a non-FAILED state turns the session FAILED, which
                    // runs one more state-change pass.
                    setFailed(SessionErrorCode.CALLBACK_ERROR, "Callback to SessionCallback method sessionStateChange(...) failed", callbackFailure);
                    
                }
                finally {                    
                    // releaseInternal runs once per FAILED notification, whether or not the client
                    // callback succeeded.
                    if (newSessionState == SessionState.FAILED) {
                        releaseInternal();
                    }
                }
                
            }

            @Override public int getThreadPriority() {
                return sessionNumber;
            }
        };
        
        if (threadPool.ownsThread(Thread.currentThread())) {
            task.run();
            
        } else {
            threadPool.execute(task);
            
        }
    }
    
    /**
     * Returns the previously set state, not the state that is pending.
     */
    public synchronized SessionState getSessionState() {
        return sessionState;
    }

    /**
     * Returns the session ID encoded in a long integer
     */
    @Override
    public long getSessionId() {
        // Works only while the ID is a decimal integer string, which SessionManagerImpl produces.
        // A null or non-numeric ID throws NumberFormatException.
        return Long.parseLong(sessionId);
    }

    @Override
    public TimeoutService getTimeoutService() {
        return timeoutService;
    }

    public void setTimeoutService(TimeoutService timeoutService) {
        this.timeoutService = timeoutService;
    }
    
    protected boolean isClosed() {
        return closed;
    }

    public void setSessionNumber(int sessionNumber) {
        this.sessionNumber = sessionNumber;
    }
    
    protected int getSessionNumber() {
        return sessionNumber;
    }
    
    @Override
    public UnboundedThreadPool getThreadPoolSyncTransport() {
        return threadPoolSyncTransport;
    }

    public void setThreadPoolSyncTransport(UnboundedThreadPool threadPoolSyncTransport) {
        this.threadPoolSyncTransport = threadPoolSyncTransport;
    }

    @Override
    public PriorityQueueThreadPool getGlobalThreadPool() {
        return threadPool;
    }

}
