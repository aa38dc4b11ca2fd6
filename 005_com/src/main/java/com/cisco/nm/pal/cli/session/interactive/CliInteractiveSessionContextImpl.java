/*
 * Runs the interactive session lifecycle: a start that succeeds before setup has finished launches
 * a session setup loop, while later starts report start success straight to the session callback.
 * Teardown runs a teardown loop, and each command is handed to a new runner picked by its type.
 * Unsupported command types and any exception thrown while dispatching are reported through the
 * session callback's sessionFailure instead of being thrown to the caller.
 */
package com.cisco.nm.pal.cli.session.interactive;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.command.CliRunnerCommand;
import com.cisco.nm.pal.cli.runner.command.CliRunnerConfigCommand;
import com.cisco.nm.pal.cli.runner.command.CliRunnerRawCommand;
import com.cisco.nm.pal.cli.runner.command.CliRunnerShowCommand;
import com.cisco.nm.pal.cli.session.CliSession;

import java.util.List;

/**
 * Context for interactive CLI sessions: runs session setup and teardown and dispatches show, config and raw commands
 * to their runners.
 */
public class CliInteractiveSessionContextImpl extends CliInteractiveSessionContext {
    /**
     * Stays false until setSessionIsSetup sets it, and while it is false every successful start
     * runs the setup loop again.
     */
    private boolean sessionIsSetup = false;
    /**
     * Default constructor for class
     * @param session
     */
    public CliInteractiveSessionContextImpl(CliSession session) {
        super(session);
    }
    @Override
    public List<String> getSupportedTransportTypes() {
        return null;
    }
    @Override
    public void startSuccess() {
        if (!sessionIsSetup) {
            CliInteractiveSessionContextSessionSetup sessionSetupContext = new CliInteractiveSessionContextSessionSetup(this);
            sessionSetupContext.startLoop();
        } else {
            getSession().getSessionCallback().sessionStartSuccess();
        }
    }
    public void setSessionIsSetup(boolean sessionIsSetup) {
        this.sessionIsSetup = sessionIsSetup;
    }

    @Override
    public void teardownAsync() {
        CliInteractiveSessionContextSessionTeardown sessionSetupContext = new CliInteractiveSessionContextSessionTeardown(this);
        sessionSetupContext.startLoop();
    }

    public void runCommandAsync(CliRunnerCommand command) {
        try {
            // One timeout, taken from the current credentials, is passed to whichever runner is
            // chosen.
            int timeout = (int)this.getCredentials().getDeviceTimeout();
            if (command instanceof CliRunnerShowCommand) {
                CliInteractiveShowCommandRunner showRunner = new CliInteractiveShowCommandRunner(
                        getSession().getSessionCallback(), this, (CliRunnerShowCommand)command, timeout);
                showRunner.runCommandAsync();
            } else if (command instanceof CliRunnerConfigCommand) {
                CliInteractiveConfigCommandRunner configRunner = new CliInteractiveConfigCommandRunner(getSession().getSessionCallback(), this);
                configRunner.runCommandAsync((CliRunnerConfigCommand)command, timeout);
            } else if (command instanceof CliRunnerRawCommand) {
                CliInteractiveRawCommandRunner rawRunner = new CliInteractiveRawCommandRunner(getSession().getSessionCallback(), this, timeout);
                rawRunner.runCommandAsync((CliRunnerRawCommand)command);
            } else {
                // Thrown here so the catch below reports an unknown command type through
                // sessionFailure, the same way as runner errors.
                throw getCredentials().buildException(CliException.CliErrorCode.ERROR_UNSUPPORTED_COMMAND_TYPE,
                        "Command type " +
                        command.getClass().getSimpleName() + " not supported by interactive session.");
            }
        } catch (CliException ex) {
            getSession().getSessionCallback().sessionFailure(ex);
        } catch (Throwable th) {
            // Any other throwable is wrapped as UNSPECIFIED_ERROR, keeping its message and the
            // throwable itself as cause.
            getSession().getSessionCallback().sessionFailure(
                    getCredentials().buildException(CliException.CliErrorCode.UNSPECIFIED_ERROR, th.getMessage(), th));
        }
    }
}
