package com.cisco.nm.pal.cli.transport;

import com.cisco.nm.pal.cli.CliException;

/**
 * Callback interface that is called during a send to the {@link com.cisco.nm.pal.cli.transport.CliTransportProvider provider}.
 */
public interface CliTransportCommunicatorSendEngineCallback {

    /**
     * Callback called when communicator engine has sent all the contents of the string to the device.
     */
    public void sendSuccess();

    /**
     * Callback called when communicator engine had some error fully sending the give string to the device.
     * @param ex The {@link com.cisco.nm.pal.cli.CliException} exception related to the error.
     */
    public void sendFailure(CliException ex);
}
