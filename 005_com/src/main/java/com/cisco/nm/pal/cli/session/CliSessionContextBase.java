package com.cisco.nm.pal.cli.session;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicator;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorCallback;
import com.cisco.nm.pal.cli.transport.CliTransportProviderAsync;
import com.cisco.nm.pal.cli.transport.CliTransportProviderFactory;

import java.util.List;

/**
 * Base class for {@link AbstractSessionContextBase} implementations that use a
 * {@link CliTransportCommunicator} to handle transport level connections.
 */
public abstract class CliSessionContextBase extends AbstractSessionContextBase implements CliTransportCommunicatorCallback {
    private CliTransportCommunicator communicatorImpl;
    private CliSession session;

    /**
      * Constructor requiring the session.
      *
      * @param session must not be <b>null</b>.
      */
    public CliSessionContextBase(CliSession session) {
        this.session = session;
    }

    //
    // Implementation specific access methods
    //


    /**
     * Get the {@link CliSession}.
     *
     * @return the session represented by this context.
     */
    public CliSession getSession() {
        return session;
    }

    /**
     * Get the supported underlying transport types supported by this session or <b>null</b> 
     * if all transports types are supported.
     */
    public abstract List<String> getSupportedTransportTypes();

    //
    // AbstractSessionContextBase implementation
    //

    /**
     * Connect to the device.
     * @see CliTransportCommunicator
     * @see CliTransportProviderAsync
     * @see CliTransportProviderFactory
     * @param priority command priority
     */
    @Override
    public void connectAsync(int priority) {
        // Credentials are read before the try block so the generic catch can still build its
        // exception from them; if they are null (ensureConnectionCredentials not yet called), the
        // NullPointerException escapes this method instead of reaching connectionFailure.
        CliCredentials credentials = session.getCliSessionSpecification().getConnectionCredentials();
        try {
            // Check for changes in credentials before we try to connect
            pushCredentials(credentials);

            // A null list means every transport is accepted; only a non-null list restricts the
            // transport named in the credentials.
            List<String> supportedTransportTypes = getSupportedTransportTypes();
            String transport = credentials.getTransport();
            if (supportedTransportTypes != null && !supportedTransportTypes.contains(transport)) {
                throw credentials.buildException(CliException.CliErrorCode.ERROR_UNSUPPORTED_TRANSPORT, "Transport type \"" + transport + "\" is unsupported for " + getClass().getName() + " sessions");
            }

            CliTransportProviderAsync provider = CliTransportProviderFactory.instance().getTransportProvider(transport, credentials.getDeviceId());
            // The flag is only ever raised here, never cleared, so a later provider without update
            // support leaves an earlier true in place.
            if (provider.supportsCredentialsUpdates()) {
                session.getCliSessionSpecification().setSupportsCredentialsUpdates(true);
            }

            // The communicator is replaced on every connect attempt; start, stop, disconnect and
            // credential updates all go through this field and throw NullPointerException if no
            // connect has run or a disconnect has completed.
            communicatorImpl = createCommunicatorImpl(credentials, provider);
            communicatorImpl.setPriority(priority);
            communicatorImpl.connectAsync();
        } catch (CliException ex) {
            // Every failure, including the unsupported transport check above, is reported through
            // the session callback rather than thrown to the caller.
            connectionFailure(ex);
        } catch (Exception e) {
            // Non-CLI exceptions are wrapped as connection errors with the original kept as the
            // cause.
            connectionFailure(credentials.buildException(CliException.CliErrorCode.ERROR_CONNECTION, "Exception while connecting to device:" + e.getMessage(), e));
        }
    }
    
    /**
     * Create the {@link CliTransportCommunicator} that will handle communication.
     * @param credentials
     *                        the connection credentials
     * @param provider
     *                        the transport provider
     * @return the new communicator
     */
    protected CliTransportCommunicator createCommunicatorImpl(CliCredentials credentials, CliTransportProviderAsync provider)
        throws CliException {
        // This context is passed as the callback, so the communicator reports success and failure
        // back through the methods below.
        return new CliTransportCommunicator(this, getSession().getSessionRunner(), session, credentials, provider);
    }

    /**
     * Update the device credentials.
     * @param credentials
     *                        the updated credentials
     */
    @Override
    public void updateConnectionCredentials(CliCredentials credentials) {
        // Only valid while a communicator exists, that is after connectAsync and before disconnect
        // completes.
        communicatorImpl.getProvider().updateCredentials(getSession().getSessionRunner(), session, credentials);
    }

    /**
     * Notify session context connection success.
     */
    @Override
    public void connectionSuccess() {
        session.getSessionCallback().sessionConnectSuccess();
    }

    /**
     * Notify session context connection failure.
     */
    @Override
    public void connectionFailure(CliException ex) {
        session.getSessionCallback().sessionFailure(ex);
    }

    /**
     * Start the connection.
     * @param priority
     *                     priority of the command
     */
    @Override
    public void startAsync(int priority) {
        // The priority is set again for each start so each command can run at its own priority on
        // the same connection.
        communicatorImpl.setPriority(priority);
        communicatorImpl.startAsync();
    }

    @Override
    public void startFailure(CliException ex) {
        session.getSessionCallback().sessionFailure(ex);
    }

    @Override
    public void stopAsync() {
        // Stop the current command and prepare for the next call to start.
        communicatorImpl.stopAsync();
    }

    @Override
    public void stopSuccess() {
        session.getSessionCallback().sessionStopSuccess();
    }

    @Override
    public void disconnectAsync() {
        // Disconnect the current session
        communicatorImpl.disconnectAsync();
    }

    @Override
    public void disconnectSuccess() {
        session.getSessionCallback().sessionDisconnectSuccess();
        // Dropping the communicator makes isConnected false and requires a new connectAsync before
        // starting again.
        this.communicatorImpl = null;
    }

    @Override
    public void disconnectFailure(CliException ex) {
        session.getSessionCallback().sessionFailure(ex);
        // A failed disconnect is treated like a finished one: the communicator is released either
        // way.
        this.communicatorImpl = null;
    }

    @Override
    public boolean isConnected() {
        // A null communicator means never connected or already disconnected.
        return communicatorImpl != null && communicatorImpl.isConnected();
    }

    /**
     * Get the communicatorImpl
     * @return the communicatorImpl
     */
    public CliTransportCommunicator getCommunicator() {
        return communicatorImpl;
    }
}
