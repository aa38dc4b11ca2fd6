package com.cisco.nm.pal.cli.transport;

import com.cisco.nm.pal.cli.CliException;

/**
 * Interface for callbacks from a {@link CliTransportCommunicator}.
 */
public interface CliTransportCommunicatorCallback {
    /**
     * Indicate that the start operation has suceeded.
     */
    void startSuccess();
    /**
     * Indicate that the start operation has failed.
     * @param exception the CliException that probably caused the failure
     */
    void startFailure(CliException exception);
    /**
     * Indicate that the stop operation has suceeded.
     */
    void stopSuccess();
    /**
     * Indicate that the connect operation has suceeded.
     */
    void connectionSuccess();    
    /**
     * Indicate that the connect operation has failed.
     * @param exception the CliException that probably caused the failure
     */
    void connectionFailure(CliException exception);
    /**
     * Indicate that the disconnect operation has suceeded.
     */
    void disconnectSuccess();    
    /**
     * Indicate that the disconnect operation has failed.
     * @param exception the CliException that probably caused the failure
     */
    void disconnectFailure(CliException exception);
}
