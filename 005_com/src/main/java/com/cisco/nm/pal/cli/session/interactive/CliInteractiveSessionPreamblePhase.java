/*
 * Sends the device's configured preamble commands one at a time and checks each reply before
 * sending the next. executeAsync builds a new inner iterator for every run. Its startIteration
 * reads the preamble parameter, splits it into lines and iterates them, or ends in success when no
 * preamble is set. Each command is sent with a newline; sendSuccess then waits for the main
 * command prompt, and expectResult checks the reply against an optional failure pattern before
 * continuing. Every failure reaches finishedIterationWithException, which fills in the last
 * command and a default error name before notifying the phase callback.
 */
package com.cisco.nm.pal.cli.session.interactive;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.session.AbstractSessionPhase;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicator;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorExpectEngineCallback;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorSendEngineCallback;
import com.cisco.nm.pal.cli.transport.expect.Expect;
import com.cisco.nm.pal.cli.transport.expect.ExpectResult;
import com.cisco.nm.util.async.AsyncIterator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CliInteractiveSessionPreamblePhase extends CliInteractiveSessionPhase {
    public final static String PHASE_NAME = "preamble";

    /**
     * Key of the preamble command text, taken from the inventory value "CLI_PREAMBLE".
     */
    protected final static String PARAM_PREAMBLE = "preambleCommands";

    /**
     * Optional pattern; when it is not blank it is passed as an error condition named
     * "palPreamblePhaseFailed".
     */
    protected static final String PARAM_PREAMBLE_FAILURE_EXPECT = "preambleFailureExpect";

    public CliInteractiveSessionPreamblePhase() {
        this.addParam(new AbstractSessionPhase.Param(PARAM_PREAMBLE, new AbstractSessionPhase.InventoryParamSource("CLI_PREAMBLE")));
        this.addParam(new AbstractSessionPhase.Param(PARAM_PREAMBLE_FAILURE_EXPECT, new AbstractSessionPhase.InventoryParamSource("CLI_PREAMBLE_FAILURE_EXPECT")));
    }

    @Override
    public void executeAsync(CliInteractiveSessionPhaseCallback callback) {
        // Each run gets its own impl, so sentCommand and expectList are not shared between runs.
        CliInteractiveSessionPreamblePhaseImpl impl = new CliInteractiveSessionPreamblePhaseImpl(callback);
        impl.startIteration();
    }

    private class CliInteractiveSessionPreamblePhaseImpl extends AsyncIterator<String, CliException> implements CliTransportCommunicatorExpectEngineCallback,
    CliTransportCommunicatorSendEngineCallback {

        /**
         * Last command given to the communicator; it stays null until the first send and fills the
         * exception's last command.
         */
        private String sentCommand = null;

        private CliInteractiveSessionPhaseCallback callback;

        /**
         * Main command prompt expectations, loaded once in startIteration and reused for every
         * command's reply.
         */
        private List<Expect> expectList;

        private CliInteractiveSessionPreamblePhaseImpl(CliInteractiveSessionPhaseCallback callback) {
            super(CliException.class);
            this.callback = callback;
        }

        @Override
        public void startIteration() {
            String preambleCommands;
            // A failure reading the parameter or the prompt list halts the phase before any
            // command is sent.
            try {
                preambleCommands = valueFor(PARAM_PREAMBLE);
                expectList = CliInteractiveSessionContext.getMainCommandPromptExpectList(getSessionContext());
            } catch (Throwable th) {
                this.haltIterationWithException(th);
                return;
            }
            if (preambleCommands != null) {
                // Example: "term len 0\r\n\r\nterm width 0" yields two commands, because runs of
                // CR and LF between commands count as one separator.
                this.initializeIterator(Arrays.asList(preambleCommands.split("[\n\r]+")).iterator());
                super.startIteration();
            } else {
                // With no preamble configured, the phase succeeds without sending anything.
                this.haltIterationWithSuccess();
            }
        }

        @Override
        protected void processIterationItem(String cli) throws Throwable {
            // Recorded before sending, so a failed send still reports this command.
            sentCommand = cli;
            // The device connection timeout is also used as the send timeout.
            getSessionContext().getCommunicator().sendStringAsync(this, cli, getCliCredentials().getDeviceConnectionTimeout(), CliTransportCommunicator.SendOptionsWithNewLine);
        }

        @Override
        public void sendSuccess() {
            long deviceTimeout;
            try {
                deviceTimeout = getCliCredentials().getDeviceConnectionTimeout();
            } catch (CliException e) {
                this.haltIterationWithException(e);
                return;
            }
            // Waits for the main command prompt after each command, using the same connection
            // timeout.
            getSessionContext().getCommunicator().expectAsync(this, expectList, deviceTimeout, true, true);
        }

        @Override
        public void expectResult(ExpectResult expectResult) {
            try {
                // The "" default means a missing parameter adds no error condition, and a pattern
                // of only whitespace is ignored too.
                String preambleFailureExpect = valueFor(PARAM_PREAMBLE_FAILURE_EXPECT, "");
                List<ErrorCondition> errorConditions = new ArrayList<ErrorCondition>();
                if (preambleFailureExpect.trim().length() > 0) {
                    errorConditions.add(new ErrorCondition(preambleFailureExpect, "palPreamblePhaseFailed"));
                }
                // Any throwable from this check halts the iteration, and only a normal return
                // moves on to the next command.
                expectWithErrorConditionsResult(getSessionContext(), expectResult, expectList, errorConditions, sentCommand);
            } catch (Throwable th) {
                this.haltIterationWithException(th);
                return;
            }
            continueIteration();
        }

        @Override
        public void sendFailure(CliException exception) {
            this.haltIterationWithException(exception);

        }

        @Override
        public void expectFailure(CliException exception) {
            this.haltIterationWithException(exception);

        }

        @Override
        protected CliException processIterationException(Throwable th) {
            // Wraps unexpected throwables as UNSPECIFIED_ERROR, keeping the message and cause.
            return getCliCredentials().buildException(CliException.CliErrorCode.UNSPECIFIED_ERROR, "Exception while sending preamble to device, " + th.getMessage(), th);
        }

        @Override
        protected void finishedIterationWithException(CliException ce) {
            // A last command already set on the exception is kept; this one is only filled in when
            // none is set.
            if ((sentCommand != null) && (ce.getLastCommandSent() == null)) {
                ce.setLastCommandSent(sentCommand);
            }

            // A default error name is set only if none is present, so a name such as
            // "palPreamblePhaseFailed" is kept.
            if (ce.getErrorName() == null) {
                ce.setErrorName("palPreamblePhaseError");
            }

            callback.phaseFinishedFailure(ce);
        }

        @Override
        protected void finishedIterationWithSuccess() throws Throwable {
            callback.phaseFinishedSuccess();
        }
    }
}
