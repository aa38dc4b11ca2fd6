/*
 * A synchronous CliTransportProvider that forwards every operation directly to a private
 * CliTransportProviderTest. Calls therefore block the caller, and exceptions from the test
 * implementation propagate unchanged.
 */
package com.cisco.nm.pal.cli.transport;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;

public class CliTransportProviderTestSync extends CliTransportProvider
{
    /**
     * Each provider creates its own instance at construction, and all seven overridden methods
     * delegate to it.
     */
    private CliTransportProviderTest testImpl = new CliTransportProviderTest();
    
    @Override
    public void connect(CliCredentials credentials) throws CliException
    {
        testImpl.connectInternal(credentials);
    }

    @Override
    public void disconnect()
    {
        testImpl.disconnectInternal();
    }

    @Override
    public int read(byte[] data, int length) throws CliException
    {
        return testImpl.readInternal(data, length);
    }

    @Override
    public void write(byte[] data) throws CliException
    {
        testImpl.writeInternal(data);
    }

    @Override
    public int available() throws CliException
    {
        return testImpl.availableInternal();
    }
    
    @Override
    public String getNewlineSequence() {
        return testImpl.getNewlineSequenceInternal();
    }

    @Override
    public boolean isConnected()
    {
        return testImpl.isConnectedInternal();
    }
}
