/*
 * Forwards each of the four connection events unchanged to one wrapped callback. A subclass can
 * then override only the events it needs to intercept and inherit the pass-through for the rest.
 */
package com.cisco.nm.pal.cli.transport;

import com.cisco.nm.pal.cli.CliException;

/**
 * Convenience superclass for writers of wrapper callbacks.
 */
public class DelegatingAsyncConnectionCallback implements CliTransportProviderAsyncConnectionCallback 
{

    /**
     * Set once in the constructor with no null check, so a null value surfaces as a
     * NullPointerException on the first event.
     */
    private CliTransportProviderAsyncConnectionCallback innerConnectionCallback;

    public DelegatingAsyncConnectionCallback(CliTransportProviderAsyncConnectionCallback innerConnectionCallback) {
        this.innerConnectionCallback = innerConnectionCallback;
    }

    @Override
    public void connectionSuccess() {
        innerConnectionCallback.connectionSuccess();
    }

    @Override
    public void connectionFailure(CliException ex)
    {
        innerConnectionCallback.connectionFailure(ex);
    }
    
    @Override
    public void disconnectSuccess()
    {
        innerConnectionCallback.disconnectSuccess();    
    }

    @Override
    public void disconnectFailure(CliException ex)
    {
        innerConnectionCallback.disconnectFailure(ex);  
    }
}
