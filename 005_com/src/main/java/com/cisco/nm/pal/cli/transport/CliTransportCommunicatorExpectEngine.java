package com.cisco.nm.pal.cli.transport;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.transport.expect.ByteExpect;
import com.cisco.nm.pal.cli.transport.expect.Expect;
import com.cisco.nm.pal.cli.transport.expect.ExpectResult;
import com.cisco.nm.pal.cli.transport.expect.StringExpect;
import com.cisco.nm.pal.cli.transport.expect.StringExpectResult;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;
import com.cisco.nm.util.async.PriorityTimeoutServiceCallback;

import java.util.List;

/**
 * Engine used for handling expect logic.
 */
public class CliTransportCommunicatorExpectEngine implements PriorityTimeoutServiceCallback, CliTransportProviderAsyncNotificationCallback {

    /**
     * Static execution of the expects
     */
    public static void expect(CliTransportCommunicator comminicator, CliTransportCommunicatorExpectEngineCallback callback, List<Expect> expects, long timeout, boolean logError,
            boolean swallowInput, boolean allowDisconnect, boolean extendPromptTimeoutOnInput) {
        // Each call builds a fresh engine, so per-expect state such as the pending callback and
        // timeout deadline is never shared between concurrent expects.
        CliTransportCommunicatorExpectEngine engine = new CliTransportCommunicatorExpectEngine(comminicator, callback, expects,
                timeout, logError, swallowInput, allowDisconnect, extendPromptTimeoutOnInput);
        engine.start();
    }

    // reference to the communicator that is running
    private CliTransportCommunicator communicator;

    // expect callback
    private CliTransportCommunicatorExpectEngineCallback callback;

    // list of expects being executed
    private List<Expect> expects;

    // flag that indicates whether the callback should be logged on error
    private boolean logError;

    // flag that indicates whether hte input buffer should release matched buffer
    private boolean swallowInput;

    // flag that indicates if we allow the cli to disconnect during expect
    private boolean allowDisconnect;

    // flag that indicates if we allow extended timeout on data input
    private boolean extendPromptTimeoutOnInput;

    // value storing the timeout time
    private long timeout;
    /**
     * Absolute deadline last registered with the timeout service; cancelTimeout passes it back, so
     * it must be updated whenever the timeout is re-registered.
     */
    private long timeoutTime;

    /**
     * Private constructor for execution of the expects.
     *
     * @param communicator
     * @param callback
     * @param expects
     * @param timeout
     * @param logError
     */
    private CliTransportCommunicatorExpectEngine(CliTransportCommunicator communicator, CliTransportCommunicatorExpectEngineCallback callback, List<Expect> expects, long timeout, boolean logError,
            boolean swallowInput, boolean allowDisconnect, boolean extendPromptTimeoutOnInput) {
        // initialize fields
        this.communicator = communicator;
        this.callback = callback;
        this.expects = expects;
        this.swallowInput = swallowInput;
        this.allowDisconnect = allowDisconnect;
        this.extendPromptTimeoutOnInput = extendPromptTimeoutOnInput;
        this.timeout = timeout;
        this.logError = logError;
    }

    /**
     * Starts the execution.
     */
    private void start() {
        // An empty expect list can never match, so it fails at once instead of waiting for the
        // whole timeout.
        if (expects.isEmpty()) {
            this.callbackException(new CliException(CliException.CliErrorCode.ERROR_CONFIG, this.communicator.getCliCredentials()
                    .getDeviceId(), "No Expects"));
            return;
        }

        // register the timeout, then check the data already buffered
        this.timeoutTime = System.currentTimeMillis() + this.timeout;
        // The timeout is registered before the notification callback is installed, so a failure
        // anywhere after this point still has a deadline to cancel.
        this.communicator.getSessionRunner().getTimeoutService().registerAbsoluteTimeout(this, this.timeoutTime);
        this.communicator.setNotificationCallback(this);
        // Data may already be in the buffer before the callback was installed; checking it here
        // keeps a match on earlier output from waiting for the next byte.
        this.transportDataAvailable();
    }

    // generates the ecxeption message when a timeout occurs
    private String generateExpectFailure(String message, List<Expect> expects, long timeout) {
        String stringResult = this.communicator.getBuffer().toString();

        // The echoed output is capped at 5 * 1024 characters, keeping only the tail, since the
        // most recent output is the part nearest the missed prompt. A 12000-character buffer
        // becomes "..." plus its last 5120 characters.
        int maximumLength = 5 * 1024;

        if (stringResult != null && stringResult.length() > maximumLength) {
            stringResult = "..." +
                    stringResult.substring(stringResult.length() -
                    maximumLength, stringResult.length());

        }

        StringBuffer stringExpects = new StringBuffer();
        for (Expect expect : expects) {
            stringExpects.append(expect.logString() + "\n");
        }

        String errMessage = "Failed to match expected device output due to " + message + ", current expect timeout " + timeout + "ms.\nCurrent output : " + stringResult + "\nCurrent expects : " + stringExpects;

        return errMessage;
    }

//-----------
    @Override
    public synchronized void transportDataAvailable() {
        ExpectResult result = null;

        try {
            result = this.internalExpect();
        } catch (CliException ex) {
            this.callbackException(ex);
            return;
        }

        if (result != null) {
            // disable the timeout
            this.callbackResult(result);
            return;
        }

        // With extension enabled, any input that does not complete a match pushes the deadline
        // back by the full timeout, so slow but steady output does not time out. The old deadline
        // must be cancelled first because it is keyed by timeoutTime.
        if (this.extendPromptTimeoutOnInput) {
            this.cancelTimeout();
            this.timeoutTime = System.currentTimeMillis() + this.timeout;
            this.communicator.getSessionRunner().getTimeoutService().registerAbsoluteTimeout(this, this.timeoutTime);
        }
    }

//-----------
    @Override
    public void transportDisconnected(Throwable exceptionReason) {
        // When disconnection is allowed, whatever arrived so far is delivered as a successful
        // string result with no matched expect.
        if (this.allowDisconnect) {
            this.callbackResult(new StringExpectResult(this.communicator.getBuffer().toString(), null));
            return;
        }

        String message = this.generateExpectFailure("disconnected during expect" + (exceptionReason == null ? "" : " :" + exceptionReason.getMessage()), this.expects, this.timeout);

        this.callbackException(this.communicator.getCliCredentials()
                .buildException(CliException.CliErrorCode.ERROR_CONNECTION_CLOSED, message, exceptionReason, false, null, this.communicator.getBuffer().toString(), null, CliCredentials.CLI_LOG_CREDENTIALS_WITH_EXPECT, this.communicator.getCliSession()));
    }
//-----------

    @Override
    public void timeout() {
        String message = this.generateExpectFailure("expect timeout", this.expects, this.timeout);

        // callback exception with the error
        this.callbackException(this.communicator.getCliCredentials()
                .buildException(CliException.CliErrorCode.ERROR_TIMEOUT, message, null, false, null, this.communicator.getBuffer().toString(), null, CliCredentials.CLI_LOG_CREDENTIALS_WITH_EXPECT, this.communicator.getCliSession()));
    }

    // provides the results to callback on completion
    private void callbackResult(final ExpectResult result) {
        // Notifications are detached first so no further data or disconnect events reach this
        // engine after it has finished.
        this.communicator.setNotificationCallback(null);
        CliTransportCommunicatorExpectEngineCallback proposedCallback = null;

        // Taking and clearing the callback under the lock makes completion one-shot. If a result,
        // timeout and disconnect race, only the first one is delivered; the others find null and
        // do nothing.
        synchronized (this) {
            proposedCallback = this.callback;
            this.callback = null;
        }

        if (proposedCallback != null) {
            final CliTransportCommunicatorExpectEngineCallback actualCallback = proposedCallback;
            // remove timeout
            this.cancelTimeout();
            // The callback runs on the global pool rather than on the reader or timeout thread, so
            // user code cannot block reading or hold this engine's lock.
            this.communicator.getSessionRunner().getGlobalThreadPool().execute(new PriorityQueueThreadPool.PriorityRunnable() {

                @Override
                public void run() {
                    actualCallback.expectResult(result);
                }

                @Override
                public int getThreadPriority() {
                    return CliTransportCommunicatorExpectEngine.this.communicator.getPriority();
                }
            });
        }
    }

    // provides the exception to callback on completion
    private void callbackException(final CliException ex) {
        this.communicator.setNotificationCallback(null);

        CliTransportCommunicatorExpectEngineCallback proposedCallback = null;

        // This is the same one-shot handoff as in callbackResult, so a failure after a success, or
        // a second failure, is dropped, including its log line.
        synchronized (this) {
            proposedCallback = this.callback;
            this.callback = null;
        }

        if (proposedCallback != null) {
            if (this.logError) {
                CliTransportCommunicator.logger.warn(ex.getMessage());
            }

            final CliTransportCommunicatorExpectEngineCallback actualCallback = proposedCallback;
            // remove timeout
            this.cancelTimeout();
            this.communicator.getSessionRunner().getGlobalThreadPool().execute(new PriorityQueueThreadPool.PriorityRunnable() {

                @Override
                public void run() {
                    actualCallback.expectFailure(ex);
                }

                @Override
                public int getThreadPriority() {
                    return CliTransportCommunicatorExpectEngine.this.communicator.getPriority();
                }
            });
        }
    }

    // expect logic that compares the input buffer against the expects
    // returning a result on the first matched expected
    private ExpectResult internalExpect() throws CliException {
        String stringResult = null;
        byte[] bytesResult = null;

        boolean someMatch;
        // Matching repeats whenever an expect matches but is not completing and its input is
        // swallowed, because swallowing input may expose a further match. The loop stops when a
        // pass swallows nothing or a completing match is returned.
        do {
            someMatch = false;

            // The buffer is snapshotted once per pass; all expects in that pass are tested against
            // the same text.
            if (this.communicator.getBuffer() instanceof CliTransportCommunicatorCharBuffer) {
                stringResult = this.communicator.getBuffer().toString();
            } else if (this.communicator.getBuffer() instanceof CliTransportCommunicatorByteBuffer) {
                bytesResult = ((CliTransportCommunicatorByteBuffer) this.communicator.getBuffer()).toBytes();
            }

            for (Expect expect : this.expects) {
                ExpectResult expectResult = null;
                if (expect instanceof StringExpect) {
                    if ((this.communicator.getBuffer() instanceof CliTransportCommunicatorCharBuffer)) {
                        expectResult = ((StringExpect) expect).attemptMatch(this.communicator.getCliSession(), stringResult, stringResult, 0);
                    } else {
                        // A string expect on a byte buffer, or the reverse, is a configuration
                        // error and aborts the whole expect instead of being skipped.
                        throw new CliException(CliException.CliErrorCode.UNSPECIFIED_ERROR, this.communicator.getCliCredentials().getDeviceId(), "Read buffer must be char-based to use StringExpects");
                    }
                } else if (expect instanceof ByteExpect) {
                    if (this.communicator.getBuffer() instanceof CliTransportCommunicatorByteBuffer) {
                        expectResult = ((ByteExpect) expect).attemptMatch(this.communicator.getCliSession(), bytesResult);
                    } else {
                        throw new CliException(CliException.CliErrorCode.UNSPECIFIED_ERROR, this.communicator.getCliCredentials().getDeviceId(), "Read buffer must be byte-based to use ByteExpects");
                    }
                }

                if (expectResult != null) {
                    // we've got some match
                    someMatch = this.swallowInput;

                    // remove all elements that were matched
                    if (this.swallowInput) {
                        int elementsMatched = expectResult.getElementsMatched();
                        this.communicator.getBuffer().removeFirstElements(elementsMatched);
                    }

                    // get if it's completing
                    if (expectResult.isCompleting()) {
                        return expectResult;
                    } else if (this.swallowInput) {
                        // break to restart expect from scratch
                        break;
                    }
                }
            }
        } while (someMatch);

        // no match found
        return null;
    }

    // removes the timeout from the registered timeout queue
    private void cancelTimeout() {
        this.communicator.getSessionRunner().getTimeoutService().cancelTimeout(this, this.timeoutTime);
    }

    @Override
    public int getTimeoutCallbackThreadPriority() {
        return this.communicator.getPriority();
    }
}
