package com.cisco.nm.pal.cli.session;

import com.cisco.nm.pal.cli.runner.SessionRunner;
import com.cisco.nm.pal.cli.runner.command.CliRunnerCommand;

import java.util.concurrent.atomic.AtomicLong;

import org.apache.log4j.Logger;

/**
 * Base class for implementing an object which manages the details of a connection.
 */
public abstract class CliSession implements CliSessionDescription {
    public static final Logger logger = Logger.getLogger("XDE.clisession");

    private static AtomicLong sessionIdAllocator = new AtomicLong(0);
    /**
     * Ids start at 1 and are unique per JVM run, even when sessions are created concurrently.
     */
    private long sessionId = sessionIdAllocator.incrementAndGet();

    /** The session runner. */
    private SessionRunner sessionRunner;
    /** Specification of the session. */
    private CliSessionSpecification cliSessionSpecification;

    /** Optional callback for success and failure */
    private CliSessionCallback sessionCallback;

    protected CliSession(
            SessionRunner sessionRunner,
            CliSessionSpecification cliSessionSpecification) {

        this.sessionRunner = sessionRunner;
        this.cliSessionSpecification = cliSessionSpecification;
    }

    public CliSessionSpecification getCliSessionSpecification() {
        return cliSessionSpecification;
    }

    public SessionRunner getSessionRunner() {
        return sessionRunner;
    }

    public void setSessionCallback(CliSessionCallback sessionCallback) {
        this.sessionCallback = sessionCallback;
    }

    public CliSessionCallback getSessionCallback() {
        return sessionCallback;
    }

    public long getSessionId() {
        return sessionId;
    }

    /**
     * Returns true if the session is currently considered connected.
     *
     * @return True if the session is connected.
     */
    public abstract boolean isConnected();

    /**
     * Requests all parameters as defined by a phase of the session to be retrieved again before the next operation.
     */
    public abstract void updateConnectionCredentials();

    /**
     * Requests the session to be connected asynchronously. The user can determine success and/or failure of this
     * operation by implementing a CliSessionCallback and calling setSessionCallback(CliSessionCallback) before calling
     * connectAsync.
     *
     * @param connectGraceTimerSeconds The timeout for this operation.
     */
    public abstract void connectAsync(int connectGraceTimerSeconds);

    /**
     * Performs any 'close down' before the session is released. This is not the same as a request to disconnect.
     */
    public abstract void teardownAsync();

    /**
     * Disconnects the underlying protocol and releases any transport resources.
     */
    public abstract void disconnectAsync();

    /**
     * Requests the session to open on the device asynchronously. The user can set the CliSessionCallback to determine
     * success and/or failure of the request.
     *
     * @param sessionOpenGraceTimerSeconds The timeout.
     */
    public abstract void startAsync(int sessionOpenGraceTimerSeconds);

    /**
     * Requests the session to stop, asynchronously. The user can set the CliSessionCallback to determine success and/or
     * failure of the request.
     */
    public abstract void stopAsync();

    /**
     * Executes a single command on the remotely connected device.
     *
     * @param command The Command to execute.
     */
    public abstract void runCommandAsync(CliRunnerCommand command);

    /** @return The session description. */
    @Override
    public String toString() {
        // Relies on the subclass's description, which must not call toString itself.
        return getSessionDescription();
    }
}
