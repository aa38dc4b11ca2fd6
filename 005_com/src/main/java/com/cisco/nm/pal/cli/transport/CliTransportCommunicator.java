/*
 * Wraps an asynchronous CLI transport provider for one device session and relays the provider's
 * lifecycle events to a single CliTransportCommunicatorCallback. connectAsync, startAsync,
 * stopAsync and disconnectAsync pass this object to the provider as its callback, so the provider
 * reports back through the success and failure methods below. Each of those methods runs the
 * owner's callback directly when the current thread belongs to the session runner's global pool;
 * otherwise it queues the call on that pool at this communicator's priority. The read buffer is
 * chosen once in the constructor, handed to the provider on connect and start, and cleared on a
 * successful stop. Send and expect work is delegated to engine objects built around this
 * communicator.
 */
package com.cisco.nm.pal.cli.transport;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.session.CliSessionDescription;
import com.cisco.nm.pal.cli.transport.expect.Expect;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;
import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.workflow.config.LoggerMgmt;

import java.util.List;

import org.apache.log4j.Logger;

public class CliTransportCommunicator implements CliTransportProviderAsyncConnectionCallback,
                                                 CliTransportProviderAsyncLifeCycleCallback {
    static public Logger logger;
    static {
        // The logger is picked once per class load. The standard category is used unless JmxMgmt
        // is initialized and LoggerMgmt reports false, in which case the alternate category is
        // used.
        boolean useStandardLogger = true;
        if (JmxMgmt.isInitialized())
        {
            useStandardLogger = LoggerMgmt.instance().getDefaultCLITransportLogger();
        }
        if (useStandardLogger)
        {
        logger = Logger.getLogger("XDE.clitransport");
        }
        else
        {
          logger = Logger.getLogger("XDE.clitransportcatagory");
        }
    }
    
    /**
     * Bit flags ORed together in sendOptions. For example, 3 sets both, so text is sent one
     * character at a time and the newline flag is still passed on to the engine.
     */
    public static final long SendOptionsWithNewLine = 1;
    public static final long SendOptionsSingleBytes = 1 << 1;
    
    private CliTransportCommunicatorCallback callback;
    private CliTransportProviderAsync provider;
    private CliTransportCommunicatorBuffer readBuffer;
    private CliCredentials cliCredentials;
    private CliSessionDescription cliSession;
    private CliTransportThreadServices sessionRunner;
    /**
     * Defaults to 0 until setPriority is called. Queued runnables read this field when the pool
     * asks for their priority, not when they are created.
     */
    private int priority;
    
    public CliTransportCommunicator(CliTransportCommunicatorCallback callback,
                                    CliTransportThreadServices sessionRunner,
                                    CliSessionDescription cliSession,
                                    CliCredentials cliCredentials,
                                    CliTransportProviderAsync provider)
        throws CliException {
        this.callback =callback;
        this.sessionRunner = sessionRunner;
        this.provider = provider;
        this.cliCredentials = cliCredentials;
        this.cliSession = cliSession;
        // The char buffer decodes incoming bytes with the credentials' charset and can throw
        // CliException for an illegal or unsupported name, which is why the constructor declares
        // it. The byte buffer keeps raw bytes and returns a null encoder.
        if (cliCredentials.getUseCharBuffer())
            readBuffer = new CliTransportCommunicatorCharBuffer(cliCredentials);
        else
            readBuffer = new CliTransportCommunicatorByteBuffer ();
    }

    /**
     * Set the priority of the CliTransportCommunicator in the 
     * {@link CliTransportThreadServices} global threadpool
     */
    public void setPriority(int priority) {
    	this.priority = priority;
    }

    /**
     * Get the priority of the CliTransportCommunicator in the 
     * {@link CliTransportThreadServices} global threadpool
     */
    public int getPriority() {
    	return priority;
    }
    
    /**
     * Get the transport buffer
     */
    public CliTransportCommunicatorBuffer getBuffer() {
    	return readBuffer;
    }
    
    /**
     * Get the current provider
     */
    public CliTransportProviderAsync getProvider() {
    	return provider;
    }

    /**
     * Get the current CliCredentials
     */
    public CliCredentials getCliCredentials() {
    	return cliCredentials;
    }
    
    /**
     * Get the current CliSessionDescription
     */
    public CliSessionDescription getCliSession() {
    	return cliSession;
    }

    /**
     * Get the CliTransportThreadServices service provider
     */
    public CliTransportThreadServices getSessionRunner() {
    	return sessionRunner;
    }

    /**
     * Initialize the connection
     */
    public void connectAsync() {
    	try {
            // Any Throwable from the provider, including unchecked errors, becomes an
            // UNSPECIFIED_ERROR CliException built by the credentials. It goes through
            // connectionFailure, so callers learn the outcome only through the callback and never
            // through an exception from this method.
            provider.connect(this, sessionRunner, cliSession, cliCredentials, readBuffer);    		
    	} catch (Throwable e) {
            connectionFailure(cliCredentials.buildException(CliException.CliErrorCode.UNSPECIFIED_ERROR,
                              "Exception while connecting to device:"+e.getMessage(),
                              e));
    	}
    }

    /**
     * Start the connection
     */
    public void startAsync() {
    	try {
            // Same pattern as connectAsync. A synchronous failure while starting is routed to
            // startFailure, which is dispatched like any provider-reported failure.
            provider.start(this, sessionRunner, cliSession, cliCredentials, readBuffer);    		
    	} catch (Throwable e) {
            startFailure(cliCredentials.buildException(CliException.CliErrorCode.UNSPECIFIED_ERROR,
                              "Exception while starting connection to device:"+e.getMessage(),
                              e));
    	}
    }

    /**
     * Stop the connection
     */
    public void stopAsync() {
    	// Unlike the other lifecycle calls, stop has no try/catch, so anything thrown by
    	// provider.stop reaches the caller directly. If the provider is null, the call does
    	// nothing and no stop callback follows.
    	if (provider != null)
    		provider.stop(this);    		
    }
    
    /**
     * Disconnect the connection
     */
    public void disconnectAsync() {
    	try {
        	// A synchronous failure becomes a disconnectFailure callback, which the pool may run
        	// on this thread before this method returns.
        	provider.disconnect(this);    		
    	} catch (Throwable e) {
            disconnectFailure(cliCredentials.buildException(CliException.CliErrorCode.UNSPECIFIED_ERROR,
                              "Exception while starting disconnecting from device:"+e.getMessage(),
                              e));
    	}
    }
    
    /**
     * Return true if the connection is connected
     * @return true if the connection is connected
     */
    public boolean isConnected() {
        // The provider is not checked for null here, unlike in stopAsync.
        return provider.isConnected();
    }

    /**
     * Send a string, using a single-chars engine when SendOptionsSingleBytes is set.
     * @see #sendStringAsync
     * @see #sendBytesAsync
     * @see CliTransportCommunicatorSendEngineCallback
     * @see CliTransportCommunicatorExpectEngineCallback
     * @param string a String you want to send
     * @param expectTimeout an expect timeout
     * @param sendOptions send option flags.  Possible flags can be SendOptionsWithNewLine,
     *        SendOptionsSingleBytes.
     */
    public void sendStringAsync(final CliTransportCommunicatorSendEngineCallback callback,
                                final String string,
                                final long expectTimeout, final long sendOptions) {
       // Tests the single-bytes bit. For example, sendOptions 1 gives 1 & 2 = 0 and uses the
       // whole-string engine, while sendOptions 2 or 3 gives 2 and uses the per-character engine.
       // Both engines receive the full option set.
       if ((sendOptions & SendOptionsSingleBytes) > 0) {
           final CliTransportCommunicatorSendStringCharsEngine engine = new CliTransportCommunicatorSendStringCharsEngine(this, callback, string, expectTimeout, sendOptions);
           engine.execute();
       } else {
           final CliTransportCommunicatorSendStringEngine engine = new CliTransportCommunicatorSendStringEngine(this, callback, string, expectTimeout, sendOptions);
           engine.execute();
       }   
    }

    /**
     * Send an array of bytes through a send engine.
     * @see #sendStringAsync
     * @see #sendBytesAsync
     * @see CliTransportCommunicatorSendEngineCallback
     * @see CliTransportCommunicatorExpectEngineCallback
     * @param bytes the bytes you want to send
     * @param expectTimeout an expect timeout
     */
    public void sendBytesAsync(final CliTransportCommunicatorSendEngineCallback callback,
                               final byte[] bytes, long expectTimeout) {
        // The bytes path has no send options, so no newline or per-byte mode is applied here.
        CliTransportCommunicatorSendBytesEngine engine = new CliTransportCommunicatorSendBytesEngine(this, callback, bytes, expectTimeout);
        engine.execute();
    }

    /**
     * Perform an expect/send dialog, executing the list of expects and calling back.
     * @see #sendStringAsync
     * @see #sendBytesAsync
     * @see CliTransportCommunicatorSendEngineCallback
     * @see CliTransportCommunicatorExpectEngineCallback
     * @see CliCredentials
     * @param callback
     * @param expects list of expect parameters
     * @param timeout
     * @param logError erros while expecting the dialog
     * @param swallowImput
     * @param allowDisconnect
     */
    public void expectAsync(CliTransportCommunicatorExpectEngineCallback callback,
                            List<Expect> expects,
                            long timeout, boolean logError, boolean swallowImput,
                            boolean allowDisconnect) {
        // Delegates with extendPromptTimeoutOnInput set to false.
        expectAsync(callback, expects, timeout, logError, swallowImput, allowDisconnect, false);
    }
    
    /**
     * @see #expectAsync(CliTransportCommunicatorExpectEngineCallback, List, long, boolean, boolean, boolean)
     * @param callback
     * @param expects list of expect parameters
     * @param timeout
     * @param logError erros while expecting the dialog
     * @param swallowInput
     */
    public void expectAsync(CliTransportCommunicatorExpectEngineCallback callback,
                            List<Expect> expects, long timeout, boolean logError, boolean swallowInput) {
        // Delegates with allowDisconnect false, which in turn leaves extendPromptTimeoutOnInput
        // false.
        expectAsync(callback, expects, timeout, logError, swallowInput, false);
    }
    
    /**
     * @see #expectAsync(CliTransportCommunicatorExpectEngineCallback, List, long, boolean, boolean, boolean)
     * @param callback
     * @param expects list of expect parameters
     * @param timeout
     */
    public void expectAsync(CliTransportCommunicatorExpectEngineCallback callback,
                            List<Expect> expects, long timeout) {
        // Delegates with logError and swallowInput both true and allowDisconnect false.
        expectAsync(callback, expects, timeout, true, true, false);
    }
    
    /**
     * @see #expectAsync(CliTransportCommunicatorExpectEngineCallback, List, long, boolean, boolean, boolean)
     * @param callback
     * @param expects list of expect parameters
     */
    public void expectAsync(CliTransportCommunicatorExpectEngineCallback callback,
                            List<Expect> expects) {
        // Uses the same defaults as the timeout overload, with a fixed timeout value of 60000.
        expectAsync(callback, expects, 60000, true, true, false);
    }
    
    /**
     * The fullest overload; every other expectAsync ends here. It hands all arguments to the
     * static expect entry point of the expect engine together with this communicator, which
     * supplies the buffer and provider.
     */
    public void expectAsync(CliTransportCommunicatorExpectEngineCallback callback,
            List<Expect> expects,
            final long timeout, final boolean logError, final boolean swallowInput,
            final boolean allowDisconnect, boolean extendPromptTimeoutOnInput) {
        CliTransportCommunicatorExpectEngine.expect(this, callback,
                                                    expects,
                                                    timeout, logError, swallowInput,
                                                    allowDisconnect, extendPromptTimeoutOnInput);
    }
    
    public void startSuccess() {
        // When the provider reports from a pool thread, the callback runs inline and finishes
        // before this method returns. From any other thread, such as an I/O thread, the callback
        // is queued, so owner callbacks always run on the global pool.
        if (sessionRunner.getGlobalThreadPool().ownsThread(Thread.currentThread())) {
            callback.startSuccess();
        } else {
            sessionRunner.getGlobalThreadPool().execute(new PriorityQueueThreadPool.PriorityRunnable() {
                public void run() {
                    callback.startSuccess();
                }
                public int getThreadPriority() {
                    // Reads the outer field when the pool asks, so a setPriority call made after
                    // queuing can change how this task is ordered.
                    return  priority;
                }
            });
        }       
    }

    public void startFailure(final CliException ex) {
        // Uses the same thread-ownership dispatch as startSuccess. ex is final so the anonymous
        // runnable can capture it.
        if (sessionRunner.getGlobalThreadPool().ownsThread(Thread.currentThread())) {
            callback.startFailure(ex);
        } else {
            sessionRunner.getGlobalThreadPool().execute(new PriorityQueueThreadPool.PriorityRunnable() {
                public void run() {
                    callback.startFailure(ex);
                }
                public int getThreadPriority() {
                    return  priority;
                }
            });
        }
    }

    public void stopSuccess() {
        // The buffer is cleared before the owner is notified, so a stopSuccess callback, whether
        // inline or queued, never sees data from before the stop. This clearing happens on the
        // reporting thread, not in the queued task.
        readBuffer.resetBuffer();
        if (sessionRunner.getGlobalThreadPool().ownsThread(Thread.currentThread())) {
            callback.stopSuccess();
        } else {
            sessionRunner.getGlobalThreadPool().execute(new PriorityQueueThreadPool.PriorityRunnable() {
                public void run() {
                    callback.stopSuccess();
                }
                public int getThreadPriority() {
                    return  priority;
                }
            });
        }        
    }

    public void connectionSuccess() {
        // Same inline-or-queue dispatch used by every lifecycle notification in this class.
        if (sessionRunner.getGlobalThreadPool().ownsThread(Thread.currentThread())) {
            callback.connectionSuccess();
        } else {
            sessionRunner.getGlobalThreadPool().execute(new PriorityQueueThreadPool.PriorityRunnable() {
                public void run() {
                    callback.connectionSuccess();
                }
                public int getThreadPriority() {
                    return  priority;
                }
            });
        }       
    }

    public void connectionFailure(final CliException ex) {
        // This is also reached from connectAsync's catch block, so the caller's own thread may run
        // the callback inline if it belongs to the pool.
        if (sessionRunner.getGlobalThreadPool().ownsThread(Thread.currentThread())) {
            callback.connectionFailure(ex);
        } else {
            sessionRunner.getGlobalThreadPool().execute(new PriorityQueueThreadPool.PriorityRunnable() {
                public void run() {
                    callback.connectionFailure(ex);
                }
                public int getThreadPriority() {
                    return  priority;
                }
            });
        }
    }

    public void disconnectSuccess() {
        // Dispatch matches the other notifications. Unlike stopSuccess, the read buffer is left
        // untouched on disconnect.
        if (sessionRunner.getGlobalThreadPool().ownsThread(Thread.currentThread())) {
            callback.disconnectSuccess();
        } else {
            sessionRunner.getGlobalThreadPool().execute(new PriorityQueueThreadPool.PriorityRunnable() {
                public void run() {
                    callback.disconnectSuccess();
                }
                public int getThreadPriority() {
                    return  priority;
                }
            });
        }        
    }

    public void disconnectFailure(final CliException ex) {
        // This is also reached from disconnectAsync's catch block when the provider throws
        // synchronously.
        if (sessionRunner.getGlobalThreadPool().ownsThread(Thread.currentThread())) {
            callback.disconnectFailure(ex);
        } else {
            sessionRunner.getGlobalThreadPool().execute(new PriorityQueueThreadPool.PriorityRunnable() {
                public void run() {
                    callback.disconnectFailure(ex);
                }
                public int getThreadPriority() {
                    return  priority;
                }
            });
        }
    }

    public void setNotificationCallback(CliTransportProviderAsyncNotificationCallback notificationCallback) {
        // The notification callback is registered on the provider directly and is not routed
        // through the thread-pool dispatch used for lifecycle callbacks.
        getProvider().setNotificationCallback(notificationCallback);
    }
}
