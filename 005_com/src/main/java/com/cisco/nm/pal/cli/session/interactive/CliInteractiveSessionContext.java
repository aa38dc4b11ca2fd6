/*
 * Holds the prompt state of an interactive CLI session and a stack of undo actions that unwind it,
 * newest first. pushCredentials and pushMainCommandPrompt each put an undo entry on the stack
 * before they replace the state that entry will restore. The unwinding code drains the stack by
 * calling popUndoAction until undoStackIsEmpty, running each entry's executeUndoAsync. A prompt
 * rename applied through updatePrompt rewrites the current prompt and also the prompts saved in
 * the stack, so that later undos restore renamed prompts. The static helpers build prompt expect
 * lists and cut command output at the first prompt line.
 */
package com.cisco.nm.pal.cli.session.interactive;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.session.CliSession;
import com.cisco.nm.pal.cli.session.CliSessionContextBase;
import com.cisco.nm.pal.cli.transport.expect.Expect;
import com.cisco.nm.pal.cli.transport.expect.SimpleRegexExpect;
import com.cisco.nm.pal.cli.transport.expect.StringExpect;
import com.cisco.nm.pal.cli.transport.expect.StringExpectResult;
import com.cisco.nm.util.RegexUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * State of an interactive CLI session: keeps the main command prompt, the prompt expects of the current credentials
 * and a stack of undo actions that unwind the session.
 */
public abstract class CliInteractiveSessionContext extends CliSessionContextBase {
    /**
     * One undo stack entry; executeUndoAsync must report completion through the callback, and
     * updatePrompt lets a prompt rename reach any prompt saved in the entry.
     */
    public interface UndoAction {
        public void executeUndoAsync(CliInteractiveSessionPhaseCallback context);
        public void updatePrompt(CliInteractiveSessionPromptChanger.PromptChanger promptChanger);
   }

    /**
     * Binds the wrapped phase to the credentials current at unwind time and to this context, then
     * runs it; debug logging of the phase name and parameters happens first.
     */
    class UndoPhase implements UndoAction {
        private CliInteractiveSessionPhase undoPhase;

        public UndoPhase(CliInteractiveSessionPhase undoPhase) {
            this.undoPhase = undoPhase;
        }
        public void executeUndoAsync(CliInteractiveSessionPhaseCallback callback) {
            undoPhase.setCliCredentials(getCredentials());
            undoPhase.setSessionContext(CliInteractiveSessionContext.this);
            if (CliInteractiveSession.logger.isDebugEnabled()) {
                CliInteractiveSession.logger.debug(getSession().getSessionDescription() + " Executing CLI session phase \"" + undoPhase.getPhaseName() + "\" for device " + getCredentials().getDeviceId());
                String params = undoPhase.getParamsLogMessage();
                CliInteractiveSession.logger.debug(getSession().getSessionDescription() + " " + params);
            }
            undoPhase.executeAsync(callback);
        }
        public void updatePrompt(CliInteractiveSessionPromptChanger.PromptChanger promptChanger) {
            undoPhase.updatePrompt(promptChanger);
       }
    }

    /**
     * Restores the saved prompt at once and reports success synchronously; newDevice marks the
     * entry where updatePrompt stops walking the stack.
     */
    class UndoMainCommandPrompt implements UndoAction {
        private String oldPrompt;
        private boolean newDevice;

        /**
         * Restore the old main prompt.
         */
        public void executeUndoAsync(CliInteractiveSessionPhaseCallback callback) {
            mainCommandPrompt = oldPrompt;
            callback.phaseFinishedSuccess();
        }

        public UndoMainCommandPrompt(String oldPrompt, boolean newDevice) {
            this.oldPrompt = oldPrompt;
            this.newDevice = newDevice;
        }
        public void updatePrompt(CliInteractiveSessionPromptChanger.PromptChanger promptChanger) {
            oldPrompt = promptChanger.updatePrompt(oldPrompt);
        }
    }

    /**
     * The constructor snapshots the prompt expects and prompt change expression current at
     * construction, so it must be built before they are replaced, as pushCredentials does.
     */
    public class PopCredentialsUndoPhase extends CliInteractiveSessionPhase {
        private List<Expect> oldBasicCommandPromptExpects;
        private String oldPromptChangeRegularExpression;
        public PopCredentialsUndoPhase() {
            oldBasicCommandPromptExpects = getBasicCommandPromptExpects();
            oldPromptChangeRegularExpression = getPromptChangeRegularExpression();
            setCliCredentials(CliInteractiveSessionContext.this.getCredentials());
            setPhaseName("popCredentials-" + CliInteractiveSessionContext.this.getCredentials().getDeviceId());
        }
        @Override
        public void executeAsync(CliInteractiveSessionPhaseCallback context) {
            try {
                // If the pop fails, the prompt settings are left as they are and only the failure
                // is reported.
                getSessionContext().popCredentials();
            } catch (CliException e) {
                context.phaseFinishedFailure(e);
                return;
            }
            // The snapshots are restored only after the credentials pop has succeeded.
            basicCommandPromptExpects = oldBasicCommandPromptExpects;
            promptChangeRegularExpression = oldPromptChangeRegularExpression;
            context.phaseFinishedSuccess();
        }
    }


    /**
     * Pushes and pops both happen at index 0, so the list behaves as a stack with the newest entry
     * first.
     */
    private List<UndoAction> undoStack= new ArrayList<UndoAction>();
    /**
     * Starts empty; it is replaced by pushMainCommandPrompt, restored by UndoMainCommandPrompt and
     * rewritten by updatePrompt.
     */
    private String mainCommandPrompt = "";
    /**
     * Null until the first pushCredentials, then always a list because computePromptExpects never
     * returns null.
     */
    private List<Expect> basicCommandPromptExpects;
    private String promptChangeRegularExpression;

    public CliInteractiveSessionContext(CliSession session) {
        super(session);
    }

    @Override
    public List<String> getSupportedTransportTypes() {
        return null;
    }

    /**
     * Retrieve the main prompt for use with the transport layer.
     */
    public String getMainCommandPrompt() {
        return mainCommandPrompt;
    }
    /**
     * Pushes the credentials, then pushes an undo phase that pops them again when the session unwinds, and updates
     * the basic prompt expects and prompt change expression from the new credentials.
     *
     * @param credentials
     * @throws CliException
     */
    @Override
    public void pushCredentials(CliCredentials credentials) throws CliException {
        if (CliInteractiveSession.logger.isDebugEnabled()) {
            CliInteractiveSession.logger.debug(getSession().getSessionDescription() + " Pushing credentials on stack for device " + credentials.getDeviceId());
        }
        super.pushCredentials(credentials);
        // the undo phase captures the current prompt settings before they are replaced below
        pushUndoPhase(new PopCredentialsUndoPhase());
        // A null prompt expect in the credentials gives an empty list here, not null.
        basicCommandPromptExpects = computePromptExpects(credentials.getCliPromptExpect());
        promptChangeRegularExpression = credentials.getCliPromptChangeExpression();
    }

    public void pushUndoPhase(CliInteractiveSessionPhase undoPhase) {
        undoStack.add(0, new UndoPhase(undoPhase));
    }
    public void pushMainCommandPrompt(String mainPrompt, boolean newDevice) {
        // Saves the prompt being replaced so that popping this entry brings it back.
        undoStack.add(0, new UndoMainCommandPrompt(getMainCommandPrompt(), newDevice));
        this.mainCommandPrompt = mainPrompt;
    }
    public boolean undoStackIsEmpty() {
        return undoStack.isEmpty();
    }
    public UndoAction popUndoAction() {
        // ArrayList.remove(0) throws IndexOutOfBoundsException on an empty stack, so callers check
        // undoStackIsEmpty first.
        return undoStack.remove(0);
    }
    public void updatePrompt(CliInteractiveSessionPromptChanger.PromptChanger promptChanger) {
        // The current prompt is updated first, then the saved entries from newest to oldest. With
        // a stack of saved prompts B (newDevice false), A (newDevice true) and X, the current
        // prompt, B and A are rewritten, but X is not, because the loop stops after the first
        // newDevice entry.
        mainCommandPrompt = promptChanger.updatePrompt(mainCommandPrompt);
        for (UndoAction undo : undoStack) {
            undo.updatePrompt(promptChanger);
            if (undo instanceof UndoMainCommandPrompt && ((UndoMainCommandPrompt)undo).newDevice) break;
        }
    }

    public String getPromptChangeRegularExpression() {
        return promptChangeRegularExpression;
    }

    public List<Expect> getBasicCommandPromptExpects() {
        return basicCommandPromptExpects;
    }

    /**
     * Returns a fresh list each call, filled by SimpleRegexExpect.addExpects with type -1 expects;
     * a null argument gives an empty list.
     */
    public static ArrayList<Expect> computePromptExpects(String CLI_PROMPT_EXPECT) {
        ArrayList<Expect> defaultPromptExpects = new ArrayList<Expect>();
        if (CLI_PROMPT_EXPECT != null) {
            SimpleRegexExpect.addExpects(defaultPromptExpects, CLI_PROMPT_EXPECT,
                    -1);
        }
        return defaultPromptExpects;
    }

    public static ArrayList<Expect> getMainCommandPromptExpectList(CliInteractiveSessionContext context) {
        // Always returns one expect: the main prompt, regex-escaped so its characters match
        // literally, followed by the device prompt terminator pattern, with type -1.
        ArrayList<Expect> expectList = new ArrayList<Expect>();
        String terminator = "";
        // If reading the terminator throws, the prompt alone is used.
        try {
            terminator = context.getCredentials().getCliDevicePromptTerminator();
        } catch (CliException e) {
            // fall back to the prompt without a terminator
        }
        expectList.add(new SimpleRegexExpect(
                RegexUtil.escapeRE(context.getMainCommandPrompt()) + terminator,
                -1));
        return expectList;
    }

    /**
     * Each prompt expect must be a StringExpect, otherwise the cast throws ClassCastException.
     */
    public String truncateUpToPrompt(String input, List<Expect> promptExpects) {
        StringBuffer buf = new StringBuffer();
        // Splitting on a newline together with the whitespace around it trims lines and drops
        // blank ones: "show ver\n  out1 \n\nRouter#" splits into "show ver", "out1" and "Router#".
        String[] lines = input.split("\\s*\\n\\s*");
        for (String line : lines) {
            for(Expect basicPromptExpect : promptExpects) {
                StringExpectResult matchResult = ((StringExpect)basicPromptExpect).
                    attemptMatch(getSession(), line, line, 0);
                // Stops at the first line any prompt expect matches, so with "Router#" matching
                // the example above returns "show ver\nout1"; if no line matches, all lines are
                // returned.
                if (matchResult != null) {
                    return buf.toString().trim(); // don't include prompt in return data
                }
            }
            buf.append((line)).append("\n");
        }
        return buf.toString().trim();
    }

}
