package com.cisco.nm.pal.cli.session.interactive;

import com.cisco.nm.pal.cli.runner.SessionRunner;
import com.cisco.nm.pal.cli.runner.command.CliRunnerCommand;
import com.cisco.nm.pal.cli.session.CliSession;

/**
 * Interactive CLI session; delegates connection handling and command execution to its session context.
 */
public class CliInteractiveSession extends CliSession {
    /**
     * Null until connectAsync runs; every other method except isConnected assumes it has been
     * created.
     */
    private CliInteractiveSessionContextImpl context;

    /**
     * Build session on a runner with the specified session specification.
     */
    public CliInteractiveSession(SessionRunner sessionRunner, CliInteractiveSessionSpecification cliSessionSpecification) {
        super(sessionRunner, cliSessionSpecification);
    }

    /**
     * The session credentials have been updated, so update the interactive session context with the new credentials
     */
    public void updateConnectionCredentials() {
        context.updateConnectionCredentials(getCliSessionSpecification().getConnectionCredentials());
    }

    /**
     * Creates a new session context and starts connecting it with the given priority.
     * @param priority
     */
    public void connectAsync(int priority) {
        // Each connect replaces the context, so prompts, credentials and undo state from a
        // previous context are not kept.
        context = new CliInteractiveSessionContextImpl(this);
        context.connectAsync(priority);
    }
    /**
     * Starts the session context with the given priority.
     *
     * @param priority
     */
    public void startAsync(int priority) {
        context.startAsync(priority);
    }
    /**
     * Stops the session context.
     */
    public void stopAsync() {
        context.stopAsync();
    }
    /**
     * Tell the context to tear down the session.
     */
    public void teardownAsync() {
        context.teardownAsync();
    }
    /**
     * Disconnect the session context.
     */
    public void disconnectAsync() {
        context.disconnectAsync();
    }

    /**
     * Returns whether the interactive session is currently connected.
     */
    public boolean isConnected() {
        // Safe before connectAsync because a missing context counts as not connected.
        return context != null && context.isConnected();
    }

    public void runCommandAsync(CliRunnerCommand command) {
        context.runCommandAsync(command);
    }

    @Override
    public String getSessionDescription() {
        return "CLI session " + getSessionId();
    }
}
