/*
 * Receives how an interactive command run ends: the result of the final expect that matched, or
 * the exception that stopped it.
 */
package com.cisco.nm.pal.cli.session.interactive;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.transport.expect.ExpectResult;

public interface CliInteractiveCommandRunnerCallback {
    void runInteractiveCommandsAsyncSuccess(ExpectResult result);
    void runInteractiveCommandsAsyncFailure(CliException ex);
}
