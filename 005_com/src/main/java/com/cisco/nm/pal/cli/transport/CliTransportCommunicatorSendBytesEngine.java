/*
 * Sends one byte array through the communicator's provider and, unless told otherwise, waits for
 * the device to echo those same bytes before reporting success. The provider reports the write
 * back through writeSuccess or writeFailure. A successful write then starts an asynchronous expect
 * with this object as its callback, and its outcome arrives through expectResult or expectFailure.
 * Success and failure reach the parent callback on a global pool thread, run directly when the
 * current thread already belongs to that pool.
 */
package com.cisco.nm.pal.cli.transport;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.transport.expect.Expect;
import com.cisco.nm.pal.cli.transport.expect.ExpectResult;
import com.cisco.nm.pal.cli.transport.expect.SpecificBytesExpect;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;

import java.util.ArrayList;

/**
 * Sends bytes to the device and optionally waits for their echo.
 */
public class CliTransportCommunicatorSendBytesEngine implements CliTransportProviderAsyncWriteCallback, CliTransportCommunicatorExpectEngineCallback {
    // reference to the communicator that is underneath this
    private CliTransportCommunicator communicator;

    // reference to the callback parent object
    private CliTransportCommunicatorSendEngineCallback callback;

    // reference to the bytes being sent
    private byte[] bytes;

    /**
     * Timeout in milliseconds for the echo expect; -1 skips the echo and reports success as soon
     * as the write succeeds.
     */
    private long mainExpectTimeout;

    /**
     * Sets up basic state for sending the bytes.
     * @param communicator
     * @param callback
     * @param bytes
     */
    public CliTransportCommunicatorSendBytesEngine(CliTransportCommunicator communicator, CliTransportCommunicatorSendEngineCallback callback, byte[] bytes, long expectTimeout) {
        this.communicator = communicator;
        this.callback = callback;
        this.bytes = bytes;
        this.mainExpectTimeout = expectTimeout;
    }

    /**
     * Begins the send.
     */
    public void execute() {
        try {
            // The write is asynchronous, and this object receives its outcome.
            this.communicator.getProvider().write(this, this.bytes);
        } catch (Throwable th) {
            // Anything thrown while starting the write becomes an UNSPECIFIED_ERROR failure whose
            // message carries the throwable's message.
            this.sendFailure(this.communicator.getCliCredentials()
                    .buildException(CliException.CliErrorCode.UNSPECIFIED_ERROR, "Unknown error when sending to device : " + th.getMessage(), th, false, null, null, null, CliCredentials.CLI_LOG_CREDENTIALS_WITH_EXPECT, this.communicator.getCliSession()));
        }
    }

    @Override
    public void writeSuccess() {
        // a timeout of -1 means no echo is expected
        if (this.mainExpectTimeout != -1L) {
            ArrayList<Expect> commandExpects = new ArrayList<Expect>();
            // Expects exactly the bytes just written, so the device's echo of them completes the
            // send.
            commandExpects.add(new SpecificBytesExpect(this.bytes, 0));

            // The expect reports back to expectResult or expectFailure on this object.
            this.communicator.expectAsync(this, commandExpects, this.mainExpectTimeout);
        } else {
            this.finishedExpect();
        }
    }

    @Override
    public void expectResult(ExpectResult result) {
        // The matched result is not used; only the arrival of the echo matters.
        this.finishedExpect();
    }

    /**
     * Checks pool ownership so the parent callback runs on a pool thread, without queuing a new
     * task when already on one.
     */
    private void finishedExpect() {
        // callback on a pool thread
        if (this.communicator.getSessionRunner().getGlobalThreadPool().ownsThread(Thread.currentThread())) {
            this.callback.sendSuccess();
        } else {
            this.communicator.getSessionRunner().getGlobalThreadPool().execute(new PriorityQueueThreadPool.PriorityRunnable() {
                @Override
                public void run() {
                    CliTransportCommunicatorSendBytesEngine.this.callback.sendSuccess();
                }

                @Override
                public int getThreadPriority() {
                    return CliTransportCommunicatorSendBytesEngine.this.communicator.getPriority();
                }
            });
        }
    }

    @Override
    public void writeFailure(CliException ex) {
        this.sendFailure(ex);
    }

    @Override
    public void expectFailure(CliException ex) {
        this.sendFailure(ex);
    }

    private void sendFailure(final CliException ce) {
        // Every failure is tagged with this error name, including a write failure that happens
        // before any echo.
        ce.setErrorName("echoExpectError");

        // Records the bytes, decoded with the platform default charset, as the last command only
        // when the exception has none and the bytes are not empty.
        if ((this.bytes.length > 0) && (ce.getLastCommandSent() == null)) {
            ce.setLastCommandSent(new String(this.bytes));
        }

        // callback on a pool thread
        if (this.communicator.getSessionRunner().getGlobalThreadPool().ownsThread(Thread.currentThread())) {
            this.callback.sendFailure(ce);
        } else {
            this.communicator.getSessionRunner().getGlobalThreadPool().execute(new PriorityQueueThreadPool.PriorityRunnable() {
                @Override
                public void run() {
                    CliTransportCommunicatorSendBytesEngine.this.callback.sendFailure(ce);
                }

                @Override
                public int getThreadPriority() {
                    return CliTransportCommunicatorSendBytesEngine.this.communicator.getPriority();
                }
            });
        }
    }
}
