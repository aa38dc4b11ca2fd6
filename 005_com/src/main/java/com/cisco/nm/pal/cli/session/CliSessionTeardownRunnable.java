package com.cisco.nm.pal.cli.session;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;
import com.cisco.nm.util.types.Value;

import org.apache.log4j.Level;

/**
 * Asynchronous Runnable to teardown a CLI session. Each step (start, teardown, disconnect, stop)
 * is issued asynchronously and the next one is triggered from the session callback.
 */
public class CliSessionTeardownRunnable implements PriorityQueueThreadPool.PriorityRunnable, CliSessionCallback {
    private CliSession session;
    private CliSessionPool pool;
    private long connectionTime = 0;
    private boolean error;
    private boolean isComplete = false;
    private boolean performStart = true;
    private boolean performStop = true;
    private boolean performTeardown = true;
    private boolean performDisconnect = true;

    /**
     * Construct a Runnable to teardown session.
     *
     * @param pool            CLI session pool
     * @param session         CLI session to teardown
     * @param connectionTime  time connection was established for
     * @param error           indicates connection was terminated by an error
     */
    public CliSessionTeardownRunnable(CliSessionPool pool, CliSession session, long connectionTime, boolean error) {
        this.session = session;
        this.error = error;
        this.pool = pool;
        this.connectionTime = connectionTime;
    }

    /**
     * Continue with the teardown by calling the next appropriate asynchronous method on the session.
     */
    private synchronized void continueTidyUp() {
        // Once the session reports it is no longer connected, every remaining step is skipped and
        // teardown is marked complete, whichever flags are still set.
        if(!session.isConnected()) {
            setComplete(true);
            return;
        }
        try {
            // Steps run in a fixed order: start, teardown, disconnect, stop. Each flag is cleared
            // before its async call, so a callback or a thrown exception moves on to the next step
            // rather than repeating this one.
            if (performStart) {
                performStart = false;
                session.startAsync(0);
            } else if (performTeardown) {
                performTeardown = false;
                if (CliSessionPool.logger.isDebugEnabled()) {
                    if (this.connectionTime != 0) {
                        CliSessionPool.logger.debug("Tearing down cached " + this.session.getSessionDescription() +
                                " for device " + session.getCliSessionSpecification() + " after " +
                                this.connectionTime + " ms. Cached sessions " + pool.getTotalCachedSessions());
                    } else {
                        CliSessionPool.logger.debug("Tearing down transaction " +
                                this.session.getSessionDescription() + " for device " +
                                session.getCliSessionSpecification());
                    }
                }
                session.teardownAsync();
            } else if (performDisconnect) {
                performDisconnect = false;
                session.disconnectAsync();
            }
            else if (performStop) {
                performStop = false;
                session.stopAsync();
            }
            else {
                // all steps have been performed
                setComplete(true);
            }
        } catch (Throwable th) {
            Level errorLogLevel;
            if (error) {
              // A session already closed by an error is expected to fail during teardown, so the
              // failure is logged at DEBUG; otherwise it is logged at WARN.
              errorLogLevel = Level.DEBUG;
            } else {
              errorLogLevel = Level.WARN;
            }
            CliSessionPool.logger.log(errorLogLevel, "Caught exception while tearing down " +
                       this.session.getSessionDescription() + " for device " +
                       session.getCliSessionSpecification() + " : " + th.getMessage(), th);
            // The step that threw has already cleared its flag, so this recursion moves on to the
            // next step. It is nested at most once per remaining step.
            continueTidyUp();
        }
    }

    public void run() {
        // The callback is registered before the first step so that the session's completion of
        // startAsync reaches this object.
        session.setSessionCallback(this);
        continueTidyUp();
    }

    public void sessionConnectSuccess() {
        continueTidyUp();
    }

    public void sessionRunCommandSuccess(Value result) {
        continueTidyUp();
    }

    public void sessionStartSuccess() {
        continueTidyUp();
    }

    public void sessionTeardownSuccess() {
        CliSessionPool.logger.log(Level.DEBUG, "Tore down " + this.session.getSessionDescription() + " for device " +
                session.getCliSessionSpecification());
        continueTidyUp();
    }

    public void sessionStopSuccess() {
        continueTidyUp();
    }

    public void sessionDisconnectSuccess() {
        continueTidyUp();
    }

    public void sessionFailure(CliException ex) {
        // After a failure the teardown step is skipped, but disconnect and stop are still
        // attempted.
        performTeardown = false; // don't keep trying to teardown                
        continueTidyUp();
    }

    public void setComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    public boolean isComplete() {
        return this.isComplete;
    }

    // Teardown always runs at the default priority
    public int getThreadPriority() {
        // Zero is the default priority, so teardown gets no precedence over other pool work.
        return 0;
    }
}
