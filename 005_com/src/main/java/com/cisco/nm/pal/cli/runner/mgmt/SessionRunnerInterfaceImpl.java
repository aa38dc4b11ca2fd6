/*
 * Default runner that forwards each session request unchanged to the delegate it is handed.
 */
package com.cisco.nm.pal.cli.runner.mgmt;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.pal.cli.runner.client.SessionRunnerInterface;
import com.cisco.nm.pal.cli.runner.client.SessionRunnerInterfaceCallback;
import com.cisco.nm.pal.cli.runner.command.CliRunnerCommand;
import com.cisco.nm.pal.cli.session.CliSessionSpecification;

/**
 * This object provides a shim to the XDE's default implementation.
 */
public class SessionRunnerInterfaceImpl implements SessionRunnerInterface {

    /**
     * Passes null as the delegate's own delegate, so forwarding goes only one level deep. The
     * delegate argument must not be null.
     */
    public void runSession(SessionRunnerInterfaceCallback callback, SessionRunnerInterface delegate, FunctionContext functionContext, CliSessionSpecification cliSessionSpecification, CliRunnerCommand cliRunnerCommand) {

        // Invoke the default implementation
        delegate.runSession(callback, null, functionContext, cliSessionSpecification, cliRunnerCommand);
    }
}
