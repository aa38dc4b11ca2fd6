/*
 * Polls a transport provider on its own thread, copying whatever bytes are available into a buffer
 * it shares with the communicator. After each read it tells the current notification callback that
 * data has arrived. When nothing is available it sleeps for a configured interval on its own
 * monitor. It leaves the loop when stopped or when the provider reports not connected; on a
 * negative count or any throwable it also disconnects the provider and reports the disconnect.
 * stop() only requests the exit, while stopped() turns true once the loop has really ended.
 */
package com.cisco.nm.pal.cli.transport;

import com.cisco.nm.pal.customhandler.cli.CLIHandlerMgmt;

/**
 * Reads data from the transport provider into the buffer and notifies the registered callback.
 */
public class CliTransportCommunicatorReader implements Runnable {
    /**
     * Can be swapped at any time through setNotificationCallback, so each use copies it into a
     * local first and calls only that non-null copy.
     */
    private CliTransportProviderAsyncNotificationCallback notificationCallback;
    private CliTransportCommunicatorBuffer buffer;
    private CliTransportProvider transportProvider;
    /**
     * stopped is the exit request set by stop(); actualyStopped is set only after the loop has
     * left and is what stopped() reports.
     */
    private volatile boolean stopped = false;
    private volatile boolean actualyStopped = false;
    private boolean singleByteReading = false;

    public CliTransportCommunicatorReader(CliTransportProvider transportProvider, CliTransportCommunicatorBuffer buffer,
            boolean singleByteReading) {
        this.buffer = buffer;
        this.transportProvider = transportProvider;
        this.singleByteReading = singleByteReading;
    }

    @Override
    public void run() {
        // Milliseconds to wait when no data is available, read once per run.
        long readSleep = CLIHandlerMgmt.instance().getCLIReaderSleep();

        // A single read fills at most this many bytes.
        byte[] data = new byte[1024];

        while (!this.stopped) {
            try {
                int available = 0;
                try {
                    available = this.transportProvider.available();

                    // A negative count is treated as a closed transport.
                    if (available < 0) {
                        this.disconnect();
                        break;
                    }
                } catch (Throwable th) {
                    this.disconnect();
                    break;
                }

                if (available != 0) {
                    // For example, 3000 available bytes are read as 1024, or as 1 in single-byte
                    // mode.
                    available = Math.min(available, data.length);

                    if (this.singleByteReading) {
                        available = Math.min(available, 1);
                    }

                    int size = 0;

                    try {
                        size = this.transportProvider.read(data, available);

                        if (size < 0) {
                            this.disconnect();
                            break;
                        }
                    } catch (Throwable th) {
                        this.disconnect();
                        break;
                    }

                    if (size > 0) {
                        // only add to the buffer when data was actually read
                        this.buffer.addToBuffer(data, size);

                        CliTransportProviderAsyncNotificationCallback performCallback = this.notificationCallback;
                        if (performCallback != null) {
                            performCallback.transportDataAvailable();
                        }
                    } else {
                        // A zero-byte read waits the same interval as an empty poll, so the loop
                        // does not spin.
                        synchronized (this) {
                            try {
                                this.wait(readSleep);
                            } catch (InterruptedException ex) {
                            }
                        }
                    }
                } else {
                    // before sleeping to wait for data, check if the transportProvider is connected. If its
                    //   not, we should just exit.
                    if (this.transportProvider.isConnected()) {
                        synchronized (this) {
                            try {
                                this.wait(readSleep);
                            } catch (InterruptedException ex) {
                            }
                        }
                    } else {
                        // Not connected ends the loop without calling disconnect or notifying the
                        // callback.
                        break;
                    }
                }
            } catch (Throwable th) {
                // Any other throwable, including one from the buffer or the callback, disconnects
                // and ends the loop.
                this.disconnect();
                break;
            }
        }
        // Set and then announced on this object's monitor, so a thread waiting on the reader can
        // wake once the loop has really ended.
        this.actualyStopped = true;
        // notify the disocnnection
        synchronized (this) {
            this.notify();
        }
    }

    private void disconnect() {
        // Disconnects the provider first, then reports to the callback with no reason.
        this.transportProvider.disconnect();
        CliTransportProviderAsyncNotificationCallback performCallback = this.notificationCallback;
        if (performCallback != null) {
            performCallback.transportDisconnected(null);
        }
    }

    public void setNotificationCallback(CliTransportProviderAsyncNotificationCallback notificationCallback) {
        this.notificationCallback = notificationCallback;
    }

    public void stop() {
        // Only requests the exit; a reader in its sleep notices it after that interval or after a
        // notify on this object.
        this.stopped = true;
    }

    public boolean stopped() {
        return this.actualyStopped;
    }
}
