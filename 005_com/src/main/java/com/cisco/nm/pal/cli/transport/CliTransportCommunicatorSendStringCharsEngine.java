/*
 * Sends a string to the device one character at a time by driving an asynchronous for-loop over
 * character indexes, starting at 0. For each index it starts a
 * CliTransportCommunicatorSendStringEngine for that single character, with this object as its
 * callback. The next index is processed only when that engine reports sendSuccess, so characters
 * go out strictly in order. A reported failure halts the loop, and a throwable from a loop step is
 * turned into a CliException. The final success or failure reaches the parent callback on a global
 * pool thread.
 */
package com.cisco.nm.pal.cli.transport;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;
import com.cisco.nm.util.async.AsyncForLoop;

/**
 * Sends a string to the device one character at a time.
 */
public class CliTransportCommunicatorSendStringCharsEngine extends AsyncForLoop<Integer, CliException> implements CliTransportCommunicatorSendEngineCallback {
    // reference to the communicator that is underneath this
    private CliTransportCommunicator communicator;

    // reference to the callback parent object
    private CliTransportCommunicatorSendEngineCallback callback;

    // reference to the string that's being send
    private String mainString;

    /**
     * Passed unchanged to each per-character send.
     */
    private long mainExpectTimeout;

    /**
     * Bit flags passed to each per-character send; the newline flag is kept only for the last
     * character.
     */
    private long sendOptions;

    /**
     * Sets up basic state for sending the string as chars.
     * @param communicator
     * @param callback
     * @param string
     */
    public CliTransportCommunicatorSendStringCharsEngine(CliTransportCommunicator communicator, CliTransportCommunicatorSendEngineCallback callback, String string, long expectTimeout, long sendOptions) {
        // Tells the loop base class which exception type ends the loop.
        super(CliException.class);

        this.communicator = communicator;
        this.callback = callback;
        this.mainString = string;
        this.mainExpectTimeout = expectTimeout;
        this.sendOptions = sendOptions;
    }

    /**
     * Begins the send.
     */
    public void execute() {
        // start the loop at index 0
        this.initializeForLoop(0);

        // begin loop execution
        this.startLoop();
    }

    @Override
    protected boolean getContinueLoop(Integer item) throws Throwable {
        // For an empty string this is false at index 0, so no character engine is created.
        return item < this.mainString.length();
    }

    @Override
    protected Integer getNextLoopItem(Integer currentItem) throws Throwable {
        return currentItem + 1;
    }

    @Override
    protected void processLoopItem(Integer i) throws Throwable {
        String mainCommandSplit = this.mainString.substring(i, i + 1);

        // clear the newline option for every character except the last one
        long currentSendOptions = this.sendOptions;
        // Keeps the newline from following every character. For "ab" with the newline flag set,
        // index 0 gives 1 < 2 and clears it, while index 1 gives 2 < 2, which is false, so the
        // newline follows only "b".
        if ((i + 1) < this.mainString.length()) {
            currentSendOptions &= ~CliTransportCommunicator.SendOptionsWithNewLine;
        }

        // This object is the sender's callback, so the sender's outcome either moves the loop
        // forward or halts it.
        CliTransportCommunicatorSendStringEngine sender = new CliTransportCommunicatorSendStringEngine(this.communicator, this, mainCommandSplit, this.mainExpectTimeout, currentSendOptions);
        sender.execute();
    }

    /**
     * Advances to the next index only after the current character has been reported sent.
     */
    @Override
    public void sendSuccess() {
        // continue looping
        this.continueLoop();
    }

    /**
     * Stops the loop with the sender's exception as the final failure.
     */
    @Override
    public void sendFailure(final CliException ex) {
        // halt the loop and exception
        this.haltLoopWithException(ex);
    }

    /**
     * Wraps anything thrown inside a loop step as UNSPECIFIED_ERROR, passing the whole string
     * rather than the single character to the builder.
     */
    @Override
    protected CliException processLoopException(Throwable th) {
        return this.communicator.getCliCredentials()
                .buildException(CliException.CliErrorCode.UNSPECIFIED_ERROR, "Unknown error when sending to device : " + th.getMessage(), th, false, this.mainString, null, null, CliCredentials.CLI_LOG_CREDENTIALS_WITH_EXPECT, this.communicator.getCliSession());
    }

    /**
     * Runs the parent failure callback directly when already on a global pool thread, otherwise
     * queues it with the communicator's priority.
     */
    @Override
    protected void finishedLoopWithException(final CliException ce) {
        // callback the failure
        if (this.communicator.getSessionRunner().getGlobalThreadPool().ownsThread(Thread.currentThread())) {
            this.callback.sendFailure(ce);
        } else {
            this.communicator.getSessionRunner().getGlobalThreadPool().execute(new PriorityQueueThreadPool.PriorityRunnable() {
                @Override
                public void run() {
                    CliTransportCommunicatorSendStringCharsEngine.this.callback.sendFailure(ce);
                }

                @Override
                public int getThreadPriority() {
                    return CliTransportCommunicatorSendStringCharsEngine.this.communicator.getPriority();
                }
            });
        }
    }

    /**
     * Uses the same thread handoff as the failure path, for success after every character has been
     * sent.
     */
    @Override
    protected void finishedLoopWithSuccess() throws Throwable {
        // callback success
        if (this.communicator.getSessionRunner().getGlobalThreadPool().ownsThread(Thread.currentThread())) {
            this.callback.sendSuccess();
        } else {
            this.communicator.getSessionRunner().getGlobalThreadPool().execute(new PriorityQueueThreadPool.PriorityRunnable() {
                @Override
                public void run() {
                    CliTransportCommunicatorSendStringCharsEngine.this.callback.sendSuccess();
                }

                @Override
                public int getThreadPriority() {
                    return CliTransportCommunicatorSendStringCharsEngine.this.communicator.getPriority();
                }
            });
        }
    }
}
