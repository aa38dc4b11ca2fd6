package com.cisco.nm.pal.cli.session.interactive;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.runner.command.CliRunnerCliCommand;
import com.cisco.nm.pal.cli.runner.command.CliRunnerExpectPair;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicator;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorExpectEngineCallback;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorSendEngineCallback;
import com.cisco.nm.pal.cli.transport.expect.Expect;
import com.cisco.nm.pal.cli.transport.expect.ExpectResult;
import com.cisco.nm.pal.cli.transport.expect.SimpleRegexExpect;
import com.cisco.nm.pal.cli.transport.expect.StringExpectResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to handle the execution of a main command followed by any number of expect/reply pairs. The main
 * command is sent.  Then, expect calls are activated and if any of the expected strings are seen in the returned
 * response, the associated reply is sent automatically.
 */
public final class CliInteractiveCommandRunner implements CliTransportCommunicatorExpectEngineCallback, CliTransportCommunicatorSendEngineCallback {
    /**
     * Control-C as a single byte; sent as the whole reply when an expect pair asks for it instead
     * of its reply text.
     */
    private static final byte[] ctrlCBytes = { 0x03 };
    private static final String ctrlCString = new String(ctrlCBytes);

    /**
     * State shared by runMainCommand and the expect loop; fullTranscript and resultBuffer are
     * owned by the caller and only appended to here.
     */
    private CliInteractiveSessionContext context;
    private long timeout;
    private CliRunnerCliCommand cliCommand;
    private StringBuilder fullTranscript; // transcript of everything sent and matched, attached to exceptions
    private CliInteractiveResultBuffer resultBuffer;




    /**
     * Helper function to send the main command.  Throws an exception carrying the full transcript if the session is
     * no longer connected.
     * @throws CliException
     */
    public static void runMainCommand(
            CliInteractiveSessionContext context,
            CliTransportCommunicatorSendEngineCallback sendEngineCallback,
            long timeout,
            CliRunnerCliCommand cliCommand,
            StringBuilder fullTranscript,
            CliInteractiveResultBuffer resultBuffer
            ) throws CliException {
        String command = cliCommand.getCommand();
        // Checked before anything is appended, so a closed session fails without the command
        // reaching the transcript.
        if (!context.isConnected()) {
            CliException e = context.getCredentials().buildException(
                    CliException.CliErrorCode.ERROR_CONNECTION_CLOSED, "Disconnect while sending main command to device", null,
                    false, command, null, "mainCommandError", CliCredentials.CLI_LOG_CREDENTIALS, context.getSession());
            e.setFullTranscript(fullTranscript.toString());
            throw e;
        }
        Long echoTimeout = cliCommand.getEchoTimeout();
        if (echoTimeout == null) {
            echoTimeout = timeout; // default main command echo wait to standard timeout
        }
        // Bit 1 appends a newline and bit 2 sends one character at a time; both may be set, giving
        // 3.
        long sendFlags = 0;
        if (cliCommand.getSingleCharacterSend()) {
            sendFlags |= CliTransportCommunicator.SendOptionsSingleBytes; // single character send
        }
        if (cliCommand.getNewline()) {
            sendFlags |= CliTransportCommunicator.SendOptionsWithNewLine; // append newline
        }
        // The transcript records the newline only when the send flag also adds it, so it matches
        // what goes on the wire.
        fullTranscript.append(command);
        if (cliCommand.getNewline())
            fullTranscript.append("\n");
        context.getCommunicator().sendStringAsync(sendEngineCallback, command, echoTimeout, sendFlags);
        // Be patient - the send callback is invoked either when the send fails or when it succeeds
    }

    private CliInteractiveCommandRunnerCallback callback;
    private ArrayList<Expect> interactiveExpects = new ArrayList<Expect>();
    /**
     * Expect types listed here always end the loop, even if they are 1000 or above.
     */
    private List<Integer> finalExpectTypes;
    private List<CliRunnerExpectPair> expectPairs;
    /**
     * Read by sendSuccess, so it must be set by expectResult before any reply send completes.
     */
    private CliRunnerExpectPair expectPair; // set to current expect/reply record once a response is seen in expectResult call
    private ExpectResult interactiveResult;
    /**
     * Builds the expect list from the final expects and the expect/reply pairs; pair expects get type 1000 + index.
     */
    public CliInteractiveCommandRunner(
            CliInteractiveCommandRunnerCallback callback,
            CliInteractiveSessionContext context,
            long timeout,
            CliInteractiveResultBuffer resultBuffer,
            StringBuilder fullTranscript,
            List<Expect> finalExpects, List<Integer> finalExpectTypes,
            CliRunnerCliCommand cliCommand, List<CliRunnerExpectPair> expectPairs
            ) {
        this.callback = callback;
        this.context = context;
        this.timeout = timeout;
        this.cliCommand = cliCommand;
        this.resultBuffer = resultBuffer;
        this.fullTranscript = fullTranscript;
        this.finalExpectTypes = finalExpectTypes;
        this.expectPairs = expectPairs;
        // Final expects go in first; pair expects marked to take precedence are inserted ahead of
        // them, the rest follow.
        interactiveExpects.addAll(finalExpects);
        for (int i = 0; i < expectPairs.size(); i ++) {
            CliRunnerExpectPair expectPair = expectPairs.get(i);
            // The type encodes the pair index: pair 2 gets type 1002, and expectResult maps it
            // back with type - 1000.
            SimpleRegexExpect simpleExpect = new SimpleRegexExpect(expectPair.getEscapedOrNonEscapeExpect(), i + 1000);
            if (expectPair.getTakesPrecedence()) {
                // Each precedence pair is inserted at the front, so later precedence pairs end up
                // ahead of earlier ones.
                interactiveExpects.add(0, simpleExpect);
            } else {
                interactiveExpects.add(simpleExpect);
            }
        }
    }

    /**
     * Start the main looping command.  Callback methods expectResult or expectFailure will be invoked when complete.
     */
    public void runInteractiveCommandsAsync() {
        // A null per-command setting falls back to the global limit from the credentials.
        Boolean extendPromptTimeoutOnInput = cliCommand.getExtendPromptTimeoutOnInput();
        if (extendPromptTimeoutOnInput == null) {
            try {
                extendPromptTimeoutOnInput = context.getCredentials().getGlobalExtendTimeoutOnInputLimit();
            } catch (CliException ex) {
                // A failure reading credentials ends the loop through the same failure path as a
                // failed expect.
                expectFailure(ex);
                return;
            }
        }
        context.getCommunicator().expectAsync(this,
                interactiveExpects, this.timeout, true,
                true, false, extendPromptTimeoutOnInput);
        // Be patient - callback methods will be called either when the expects are all matched or when there is an
        // exception (command timeout or disconnect)
    }
    @Override
    public void expectResult(ExpectResult result) {
        // Kept so sendSuccess can remove the exact matcher that triggered this reply.
        this.interactiveResult = result;
        int type = result.getInputMatcher().getValue();
        fullTranscript.append(((StringExpectResult)result).getMatched());
        // Only non-final matches of type 1000 or more are treated as prompts needing a reply;
        // everything else ends the loop.
        if (!finalExpectTypes.contains(type) && type >= 1000) {
            // Prompt text goes into the result only when requested; the transcript always gets it.
            if (cliCommand.getRecordInteractiveText()) {
                resultBuffer.append(((StringExpectResult)result).getMatched());
            }
            expectPair = expectPairs.get(type - 1000);
            if (expectPair.getReplyCtrlC()) {
                fullTranscript.append("-CtrlC-\n");
                // A timeout of -1 with no flags is passed for the Control-C send, unlike the echo
                // timeout used for normal replies.
                context.getCommunicator().sendStringAsync(this, ctrlCString, -1, 0);
            } else {
                long sendFlags = 0;
                if (expectPair.getReplySingleCharacterSend()) {
                    sendFlags |= CliTransportCommunicator.SendOptionsSingleBytes; // single character send
                }
                if (expectPair.getReplyNewline()) {
                    sendFlags |= CliTransportCommunicator.SendOptionsWithNewLine; // append newline
                }
                Long replyExpectEchoTimeout = expectPair.getReplyExpectEchoTimeout();
                if (replyExpectEchoTimeout == null) {
                    // A pair without its own echo timeout waits as long as the main command
                    // timeout.
                    replyExpectEchoTimeout = this.timeout; // use main command timeout as default
                }
                fullTranscript.append(expectPair.getReply());
                if (expectPair.getReplyNewline())
                    fullTranscript.append("\n");
                context.getCommunicator().sendStringAsync(this, expectPair.getReply(), replyExpectEchoTimeout, sendFlags);
            }
        } else {
            // The final match is always added to the result before reporting success.
            resultBuffer.append(((StringExpectResult)result).getMatched());
            callback.runInteractiveCommandsAsyncSuccess(result);
        }
    }
    @Override
    public void sendSuccess() {
        // A pair marked for removal can answer only once; its expect is dropped before the next
        // wait.
        if (expectPair.getRemove()) {
            interactiveExpects.remove(interactiveResult.getInputMatcher());
        }
        // Each reply that is sent starts another wait with the current expect list, until a final
        // expect matches or a failure occurs.
        runInteractiveCommandsAsync();
    }
    @Override
    public void expectFailure(CliException ex) {
        callback.runInteractiveCommandsAsyncFailure(ex);
    }
    @Override
    public void sendFailure(CliException ex) {
        callback.runInteractiveCommandsAsyncFailure(ex);
    }

}
