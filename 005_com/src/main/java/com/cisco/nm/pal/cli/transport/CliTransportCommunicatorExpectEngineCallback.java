package com.cisco.nm.pal.cli.transport;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.transport.expect.ExpectResult;

/**
 * Callback interface that is called during a {@link com.cisco.nm.pal.cli.transport.CliTransportCommunicator expect}.
 */
public interface CliTransportCommunicatorExpectEngineCallback {

    /**
     * Callback called when communicator engine has found the expect.
     * @param result The result of the match, containing the relevant capture data, discovered mode, etc.
     */
    public void expectResult(ExpectResult result);

    /**
     * Callback called when communicator engine had some error matching the expect.
     * @param ex The {@link com.cisco.nm.pal.cli.CliException} exception related to the error.
     */
    public void expectFailure(CliException ex);
}
