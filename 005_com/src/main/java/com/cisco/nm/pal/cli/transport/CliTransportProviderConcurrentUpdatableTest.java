package com.cisco.nm.pal.cli.transport;

/**
 * Subclass of the standard CliTransportProviderConcurrentTest class that 
 * supports the use of updatable credentials.
 */
public class CliTransportProviderConcurrentUpdatableTest extends CliTransportProviderConcurrentTest {

    /**
     * Distinct name lets the factory register this type next to the base one.
     */
    public static final String NAME = "concurrentupdatableTest";

    @Override
    public boolean supportsCredentialsUpdates()
    {
        // Only difference from the base class: credentials may be updated on a live connection.
        return true;
    }
    
}
