package com.cisco.nm.pal.cli.runner;

import com.cisco.nm.expression.function.FunctionCanceledCallback;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.client.SessionRunnerInterfaceCallback;
import com.cisco.nm.pal.cli.runner.command.CliRunnerCommand;
import com.cisco.nm.pal.cli.session.CliSession;
import com.cisco.nm.pal.cli.session.CliSessionCallback;
import com.cisco.nm.pal.cli.session.CliSessionPool;
import com.cisco.nm.pal.cli.session.CliSessionSpecification;
import com.cisco.nm.pal.cli.session.SessionThrottleCallback;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.transaction.CLITransaction;
import com.cisco.nm.util.async.PriorityTimeoutServiceCallback;
import com.cisco.nm.util.types.Value;

import org.apache.log4j.Level;

/**
 * This class is used to take a session and a command and run the command on the session.
 * This is the workhorse for the class.
 * It takes a cli session and a cli command and then calls out to a callback.
 */
public class SessionRunnerWorker implements PriorityTimeoutServiceCallback, SessionThrottleCallback, CliSessionCallback, FunctionCanceledCallback {
    private SessionRunnerInterfaceCallback callback;
    private FunctionContext functionContext;

    private CliSessionSpecification cliSessionSpecification;
    private CliRunnerCommand cliRunnerCommand;
    private SessionRunner sessionRunner;
    private CLITransaction transaction;
    private CliSession cliSession;

    private long failSafeTimeout;
    private long timeoutTime;

    private boolean performCallback = true;

    private Object result = null;

    private long connectionTimeout = 0;

    private boolean performStop = false;
    private boolean performTeardown = false;
    private boolean performDisconnect = false;

    private boolean throttleRequested = false;
    private boolean sessionCounted = false;

    public SessionRunnerWorker(
            SessionRunnerInterfaceCallback callback,
            FunctionContext functionContext,
            CliSessionSpecification cliSessionSpecification,
            CliRunnerCommand cliRunnerCommand,
            SessionRunner sessionRunner) {
        this.callback = callback;
        this.functionContext = functionContext;

        this.cliSessionSpecification = cliSessionSpecification;
        this.cliRunnerCommand = cliRunnerCommand;
        this.sessionRunner = sessionRunner;
    }

    /**
     * Run the command on the session.
     */
    public void run() {
        try {
            // Registered first so a cancel at any later stage routes into callbackException; it is
            // removed once in continueTidyUp.
            functionContext.getCancelController().addCancelCallback(this);

            cliSessionSpecification.ensureConnectionCredentials();

            connectionTimeout = cliSessionSpecification.getConnectionTime();

            throttleRequested = true;
            sessionRunner.getSessionThrottle().throttleDeviceInteraction(
                    this,
                    cliSessionSpecification.getConnectionDeviceId(),
                    cliSessionSpecification.getDeviceThrottle());
        } catch (Throwable th) {
            callbackException(th);
        }
    }

    /**
     * Now that the device has been throttled, lets find a cli session to run the command on.
     */
    @Override
    public void throttleDeviceInteractionCallback() {
        try {
            sessionRunner.incrementTotalSessions();
            sessionCounted = true;

            // A session already held by the function's CLI transaction for this device takes
            // priority over the pool, so all steps of the transaction share one connection.
            transaction = (CLITransaction) functionContext.getTransactionControl().getTransaction("CLI", new Value(cliSessionSpecification.getTargetDeviceId()));

            if (transaction != null) {
                cliSession = transaction.getSession();
            }

            if (cliSession == null) {
                // Get a session from our pool
                cliSession = sessionRunner.getSessionPool().getSession(cliSessionSpecification);
                if (cliSession != null) {
                    if (!cliSession.isConnected()) {
                        // somebody killed this session, find a new one
                        cliSession = null;
                    } else {
                        // A pooled session keeps its own specification; newer credentials are
                        // copied into it only when its credentials allow updates, and the worker
                        // then uses the pooled specification.
                        if (cliSession.getCliSessionSpecification().getConnectionCredentials().getSupportsCredentialsUpdates()) {
                            cliSession.getCliSessionSpecification().updateConnectionCredentials(cliSessionSpecification);
                            cliSession.updateConnectionCredentials();
                        }
                        cliSessionSpecification = cliSession.getCliSessionSpecification();
                    }
                }
            }

            if (cliSession == null) {
                cliSession = cliSessionSpecification.createCliSession(sessionRunner);
                if (CliSessionPool.logger.isDebugEnabled()) {
                    CliSessionPool.logger.log(Level.DEBUG, functionContext.getDebugString() + ". Created new " + cliSession.getSessionDescription() + " for device " + cliSessionSpecification +
                            ". Sessions in use " + sessionRunner.getTotalSessions() + ". Cached sessions " + sessionRunner.getSessionPool().getTotalCachedSessions());
                }
            } else {
                if (CliSessionPool.logger.isDebugEnabled()) {
                    CliSessionPool.logger.log(Level.DEBUG, functionContext.getDebugString() + ". Reusing " + cliSession.getSessionDescription() + " for device " + cliSessionSpecification +
                            ". Sessions in use " + sessionRunner.getTotalSessions() + ". Cached sessions " + sessionRunner.getSessionPool().getTotalCachedSessions());
                }
            }

            if (transaction != null) {
                transaction.setSession(cliSession);
            }
            cliSession.setSessionCallback(this);

            failSafeTimeout = cliSessionSpecification.getConnectionCredentials().getFailSafeDeviceTimeout();

            // A fail-safe timeout of zero or less disables the absolute timer; continueTidyUp
            // cancels it only under the same condition.
            if (failSafeTimeout > 0) {
                timeoutTime = System.currentTimeMillis() + failSafeTimeout;
                sessionRunner.getTimeoutService().registerAbsoluteTimeout(this, timeoutTime);
            }
            if (cliSession.isConnected()) {
                sessionConnectSuccess();
            } else {
                long rateLimit = cliSessionSpecification.getRateLimit();
                // A rate limit of zero or less means no limit; otherwise a refused check ends the
                // request as cancelled.
                if (rateLimit <= 0 || sessionRunner.getSessionThrottle().checkDeviceRateLimit(this, cliSessionSpecification.getConnectionDeviceId(), rateLimit)) {
                    cliSession.connectAsync(functionContext.getPriority());
                } else {
                    throw cliSessionSpecification.buildException(CliException.CliErrorCode.ERROR_CANCELLED, "Cancel while talking to device \"" + cliSessionSpecification + "\"");
                }
            }
        } catch (Throwable th) {
            callbackException(th);
        }
    }

    /**
     * The CLI Session has been connected.
     * Tell it to start so that the initial device prompts are consumed and ready to talk.
     */
    @Override
    public void sessionConnectSuccess() {
        try {
            performStop = true;
            cliSession.startAsync(functionContext.getPriority());
        } catch (Throwable th) {
            callbackException(th);
        }
    }

    /**
     * The session has now started.  We can run commands now!
     */
    @Override
    public void sessionStartSuccess() {
        try {
            cliSession.runCommandAsync(cliRunnerCommand);
        } catch (Throwable th) {
            callbackException(th);
        }
    }

    /**
     * Our command execution is done!
     * Start to tidy up!
     */
    @Override
    public void sessionRunCommandSuccess(Value value) {
        result = value;

        // A one-off session (no transaction, no pooling time) is torn down and disconnected after
        // a successful command.
        if ((transaction == null) && (connectionTimeout == 0)) {
            performDisconnect = true;
            performTeardown = true;
        }
        continueTidyUp();
    }

    /**
     * The rollback commands have finished, lets start to tidy up
     */
    @Override
    public void sessionTeardownSuccess() {
        continueTidyUp();
    }

    /**
     * Either the connect, start or run command failed.
     * Set the result, and start to tidy up.
     */
    @Override
    public void sessionFailure(CliException ex) {
        callbackException(ex);
    }

    /**
     * A cancel event has happened on the function.
     */
    @Override
    public void canceled() {
        // Cancel reuses the shared failure path, so tidy-up and the single client callback still
        // happen.
        callbackException(cliSessionSpecification.buildException(CliException.CliErrorCode.ERROR_CANCELLED, "Cancel while talking to device \"" + cliSessionSpecification));
    }

    /**
     * An exception has been thrown.
     * Set the throwable as the result and then start tidying up.
     */
    private void callbackException(Throwable th) {
        // The first failure wins: later errors, cancels or timeouts never replace a Throwable
        // already stored, so the caller sees the original cause.
        synchronized (this) {
            // check to see if result is already set
            // if so, do not override it
            if (!(result instanceof Throwable)) {
                result = th;

                // Teardown (rollback) runs only for session-owned work outside a transaction, and
                // only when the CliException asks for it.
                if ((transaction == null) && (th instanceof CliException) && ((CliException) th).getPerformTeardown()) {
                    performTeardown = true;
                }
                // Outside a transaction a failed session is always disconnected rather than
                // pooled; a transaction keeps its session open for later steps.
                if ((transaction == null)) {
                    performDisconnect = true;
                }
            }
        }

        continueTidyUp();
    }

    /**
     * One of the stop commands has finished, lets tidy up some more.
     */
    @Override
    public void sessionStopSuccess() {
        continueTidyUp();
    }

    /**
     * One of the disconnect commands has finished, now lets tidy up the rest.
     */
    @Override
    public void sessionDisconnectSuccess() {
        continueTidyUp();
    }

    /**
     * Tidy-up is a small state machine re-entered by each async success callback: teardown, then
     * disconnect, then stop, one step per call. Each flag is cleared before its async call so a
     * re-entry moves to the next step.
     */
    synchronized private void continueTidyUp() {
        try {
            if (performTeardown) {
                performTeardown = false;

                // If the session already dropped, teardown is skipped and the method falls through
                // to the next step in the same call.
                if (cliSession.isConnected()) {
                    if (CliSessionPool.logger.isDebugEnabled()) {
                        CliSessionPool.logger.debug(functionContext.getDebugString() + ". Tearing down " + cliSession.getSessionDescription() + " for device " + cliSession.getCliSessionSpecification());
                    }
                    cliSession.teardownAsync();
                    return;
                }
            }

            if (performDisconnect) {
                performDisconnect = false;

                if (cliSession.isConnected()) {
                    cliSession.disconnectAsync();
                    return;
                }
            }

            // Stop is set only once connect succeeded, so a session that never connected is never
            // stopped.
            if (performStop) {
                performStop = false;

                cliSession.stopAsync();
                return;
            }

        } catch (Throwable th) {
            callbackException(th);
            return;
        }

        // Several paths (cancel, timeout, async callbacks) can all reach here; the flag makes the
        // final release and client callback happen exactly once.
        if (!performCallback) {
            // Once
            return;
        }
        performCallback = false;

        if (failSafeTimeout > 0) {
            sessionRunner.getTimeoutService().cancelTimeout(this, timeoutTime);
        }

        functionContext.getCancelController().removeCancelCallback(this);

        // Only connections with a positive keep-alive time outside a transaction return to the
        // pool; a zero time means it was disconnected above.
        if ((transaction == null) && (connectionTimeout > 0)) {
            if (cliSession != null) {
                if (cliSession.isConnected()) {
                    sessionRunner.getSessionPool().addSession(cliSession, connectionTimeout);
                }
            }
        }

        // Throttle release and the session count decrement pair with the throttle request in run
        // and the increment in throttleDeviceInteractionCallback, and happen only once those did.
        if (throttleRequested) {
            sessionRunner.getSessionThrottle().endDeviceInteraction(this, cliSessionSpecification.getConnectionDeviceId());
        }

        if (sessionCounted) {
            sessionRunner.decrementTotalSessions();
        }

        if (result instanceof Value) {
            callback.sessionRunnerCallbackResult((Value) result);
        } else if (result instanceof HandlerException) {
            callback.sessionRunnerCallbackException((HandlerException) result);
        } else {
            // Any result that is neither a Value nor a HandlerException is a Throwable here, and
            // is wrapped so the client only ever receives HandlerException.
            CliException resultEx = this.cliSessionSpecification.buildException(CliException.CliErrorCode.UNSPECIFIED_ERROR, "Exception thown during device access", (Throwable) result);
            callback.sessionRunnerCallbackException(resultEx);
        }
    }

    /**
     * Get the priority for the command
     */
    @Override
    public int getPriority() {
        return functionContext.getPriority();
    }

    /**
     * A failsafe timeout has happened.  Shame!
     */
    @Override
    public void timeout() {
        callbackException(cliSessionSpecification.buildException(CliException.CliErrorCode.ERROR_TIMEOUT, "Failsafe pal transport timeout while talking to device \"" + cliSessionSpecification + "\", fail safe timeout \"" + failSafeTimeout + "\""));
    }

    /**
     * Get the priority of the timeout
     */
    @Override
    public int getTimeoutCallbackThreadPriority() {
        return functionContext.getPriority();
    }
}
