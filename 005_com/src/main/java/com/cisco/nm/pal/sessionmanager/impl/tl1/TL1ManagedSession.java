/*
 * Runs one TL1 device session as a chain of asynchronous callbacks. setupInternal reads the
 * session and keepalive scripts and the credentials from the handler inventory, then builds the
 * transport and the TL1Communicator and calls connectAsync. Each communicator callback then moves
 * the chain on: connect leads to start, start to the setup phases, and setup success to keepalive
 * scheduling and the RUNNING state; release runs the undo phases, then stop, disconnect and
 * CLOSED. Callback work is run on the global thread pool at the session number's priority. Shared
 * fields are guarded by synchronized(this), and a non-null teardownPhaseListRunner marks that
 * teardown has begun.
 */
package com.cisco.nm.pal.sessionmanager.impl.tl1;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.command.CliRunnerTL1Command;
import com.cisco.nm.pal.cli.session.AbstractSessionPhase;
import com.cisco.nm.pal.cli.session.tl1.TL1CliCredentials;
import com.cisco.nm.pal.cli.session.tl1.TL1ScriptedPhase;
import com.cisco.nm.pal.cli.session.tl1.TL1SessionSpecification;
import com.cisco.nm.pal.cli.session.tl1.interactions.TL1CommandRunner;
import com.cisco.nm.pal.cli.session.tl1.interactions.TL1CommandRunnerCallback;
import com.cisco.nm.pal.cli.session.tl1.interactions.TL1PhaseListRunner;
import com.cisco.nm.pal.cli.session.tl1.interactions.TL1PhaseListRunnerCallback;
import com.cisco.nm.pal.cli.session.tl1.message.TL1AutonomousMessage;
import com.cisco.nm.pal.cli.session.tl1.message.TL1OutputMessage;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorCallback;
import com.cisco.nm.pal.cli.transport.CliTransportProviderAsync;
import com.cisco.nm.pal.cli.transport.CliTransportProviderFactory;
import com.cisco.nm.pal.cli.transport.tl1comm.TL1Communicator;
import com.cisco.nm.pal.cli.transport.tl1comm.TL1CommunicatorAutonomousCallback;
import com.cisco.nm.pal.customhandler.HandlerCliCredentialProvider;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerInventory;
import com.cisco.nm.pal.sessionmanager.SessionException;
import com.cisco.nm.pal.sessionmanager.SessionException.SessionErrorCode;
import com.cisco.nm.pal.sessionmanager.client.SessionCallback.SessionState;
import com.cisco.nm.pal.sessionmanager.client.tl1.TL1AutonomousMessageCallback;
import com.cisco.nm.pal.sessionmanager.client.tl1.TL1SessionRequest;
import com.cisco.nm.pal.sessionmanager.impl.ManagedSession;
import com.cisco.nm.pal.sessionmanager.impl.SessionManagerImpl;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool.PriorityRunnable;
import com.cisco.nm.util.async.PriorityTimeoutServiceCallback;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;

/**
 * Passes itself to the TL1Communicator for three of its constructor's callback parameters and to
 * the setup phase runner as its callback, so the communicator's events and the phase results all
 * land in this one object.
 */
public class TL1ManagedSession extends ManagedSession<TL1SessionRequest>
            implements TL1CommunicatorAutonomousCallback, PriorityTimeoutServiceCallback,
                   CliTransportCommunicatorCallback, TL1PhaseListRunnerCallback
{
    public TL1ManagedSession(TL1SessionRequest sessionRequest)
    {
        super(sessionRequest);
    }
    
    @Override
    protected void setupInternal() throws SessionException {
        // The order matters: initSessionTransport reads credentials, so credentials must be set
        // before it runs, and the communicator needs both the transport and the credentials.
        super.setupInternal();
        HandlerInventory handlerInventory = getHandlerInventory();

        sessionSpecification = initSessionSpecification(getDeviceId(), handlerInventory);
        credentials = (TL1CliCredentials)sessionSpecification.getConnectionCredentials();
        sessionTransport = initSessionTransport();
        
        try {
            tl1Communicator = new TL1Communicator(this, this, this,
                    sessionTransport,
                    credentials);
        } catch (CliException e) {
            throw new SessionException(SessionErrorCode.INVENTORY_ERROR, "Unable to initialize TL1 Communicator: " + e.getMessage(), e);
        }
        // Uses the same session number that every PriorityRunnable here and
        // getTimeoutCallbackThreadPriority return, so all of this session's work shares one
        // priority.
        tl1Communicator.setPriority(getSessionNumber());
        
        try {
            // The interval is read before connectAsync so that it is set before phasesSucceeded
            // can call scheduleKeepalive.
            this.keepaliveInterval = credentials.getKeepaliveInterval();
        } catch (CliException e) {
            throw new SessionException(SessionErrorCode.INVENTORY_ERROR, "Unable to retrieve keepalive interval: "+ e.getMessage(), e);
        }

        // Called last, so the callbacks it triggers only ever see fully initialised fields.
        tl1Communicator.connectAsync();
    }

    /**
     * Returns null when the specification has no keepalive command; a null runner turns off
     * scheduling in scheduleKeepalive and timeout cancellation in releaseInternal.
     */
    private TL1CommandRunner initKeepAliveRunner() {
        CliRunnerTL1Command keepaliveCommand = sessionSpecification.getKeepaliveCommand();
        if (keepaliveCommand != null) {
            return new TL1CommandRunner(tl1Communicator,
                keepaliveCommand,
                keepAliveResultCallback);
        } else {
            return null;
        }
    }

    private CliTransportProviderAsync initSessionTransport() throws SessionException {
        CliTransportProviderAsync transportProvider;
        try {
            // "raw" is passed as the default to getCredentialValue and is used as the transport
            // type when the TL1_TRANSPORT credential is not set.
            String transportType = "raw";
            transportType = credentials.getCredentialValue("TL1_TRANSPORT", transportType);
            transportProvider = CliTransportProviderFactory.instance().getTransportProvider(transportType,
                    credentials.getDeviceId());
        } catch (Exception e) {
            throw new SessionException(SessionErrorCode.TRANSPORT_ERROR, "Error creating session transport: "
                    + e.getMessage(), e);
        }
        return transportProvider;
    }
    
    /**
     * Only one absolute timeout is pending at a time; each successful keepalive schedules the
     * next.
     */
    private void scheduleKeepalive()
    {
    	if (keepaliveRunner != null)
    	{
        	// The interval is in seconds. For example, an interval of 30 at a current time of
        	// 1,000,000 ms gives 1,030,000. The value is kept so releaseInternal can cancel that
        	// exact registration.
        	nextKeepaliveTime = (keepaliveInterval * 1000) + System.currentTimeMillis();
        	getTimeoutService().registerAbsoluteTimeout(this, nextKeepaliveTime);
    	}
    }
    
    @Override
    public void timeout()
    {
    	// Timeout
    	boolean runKeepalive = false;
    	// The check is made under the lock, but the keepalive runs outside it so the lock is not
    	// held while the command starts.
    	synchronized(this)
    	{
    		if (getSessionState().equals(SessionState.RUNNING) &&
    			teardownPhaseListRunner == null)
    		{
    			runKeepalive = true;
    		}
    	}
    	
    	if (runKeepalive)
    	{
    		if (SessionManagerImpl.debugEnabled())
        	{
        		SessionManagerImpl.logger.debug("Running TL1 keepalive, session ID: " + getSessionId() + 
        										", device: " + getSessionRequest().getDeviceID());
        	}
    		keepaliveRunner.startIteration();
    	}
    }
    
    /**
     * Cancels any pending keepalive and detaches the autonomous callback first, so neither can
     * fire while the session is closing down.
     */
    @Override
    protected void releaseInternal() {
    	boolean runTeardown = false;
    	synchronized (this)
    	{
    		if (keepaliveRunner != null && nextKeepaliveTime != null)
    		{
    			// Cancel timeouts
    			getTimeoutService().cancelTimeout(this, nextKeepaliveTime);
    		}
		
    		if (tl1Communicator != null)
    		{
    			tl1Communicator.setAutonomousCallback(null);
    		}
    		// Stop the connection
    		if (teardownPhaseListRunner == null &&
    				tl1Communicator != null &&
    				setupPhaseListRunner != null &&
    				sessionTransport != null &&
    				sessionTransport.isConnected())
    		{
    			// Run the teardown phases
    			teardownPhaseListRunner = new TL1PhaseListRunner(tl1Communicator, credentials, setupPhaseListRunner.getUndoPhases());
    			// When the undo phases succeed the communicator is stopped, which leads on to
    			// stopSuccess and disconnect. When they fail the session fails with
    			// TEARDOWN_SCRIPT_ERROR and stop is never requested.
    			teardownPhaseListRunner.setCallback(new TL1PhaseListRunnerCallback(){
					public void phasesSucceeded() {
						if (tl1Communicator != null)
						{
							tl1Communicator.stopAsync();
						}
					}
					public void phasesFailed(CliException tl1Exception) {
						TL1ManagedSession.super.setFailed(SessionErrorCode.TEARDOWN_SCRIPT_ERROR, "Error during TL1 session teardown", tl1Exception);
					}
    			});
    			// Assigning teardownPhaseListRunner inside the lock also blocks keepalives and
    			// autonomous delivery, which check it. The iteration itself starts after the lock
    			// is released.
    			runTeardown = true;
    		}
    		else if (tl1Communicator != null)
    		{
    			tl1Communicator.stopAsync();
    		}
    	}
    	
    	if (runTeardown)
    	{
    		teardownPhaseListRunner.startIteration();
    	}
    }
    
    /**
     * Both scripts are optional: an absent credential leaves its document null. Errors map to
     * codes: an inventory lookup failure is INVENTORY_ERROR, bad session-script XML is
     * SETUP_SCRIPT_ERROR, and bad keepalive-script XML is KEEPALIVE_ERROR.
     */
    private TL1SessionSpecification initSessionSpecification(String deviceID,
            HandlerInventory handlerInventory) throws SessionException {
        Value tl1SessionScriptValue;
        try {
            tl1SessionScriptValue = handlerInventory.getCredentialValue(deviceID,
                    "TL1_SESSION_SCRIPT");
        } catch (HandlerException he) {
            throw new SessionException(SessionErrorCode.INVENTORY_ERROR, "Error retrieving TL1 session script", he);
        }
        Document tl1SessionScriptDocument = null;
        if (tl1SessionScriptValue != null) {
            try {
                tl1SessionScriptDocument = tl1SessionScriptValue.asXml();
            } catch (TypeException e) {
                throw new SessionException(SessionErrorCode.SETUP_SCRIPT_ERROR, "TL1 session script is not a valid XML document: " + e.getMessage(), e);
            }
        }

        Value tl1KeepaliveScriptValue;
        try {
            tl1KeepaliveScriptValue = handlerInventory.getCredentialValue(deviceID,
                    "TL1_KEEPALIVE_SCRIPT");
        } catch (HandlerException he) {
            throw new SessionException(SessionErrorCode.INVENTORY_ERROR, "Error retrieving TL1 keepalive script", he);
        }
        Document tl1KeepaliveScriptDocument = null;
        if (tl1KeepaliveScriptValue != null) {
            try {
                tl1KeepaliveScriptDocument = tl1KeepaliveScriptValue.asXml();
            } catch (TypeException e) {
                throw new SessionException(SessionErrorCode.KEEPALIVE_ERROR, "TL1 keepalive script is not a valid XML document: " + e.getMessage(), e);
            }
        }

        try {
            TL1SessionSpecification tl1SessionSpecification = new TL1SessionSpecification(deviceID,
                    new HandlerCliCredentialProvider(handlerInventory),
                    tl1SessionScriptDocument, tl1KeepaliveScriptDocument);
            // Called before returning so that credential problems come out here as
            // SETUP_SCRIPT_ERROR, before setupInternal casts the connection credentials.
            tl1SessionSpecification.ensureConnectionCredentials();
            return tl1SessionSpecification;
        } catch (CliException ce) {
            throw new SessionException(SessionErrorCode.SETUP_SCRIPT_ERROR, "Error building TL1 session specification: " + ce.getMessage(), ce);
        }
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.cisco.nm.pal.cli.transport.tl1comm.TL1CommunicatorAutonomousCallback
     * #readAutonomous
     * (com.cisco.nm.pal.cli.session.tl1.message.TL1AutonomousMessage)
     */
    public void readAutonomous(TL1AutonomousMessage autonomousMessage) {
    	
        // Messages are delivered only while the session is RUNNING and teardown has not begun;
        // otherwise they are dropped. The client callback is called outside the lock.
        TL1AutonomousMessageCallback autonomousMessageCallback = null;
        synchronized(this)
        {
	        if(getSessionState().equals(SessionState.RUNNING) &&
	        	teardownPhaseListRunner == null)
	        {
	            TL1SessionRequest sessionRequest = getSessionRequest();
	            autonomousMessageCallback = sessionRequest.getAutonomousMessageCallback();
	        }
        }
        
        if (autonomousMessageCallback != null)
        {
        	try
        	{
            	if(SessionManagerImpl.debugEnabled())
            	{
            		SessionManagerImpl.logger.debug("TL1 autonomous message, invoking callback, session ID: " + getSessionId() + 
            				", device: " + getSessionRequest().getDeviceID() + ", autonomous message: \n" + autonomousMessage.toString());
            	}
        		autonomousMessageCallback.autonomousMessageReceived(getSessionId() + "", autonomousMessage);
        	}
        	catch(Throwable th)
        	{
        		setFailed(SessionErrorCode.CALLBACK_ERROR, "Callback to TL1AutonomousMessageCallback method autonomousMessageReceived(...) failed", th);
        	}
        }
    }
    
    /**
     * Invoked to process the result from a keep alive iteration
     */
    private class KeepAliveResultCallback implements TL1CommandRunnerCallback {
        /**
         * Builds a fresh runner and schedules the next timeout only if the session is still
         * RUNNING and not tearing down; heartbeat is reported only in that case. A success that
         * arrives after release therefore ends the keepalive chain.
         */
        public void tl1CommandSucceeded(List<List<TL1OutputMessage>> resultMessages)
        {
        	boolean scheduleKeepalive = false;
        	synchronized(TL1ManagedSession.this)
        	{
        		if (TL1ManagedSession.this.getSessionState().equals(SessionState.RUNNING) &&
        			teardownPhaseListRunner == null)
        		{
		        	// Reschedule keep-alive
        			keepaliveRunner = initKeepAliveRunner();
		        	scheduleKeepalive();
		        	scheduleKeepalive = true;
        		}
        	}
        	
        	if (scheduleKeepalive)
        	{
	        	if (SessionManagerImpl.debugEnabled())
	        	{
	        		SessionManagerImpl.logger.debug("TL1 keepalive succeeded, session ID: " + getSessionId() + 
	        										", device: " + getSessionRequest().getDeviceID());
	        	}
	        	heartbeat();
        	}
        }

        /**
         * Fails the session with KEEPALIVE_ERROR whatever its current state; no later keepalive is
         * scheduled.
         */
        public void tl1CommandFailed(CliException tl1Exception){
        	if (SessionManagerImpl.debugEnabled())
        	{
        		SessionManagerImpl.logger.debug("TL1 keepalive failed, session ID: " + getSessionId() + 
    					", device: " + getSessionRequest().getDeviceID());
        	}
        	setFailed(SessionErrorCode.KEEPALIVE_ERROR, "TL1 session keepalive command failed", tl1Exception);
        }
    }
	/**
	 * Registers the autonomous callback and schedules the first keepalive before the state becomes
	 * RUNNING, so both are ready when clients see the session running.
	 */
	@Override
	public void phasesSucceeded() {
		// This will only get called when we have connected.
		PriorityRunnable task = new PriorityRunnable(){
			@Override
			public void run() 
			{
				tl1Communicator.setAutonomousCallback(TL1ManagedSession.this);
        		keepaliveRunner = initKeepAliveRunner();
        		scheduleKeepalive();
        		stateChange(SessionState.RUNNING, null);
			}

			@Override
			public int getThreadPriority() {
				return getSessionNumber();
			}
		};
    	// The same dispatch pattern appears in each callback: when already on a pool thread the
    	// task runs inline, otherwise it is queued with the session number as its priority.
    	if (getGlobalThreadPool().ownsThread(Thread.currentThread()))
		{
			task.run();
		}
		else
		{
			getGlobalThreadPool().execute(task);
		}
	}

	@Override
	public void phasesFailed(CliException tl1Exception) {
		// Fails the session with SETUP_SCRIPT_ERROR, so it never reaches RUNNING.
		setFailed(SessionErrorCode.SETUP_SCRIPT_ERROR, "Error during TL1 session setup", tl1Exception);
	}
	
	/**
	 * Copies the specification's phases into a typed list, casting each to TL1ScriptedPhase; any
	 * other phase type raises ClassCastException.
	 */
	@Override
	public void startSuccess() {
		PriorityRunnable task = new PriorityRunnable(){
			@Override
			public void run() 
			{
				List<TL1ScriptedPhase> phaseList = new ArrayList<TL1ScriptedPhase>();
				for (AbstractSessionPhase phase : sessionSpecification.getPhaseList().getPhases())
				{
					phaseList.add((TL1ScriptedPhase)phase);
				}
				// Setting setupPhaseListRunner is what lets releaseInternal run its undo phases
				// later; if it stays null, release skips teardown.
				setupPhaseListRunner = new TL1PhaseListRunner(tl1Communicator, credentials, phaseList);
		        setupPhaseListRunner.setCallback(TL1ManagedSession.this);
		        setupPhaseListRunner.startIteration();
			}

			@Override
			public int getThreadPriority() {
				return getSessionNumber();
			}
		};
		
    	if (getGlobalThreadPool().ownsThread(Thread.currentThread()))
		{
			task.run();
		}
		else
		{
			getGlobalThreadPool().execute(task);
		}
	}

	/**
	 * Both startup failures and connect failures are reported as CONNECT_ERROR with no message
	 * text of their own.
	 */
	@Override
	public void startFailure(CliException ex) {
		
		PriorityRunnable task = new PriorityRunnable(){
			@Override
			public void run() 
			{
				setFailed(SessionErrorCode.CONNECT_ERROR, null, ex);
			}

			@Override
			public int getThreadPriority() {
				return getSessionNumber();
			}
		};

    	if (getGlobalThreadPool().ownsThread(Thread.currentThread()))
		{
			task.run();
		}
		else
		{
			getGlobalThreadPool().execute(task);
		}
	}

	/**
	 * After the communicator stops, the transport is disconnected; disconnectSuccess then closes
	 * the session.
	 */
	@Override
	public void stopSuccess() {
		PriorityRunnable task = new PriorityRunnable(){
			@Override
			public void run() 
			{
				tl1Communicator.disconnectAsync();
			}

			@Override
			public int getThreadPriority() {
				return getSessionNumber();
			}
		};

    	if (getGlobalThreadPool().ownsThread(Thread.currentThread()))
		{
			task.run();
		}
		else
		{
			getGlobalThreadPool().execute(task);
		}
	}

	/**
	 * The step after connectAsync succeeds is to start the communicator; startSuccess then runs
	 * the setup phases.
	 */
	@Override
	public void connectionSuccess() {
		PriorityRunnable task = new PriorityRunnable(){
			@Override
			public void run() 
			{
				tl1Communicator.startAsync();
			}

			@Override
			public int getThreadPriority() {
				return getSessionNumber();
			}
		};

    	if (getGlobalThreadPool().ownsThread(Thread.currentThread()))
		{
			task.run();
		}
		else
		{
			getGlobalThreadPool().execute(task);
		}
	}

	@Override
	public void connectionFailure(CliException ex) {
		PriorityRunnable task = new PriorityRunnable(){
			@Override
			public void run() 
			{
				setFailed(SessionErrorCode.CONNECT_ERROR, null, ex);
			}

			@Override
			public int getThreadPriority() {
				return getSessionNumber();
			}
		};

    	if (getGlobalThreadPool().ownsThread(Thread.currentThread()))
		{
			task.run();
		}
		else
		{
			getGlobalThreadPool().execute(task);
		}
	}

	/**
	 * This is the last step of a normal release: the session is marked CLOSED.
	 */
	@Override
	public void disconnectSuccess() {
		
    	PriorityRunnable task = new PriorityRunnable(){
			@Override
			public void run() 
			{
		    	stateChange(SessionState.CLOSED, null);
			}

			@Override
			public int getThreadPriority() {
				return getSessionNumber();
			}
    		
    	};

    	if (getGlobalThreadPool().ownsThread(Thread.currentThread()))
		{
			task.run();
		}
		else
		{
			getGlobalThreadPool().execute(task);
		}
	}

	/**
	 * Fails the session with DISCONNECT_ERROR, so it is not marked CLOSED through this path.
	 */
	@Override
	public void disconnectFailure(CliException ex) {
		PriorityRunnable task = new PriorityRunnable(){
			@Override
			public void run() 
			{
				setFailed(SessionErrorCode.DISCONNECT_ERROR, null, ex);
			}

			@Override
			public int getThreadPriority() {
				return getSessionNumber();
			}
		};

    	if (getGlobalThreadPool().ownsThread(Thread.currentThread()))
		{
			task.run();
		}
		else
		{
			getGlobalThreadPool().execute(task);
		}
	}
	
	/**
	 * A read error fails the session with READ_ERROR, run through the same pool dispatch as the
	 * other callbacks.
	 */
	@Override
	public void readFailed(final CliException exception)
	{
		PriorityRunnable task = new PriorityRunnable(){
			@Override
			public void run() 
			{
				setFailed(SessionErrorCode.READ_ERROR, null, exception);
			}

			@Override
			public int getThreadPriority() {
				return getSessionNumber();
			}
		};

    	if (getGlobalThreadPool().ownsThread(Thread.currentThread()))
		{
			task.run();
		}
		else
		{
			getGlobalThreadPool().execute(task);
		}
	}
	
	/**
	 * Gives keepalive timeout callbacks the same priority as the rest of this session's tasks.
	 */
	@Override
	public int getTimeoutCallbackThreadPriority() {
		return getSessionNumber();
	}

	@Override
	public String getSessionDescription() {
		return "TL1Managed session " + getSessionId();
	}
    
    /**
     * Null until setupInternal creates it; releaseInternal checks it for null so a release before
     * setup finished does not fail.
     */
    private TL1Communicator tl1Communicator = null;
	private TL1PhaseListRunner setupPhaseListRunner = null;
	/**
	 * Non-null means teardown has begun. timeout, readAutonomous and the keepalive success handler
	 * all check it before acting.
	 */
	private TL1PhaseListRunner teardownPhaseListRunner = null;
	private TL1CommandRunner keepaliveRunner = null;
    /**
     * In seconds; scheduleKeepalive multiplies it by 1000.
     */
    private int keepaliveInterval;
    private KeepAliveResultCallback keepAliveResultCallback = new KeepAliveResultCallback();
    private TL1SessionSpecification sessionSpecification;
    private TL1CliCredentials credentials;
    private CliTransportProviderAsync sessionTransport;
    /**
     * Null until the first keepalive is scheduled. Holds the absolute time in milliseconds and
     * serves as the key for cancelTimeout.
     */
    private Long nextKeepaliveTime = null;
}
