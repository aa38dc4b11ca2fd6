package com.cisco.nm.pal.cli.runner.client;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.pal.cli.runner.command.CliRunnerCommand;
import com.cisco.nm.pal.cli.session.CliSessionSpecification;

/**
 * This is the entrypoint for session runners.
 * To create a session runner open up a new class that implements this interface
 */
public interface SessionRunnerInterface {
    /**
     * @param callback - The class to call out to when the execution has finished.
     * @param sessionRunner - the session runner itself.
     * @param functionContext - the context of the current execution
     * @param cliSessionSpecification - the abstract representation of how to connect and communicate with a device
     * @param cliRunnerCommand - the command to run on the device
     */
    public void runSession(
            SessionRunnerInterfaceCallback callback,
            SessionRunnerInterface sessionRunner,
            FunctionContext functionContext,
            CliSessionSpecification cliSessionSpecification,
            CliRunnerCommand cliRunnerCommand);
}
