package com.cisco.nm.pal.cli.runner.mgmt;

import com.cisco.nm.pal.cli.runner.client.SessionRunnerInterfaceCallback;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.util.types.Value;

/**
 * Callback class with the purpose of passing the result back to the caller and notifying the caller that the final
 * result has returned.
 */
public class SessionRunnerInterfaceCallbackObject implements SessionRunnerInterfaceCallback {
    /** The return value queried */
    private Value result;
    /** The exception raised */
    private HandlerException he;
    /** Set once a result or an exception has been received; the caller may poll this. */
    private boolean finished = false;

    /**
     * Callback for the return result expected.
     *
     * @param result The result received.
     */
    public void sessionRunnerCallbackResult(Value result) {
        // The field is written outside the monitor, so a caller polling getFinished without
        // locking may see finished before the value.
        this.result = result;
        // notify the caller that it is complete.
        synchronized (this) {
            // Setting the flag under the same lock as notify lets a waiter that checks it while
            // holding the lock never miss the signal.
            finished = true;
            // notify wakes a single waiter, so one thread is expected to wait on each callback
            // object.
            notify();
        }
    }

    /**
     * Callback for the exception.
     *
     * @param he The exception result.
     */
    public void sessionRunnerCallbackException(HandlerException he) {
        this.he = he;
        // notify the caller that it is complete.
        synchronized (this) {
            finished = true;
            notify();
        }
    }

    /**
     * Returns the result or null if result not available yet.
     *
     * @return The result or null.
     */
    public Value getResult() {
        return result;
    }

    /**
     * Returns the exception or null if result not available yet.
     *
     * @return The exception or null if not available.
     */
    public HandlerException getException() {
        return he;
    }

    /**
     * Returns whether one of the callback methods has been invoked.
     *
     * @return True if a result or an exception has been received.
     */
    public boolean getFinished() {
        // This read is unsynchronized, so a poller should check it under the object's lock or wait
        // with a timeout.
        return finished;
    }
}
