package com.cisco.nm.pal.cli.session.interactive;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.command.CliRunnerRawCommand;
import com.cisco.nm.pal.cli.session.CliSessionCallback;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorExpectEngineCallback;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorSendEngineCallback;
import com.cisco.nm.pal.cli.transport.expect.Expect;
import com.cisco.nm.pal.cli.transport.expect.ExpectResult;
import com.cisco.nm.pal.cli.transport.expect.StringExpectResult;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;

/**
 * Helper class to handle the execution of a raw command.
 */
public class CliInteractiveRawCommandRunner implements CliTransportCommunicatorExpectEngineCallback, CliTransportCommunicatorSendEngineCallback {
    /**
     * The runner keeps no per-command state, so one instance handles one send followed by one
     * expect.
     */
    private CliInteractiveSessionContext context;
    private CliSessionCallback callback;
    private long timeout;

    /**
     * Constructor
     */
    public CliInteractiveRawCommandRunner (CliSessionCallback callback,
            CliInteractiveSessionContext context, long timeout) {
        this.callback = callback;
        this.context = context;
        this.timeout = timeout;
    }

    protected CliInteractiveSessionContext getContext() {
        return context;
    }
    /**
     * Run the raw command input from the controller. The command is sent and the result returned back to the
     * controller via the callback
     */
    public void runCommandAsync(CliRunnerRawCommand cliCommand) {
        Value input = cliCommand.getInputValue();
        // The raw input is sent as is, with no send flags and an echo timeout of -1.
        getContext().getCommunicator().sendStringAsync(this, input.asString(), -1, 0);
    }
    /**
     * Called once the raw input has been sent; waits for whatever output follows.
     */
    public void sendSuccess() {
        // An empty expect list means the result is whatever output arrives, not a prompt match;
        // the last argument differs from the prompt waits.
        getContext().getCommunicator().expectAsync(this, new ArrayList<Expect>(), timeout, true, true, true);
    }

    public void sendFailure(CliException ex) {
        callback.sessionFailure(ex);
    }

    /**
     * We always pass back to the session callback the result with the match
     */
    public void expectResult(ExpectResult result) {
        // The matched text is returned unchanged, with no prompt trimming.
        Value output = new Value(((StringExpectResult)result).getMatched());
        callback.sessionRunCommandSuccess(output);
    }

    public void expectFailure(CliException ex) {
        callback.sessionFailure(ex);
    }
}
