package com.cisco.nm.pal.cli.runner.mgmt;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.pal.cli.runner.client.SessionRunnerInterface;
import com.cisco.nm.pal.cli.runner.client.SessionRunnerInterfaceCallback;
import com.cisco.nm.pal.cli.runner.command.CliRunnerCommand;
import com.cisco.nm.pal.cli.runner.command.CliRunnerShowCommand;
import com.cisco.nm.pal.cli.session.CliSessionSpecification;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.util.types.Value;

/**
 * SessionRunnerInterfaceTestImpl is a test implementation. For a device named "runThrottleTestSwitch3", returns "show spanning tree test result" for a runSession on command "show spanning tree".
 * For a device named "runThrottleTestSwitch2", returns a HandlerException "TestExceptionMessage" for a runSession on command "show spanning tree".
 * For a device named "runThrottleTestSwitch4", runs the command and calls the callback with data result + "Test".
 * For all other devices and for all other commands, runs the command as it does in SessionRunnerInterfaceImpl.
 */
public class SessionRunnerInterfaceTestImpl implements SessionRunnerInterface {

    /**
     * Private wait-capable callback used only by the throttle-test path to capture the delegate's
     * outcome before it is altered.
     */
    private class LocalSessionRunnerInterfaceCallback implements SessionRunnerInterfaceCallback {
        private boolean finished;
        private Value result;
        private HandlerException he;

        public void sessionRunnerCallbackResult(Value result) {
            this.result = result;
            // notify the caller that it is complete.
            finished = true;
            // finished is set before the lock, so waiters rely on the bounded wait in runSession
            // rather than on this notify alone.
            synchronized (this) {
                notify();
            }
        }

        public void sessionRunnerCallbackException(HandlerException he) {
            this.he = he;
            // notify the caller that it is complete.
            finished = true;
            synchronized (this) {
                notify();
            }

        }
    }

    public void runSession(SessionRunnerInterfaceCallback callback, SessionRunnerInterface delegate, FunctionContext functionContext, CliSessionSpecification cliSessionSpecification, CliRunnerCommand cliRunnerCommand) {
        if (cliRunnerCommand instanceof CliRunnerShowCommand) {
            CliRunnerShowCommand showCommand = (CliRunnerShowCommand) cliRunnerCommand;
            // Both checks are exact string matches; a null device id or main command throws a
            // NullPointerException here.
            if (cliSessionSpecification.getConnectionDeviceId().equals("runThrottleTestSwitch3") && showCommand.getMainCommand().equals("show spanning tree")) {
                callback.sessionRunnerCallbackResult(new Value("show spanning tree test result"));
                return;
            }

            if (cliSessionSpecification.getConnectionDeviceId().equals("runThrottleTestSwitch2") && showCommand.getMainCommand().equals("show spanning tree")) {
                callback.sessionRunnerCallbackException(new HandlerException(HandlerException.HandlerErrorCode.UNSPECIFIED_ERROR, "TestExceptionMessage"));
                return;
            }

            // Runs the real command synchronously and then appends "Test" to its text, for example
            // "abc" becomes "abcTest".
            if (cliSessionSpecification.getConnectionDeviceId().equals("runThrottleTestSwitch4") && showCommand.getMainCommand().equals("show spanning tree")) {
                LocalSessionRunnerInterfaceCallback localCallback = new LocalSessionRunnerInterfaceCallback();
                // Put in a delegate callback to wait for completion.
                delegate.runSession(localCallback, null, functionContext, cliSessionSpecification, cliRunnerCommand);
                // The 100 ms bounded wait covers a notify that arrives before the wait starts;
                // interrupts are ignored, so this blocks until the delegate calls back.
                while (!localCallback.finished) {
                    synchronized (localCallback) {
                        try {
                            localCallback.wait(100);
                        } catch (InterruptedException ignore) {
                        }
                    }
                }
                if (localCallback.he != null) {
                    callback.sessionRunnerCallbackException(localCallback.he);
                    return;
                } else {
                    // Assumes a successful callback always carries a non-null result.
                    Value result = new Value(localCallback.result.asString() + "Test");
                    callback.sessionRunnerCallbackResult(result);
                    return;
                }
            }
        }
        // Run the standard command.
        delegate.runSession(callback, null, functionContext, cliSessionSpecification, cliRunnerCommand);
    }
}
