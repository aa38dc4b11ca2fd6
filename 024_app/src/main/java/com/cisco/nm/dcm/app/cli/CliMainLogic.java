package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;
import com.cisco.nm.dcm.app.cli.sdk.CompletionException;
import com.cisco.nm.dcm.cs.framework.util.model.MDHelper;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.sysapi.metadata.ParseException;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Implements the main logic of the DCM CLI.
 * Retrieves commands, performs initial validation, creates handler threads.
 */
public class CliMainLogic {


    public static final String _id = "$Header$";


    //////////////////////////////////////////////////////////////////////////////////////
    // Attributes


    private CliParser parser = null;                  // parses the input
    private CliEditor editorOut = null;               // terminal attached to output
    private Logger logger = null;                     // logger given to the metadata helper
    private CliContextManager session = null;         // session state information
    private boolean promptUser = true;                // if true, prompts the user before reading input
    private String cmdAlreadyEntered = "";            // holds command already entered from a previous mainloop cycle
    private CliExecResult cmdResult = null;           // holds the result of all command processor(s)
    private CliController controller = null;

    ////////////////////////////////////////////////////////////////////////////////////////////
    // Constructors


    public CliMainLogic(CliParser inparser, CliContextManager ctxManager,
                        CliEditor ineditorOut,
                        Logger inlogger) {
        parser = inparser;
        session = ctxManager;
        editorOut = ineditorOut;
        logger = inlogger;
    }


    ////////////////////////////////////////////////////////////////////////////////////////////
    // Methods


    /**
     * Sets the result buffer for this logic
     *
     * @param buffer result buffer
     */
    public void setCmdResult(CliExecResult buffer) {
        cmdResult = buffer;
    }

    /**
     * Sets the controller thread for this logic
     */
    public void setController(CliController thread) {
        controller = thread;
    }

    /**
     * Sets user prompt mode on_or_off
     */
    public void setPromptUser(boolean flag) {
        promptUser = flag;
    }

    /**
     * Executes the commands in a loop until there are no more commands to be read
     *
     * @param ignoreErr indicates if errors encountered should be ignored or cause termination in error
     * @return true if completed successfully, false if terminated in error
     * @throws IOException
     */
    public boolean exec(boolean ignoreErr) throws IOException {

        if (cmdResult == null)
            cmdResult = new CliExecResult();

        boolean terminatedInError = false;

        boolean continueLoop = true;
        while (continueLoop) {
            try {
                terminatedInError = mainloop(ignoreErr);
                continueLoop = false;
            }
            catch (InterruptedIOException ex) {
                String msg = ex.getMessage();
                if (msg != null) {
                    String[] s = Utils.splitStr(msg);
                    if (Utils.arraycontains(s, "timed")) {
                        editorOut.displayResult("Session timed out");
                    } else {
                        editorOut.displayResult("");
                    }
                } else {
                    editorOut.displayResult("");
                }
                throw ex;
            }
            catch (IOException errorToHandle) {
                editorOut.displayResult("");
                throw errorToHandle;
            }
            catch (Exception fatalError) {
                session.logUserError(fatalError.getMessage());
                session.logUserError(StackTrace.asString(fatalError));
                editorOut.displayResult(CliConstant.ERRINTERNAL);
                cmdAlreadyEntered = "";
                if (!terminatedInError) {
                    continue;
                }
            }
            catch (OutOfMemoryError noMemory) {
                session.logUserError("Out of memory.");
                session.logUserError(StackTrace.asString(noMemory));
                editorOut.displayResult(CliConstant.ERRINTERNAL);
                if (!terminatedInError) {
                    continue;
                }
            }
            break;
        }
        return terminatedInError;
    }

    /**
     * Main operating loop.
     * Reads,parses,validates and executes commands until eof.
     * Aborts in the middle of processing upon exception or when terminating in error.
     *
     * @param ignoreErr indicates if processing should continue if errors are encountered
     * @return indicator if parser loop completed with or without errors
     * @throws IOException if window interrupted
     */
    protected boolean mainloop(boolean ignoreErr) throws IOException {
        boolean terminateInError = false;
        session.logVerbose("Main loop will continue if there is error: " + ignoreErr);
        Command validatedCommand = new Command();

        boolean done = false;
        while (!done) {
            // STEP 1. RETRIEVE COMMAND FROM PARSER.
            try {
                if (promptUser && !session.inObjectMode() && cmdAlreadyEntered.length() == 0) {
                    editorOut.displayPrompt();
                }
                parser.readNextCmd(editorOut, cmdAlreadyEntered);
                cmdAlreadyEntered = "";
            }
            catch (EOFException noMoreCommands) {
                if (promptUser)
                    editorOut.displayResult("");
                break;
            }
            catch (CompletionException needMoreInfo) {
                cmdAlreadyEntered = completeCommand(needMoreInfo.getPartialInput(),
                        needMoreInfo.getWordIndex(),
                        needMoreInfo.getPartialIndex());
                continue;
            }
            // A negative mode count ends the loop
            if (session.getNumModes() < 0) {
                break;
            }
            if (parser.isCancelled()) {
                continue;
            }
            // Proceed with input validation
            int status = -1;
            try {
                status = session.validateInput(parser, validatedCommand);
            }
            catch (ParseException invalidInput) {
                handleParseError(invalidInput, parser.getCmdLine(), editorOut);
            }
            // STEP 2. EXECUTE COMMAND OR LOG ERROR.
            if (status == -1) {
                if (ignoreErr) {
                    continue;
                } else {
                    terminateInError = true;
                    break;
                }
            }
            // Valid behavior
            session.logVerbose("Valid input has status " + status);
            // Either execute the config command using relevant mode information or force the configuration
            CliConfigContext cfgInfo = session.getConfigContext();
            if (cfgInfo == null) {
                cfgInfo = new CliConfigContext(session.getActiveMetadata(), session);
            }

            cfgInfo.setCommitType(session.determineCommitMode());

            if (status == 20) {
                // configuration command
                CliCmdConfig configCmd = new CliCmdConfig(session);
                try {
                    configCmd.execConfig(cfgInfo, validatedCommand.getCommandLine(), editorOut);
                }
                catch (CliException configError) {
                    session.logVerbose("RESULT Mainlogic execConfg: " + configError.getMessage());
                    editorOut.displayResult(configError.getMessage());
                    if (ignoreErr) {
                        continue;
                    } else {
                        terminateInError = true;
                        break;
                    }
                }
            } else if (status == -1) {
                if (ignoreErr) {
                    continue;
                } else {
                    terminateInError = true;
                    break;
                }
            } else if (status == 29) {
                // forced configuration
                session.logVerbose("Force configuration " + validatedCommand);
                CliCmdConfig configCmd = new CliCmdConfig(session);
                try {
                    configCmd.forceConfig(cfgInfo, validatedCommand.getCommandLine());
                }
                catch (CliException configError) {
                    session.logVerbose("RESULT Mainlogic force config: " + configError.getMessage());
                    editorOut.displayResult(configError.getMessage());
                    if (ignoreErr) {
                        continue;
                    } else {
                        terminateInError = true;
                        break;
                    }
                }
            } else {
                // Proceed with the execution of non-configuration commands

                // In object mode, the result buffer is keyed by the command that opened the mode
                if (session.inObjectMode()) {
                    final String origCmdKey = session.getObjectModeCmd();
                    final String[] tokens = Utils.splitStr(origCmdKey);
                    final Command origCommand = new Command(tokens, tokens.length);
                    cmdResult.reset(origCommand);
                } else {
                    cmdResult.reset(validatedCommand);   // simply synch up for the case of non-obj mode commands
                }

                final CliCommandProcessor processor = new CliCommandProcessor(session,
                        editorOut,
                        validatedCommand,
                        status,
                        ignoreErr,
                        cmdResult);
                // Multi-threaded processing is off in import mode, plugin mode and non-interactive mode
                boolean useThreads = session.getControlMode();
                if (useThreads && (session.inImportMode() || session.getPluginInProgress() || !session.inInteractiveMode())) {
                    session.logVerbose("Multi-threaded processor is disabled in the current mode.");
                    useThreads = false;
                }
                if (useThreads) {
                    processor.start();
                } else {
                    processor.process();
                }
                // synch-up with the command processor thread
                try {
                    final boolean success = cmdResult.waitForExecutionResult();
                    displayResult();
                    // Abort if error occurred
                    if (!success) {
                        if (!ignoreErr) {
                            terminateInError = true;
                            break;
                        }
                    } else {
                        // Abort if quit or end command was executed
                        if (cmdResult.getStatus() == 3) {
                            done = true;
                        }
                        // Complete processing with any remaining command or line info
                        cmdAlreadyEntered = cmdResult.getLineForRedisplay();
                        if (cmdAlreadyEntered.length() > 0) {
                            editorOut.displayPrompt();
                        }
                    }
                }
                catch (InterruptedException cancelDetected) {
                }
                // Stop the processor thread on cancellation, otherwise the controller thread
                if (useThreads) {
                    if (cmdResult.getStatus() == -10) {
                        cancelCommandInProgress();
                        final Thread thread = processor.getRunner();
                        if (thread != null && thread.isAlive()) {
                            thread.interrupt();
                        }
                    } else {
                        final Thread thread = controller.getRunner();
                        if (thread != null && thread.isAlive()) {
                            thread.interrupt();
                        }
                    }
                }
            }
        }
        return !terminateInError;
    }



    /**
     * Displays the content of the command result buffer and any message.
     */
    protected void displayResult() {
        if (cmdResult.getErrorMessage() != null) {
            editorOut.displayResult(cmdResult.getErrorMessage());
        } else if (cmdResult.getWarningMessage() != null) {
            editorOut.displayResult(cmdResult.getWarningMessage());
        }
        CliDataResponse dataToDisplay = cmdResult.getData();
        if (dataToDisplay != null) {
            if (session.inObjectMode()) {
                // In object mode, the first key of the result is shown as the prompt
                if (dataToDisplay != null && dataToDisplay.getResult() != null) {
                    Iterator itr = dataToDisplay.getResult().keySet().iterator();
                    if (itr.hasNext()) {
                        String prompt = (String) itr.next();
                        editorOut.displayPrompt(prompt);
                    }
                }
            } else {
                displayAttrSet(dataToDisplay.getResult(), dataToDisplay.getResultMdo(), false);
            }
        }
        // Display additional informational messages depending on the status of the last command
        if (cmdResult.getStatus() == -4) {
            session.logUserWarning("Command <" + Utils.flattenStrarr(cmdResult.getCommandInProgress().getCommandLine())
                    + "> has not responded. "
                    + "Its execution might still be in progress.");
        } else if (cmdResult.getStatus() == -10) {
            session.logInfo("Command <" + Utils.flattenStrarr(cmdResult.getCommandInProgress().getCommandLine())
                    + "> terminated by user.");
        }
    }

    /**
     * Handles a parse error.
     *
     * @param error    parse error contents
     * @param input    input to parser
     * @param terminal output for prompt and display
     * @throws IOException
     */
    protected void handleParseError(ParseException error,
                                    String[] input,
                                    CliEditor terminal) throws IOException {
        // Display parse error
        terminal.displayResult(error.getDisplayMessage(input));
        // For this error type, follow up with help on the input
        if (error.getType() == 20) {
            final String[] helpLine = new String[input.length + 1];
            helpLine[0] = CliConstant.CMDHELP;
            System.arraycopy(input, 0, helpLine, 1, input.length);
            final Command helpCmd = new Command(helpLine, 1);  // first token is the help command
            final CliCmdHelp helpExec = new CliCmdHelp(session);
            try {
                helpExec.exec(helpCmd, terminal);
            }
            catch (IOException windowKilled) {
                throw windowKilled;
            }
            catch (CliException helpError) {
                terminal.displayResult(helpError.getMessage());
            }
        }
    }

    /**
     * Cancels the execution of the last command started in some background thread, with no waiting for completion.
     */
    protected void cancelCommandInProgress() {
        // Execute "cancel-updating-handler sid command"
        final Command outstandingCommand = cmdResult.getCommandInProgress();
        final StringBuffer cancelString = new StringBuffer("cancel-updating-handler");
        cancelString.append(" ").append(session.getId())
                .append(" \"").append(outstandingCommand.getCommand()).append("\"");

        // Create the Command object; its key is the cancel keyword
        final String[] cancelTokens = Utils.splitStr(cancelString.toString());
        final String[] pureCancel = Utils.splitStr("cancel-updating-handler");
        final Command cancelCommand = new Command(cancelTokens, pureCancel.length);

        final CliCommandProcessor cancelThread =
            new CliCommandProcessor(session,
                                    editorOut,
                                    cancelCommand,
                                    11,
                                    false,
                                    new CliExecResult());

        cancelThread.start();

        // If the user was in an object mode, reset it because of the cancellation
        if (session.inObjectMode())
            session.setObjectMode(null, null, null, null, null);
    }

    /**
     * To be called when a command completion is requested by the user.
     * Returns the first word(s) of the current command line typed so far that have been completed unambiguously.
     * Effects:<ul>
     * <li> Searches for the best possible completion for the given partial command string.
     * <li>If a unique command is found, returns the modified command.
     * <li>If multiple matches found, displays them and accepts the unambiguous part.
     * <li>No changes if no match found for the last token.
     * </ul>
     *
     * @return the possibly modified command line
     */
    protected String completeCommand(String[] partial, int word, int posn) {
        String theLine = null;
        // If there is a problem in the main line, try as if it was a help command.
        boolean isHelpCommand = false;
        try {
            theLine = completeNonHelpCommand(partial, word, posn);
        }
        catch (NoSuchFieldException cannotComplete) {
            if (word > 0) {
                if (CliConstant.CMDHELP.equals(partial[0])
                        || CliConstant.CMDFASTHELP.equals(partial[0])) {
                    isHelpCommand = true;
                } else if (CliConstant.CMDHELP.startsWith(partial[0])) {
                    final ArrayList possibleHelp = session.completeCommand(new String[0], partial[0]);
                    if (possibleHelp.size() == 1) {
                        final String completedKey = (String) possibleHelp.get(0);
                        if (CliConstant.CMDHELP.equals(completedKey)) {
                            isHelpCommand = true;
                        }
                    }
                }
            }
        }
        if (isHelpCommand) {
            final String[] partialCommand = new String[partial.length - 1];
            System.arraycopy(partial, 1, partialCommand, 0, partial.length - 1);
            try {
                // Reset the command line without the first key word.
                final String nonHelpPart = completeNonHelpCommand(partialCommand, word - 1, posn);
                theLine = partial[0] + " " + nonHelpPart;
            }
            catch (NoSuchFieldException noPossibleCompletion) {
            }
        }
        // Reconstruct line from the original if necessary
        if (theLine == null) {
            final StringBuffer origLine = new StringBuffer(partial[0]);
            for (int ii = 1; ii < partial.length; ii++) {
                origLine.append(" ").append(partial[ii]);
            }
            theLine = origLine.toString();
        }
        return theLine;
    }

    /**
     * Completes a normal command.
     *
     * @throws NoSuchFieldException if cannot be completed
     */
    protected String completeNonHelpCommand(String[] partial, int word, int posn)
            throws NoSuchFieldException {
        final StringBuffer theLine = new StringBuffer();
        // Loop in the current command line to find the word to be completed.
        for (int ii = 0; ii < partial.length; ii++) {
            if (ii > 0) theLine.append(" ");  // copy space
            if (word == ii) {
                // Complete this word from the words before it
                String[] path = new String[word];
                System.arraycopy(partial, 0, path, 0, word);
                final ArrayList possibilities = session.completeCommand(path, partial[ii]);

                if (possibilities.size() == 0) {
                    throw new NoSuchFieldException(partial[ii] + " cannot be completed.");
                }
                if (possibilities.size() == 1) {
                    theLine.append((String) possibilities.get(0) + " ");
                } else {
                    editorOut.displayResult("");
                    for (int pp = 0; pp < possibilities.size(); pp++) {
                        editorOut.displayResult((String) possibilities.get(pp));
                    }
                    final String common = getCommonPart(possibilities);
                    if (common != null) {
                        theLine.append(common);
                    } else {
                        // No common part between the possibilities,
                        // the line remains the same.
                        theLine.append(partial[ii]);
                    }
                    editorOut.redisplay();
                }
            } else {
                theLine.append(partial[ii]);
            }
        }
        return theLine.toString();
    }

    /**
     * For the given strings, returns the longest beginning string that is common to all.
     * The returned string is in the same case as tokens.
     *
     * @param strings list of strings for which the common part is searched.
     * @return common part or null if none.
     */
    protected static String getCommonPart(ArrayList strings) {
        String theCommonPart = null;
        if (strings.size() > 1) {
            //Process each string in the list for a common part of the string
            final String[] normalizedStrings = new String[strings.size()];
            String first = (String) strings.get(0);
            // Restrict the search to beginning chars of the first string
            normalizedStrings[0] = Utils.remove(first, '"', '\\').toLowerCase();
            int offset;
            for (offset = 0; offset < first.length(); offset++) {
                if (Character.toLowerCase(first.charAt(offset)) == normalizedStrings[0].charAt(0))
                    break;
            }
            for (int ii = 1; ii < normalizedStrings.length; ii++) {
                normalizedStrings[ii] = Utils.remove(((String) strings.get(ii)).toLowerCase(), '"', '\\');
            }

            int index;
            for (index = -1; index + 1 < normalizedStrings[0].length(); index++) {
                char reference = normalizedStrings[0].charAt(index + 1);
                // Compare at the given index
                boolean sameChar = true;
                for (int ii = 1; ii < normalizedStrings.length; ii++) {
                    if (index + 1 >= normalizedStrings[ii].length()) {
                        sameChar = false;
                        break;
                    }
                    if (reference != normalizedStrings[ii].charAt(index + 1)) {
                        sameChar = false;
                        break;
                    }
                }
                if (!sameChar)
                    break;
            }
            if (index > -1) {
                theCommonPart = first.substring(0, index + offset + 1);
            }
            return theCommonPart;
        } else if (strings.size() == 1) {
            theCommonPart = (String) strings.get(0);
        }
        return theCommonPart;
    }

    /**
     * Displays the data set using the metadata
     */
    protected void displayAttrSet(DataSet data, MDHelper metadata, boolean sortData) {
        if (metadata == null) {
            metadata = new MDHelper(null);
            metadata.setLogger(logger);
        }
        if (data != null && data.size() > 0) {
            boolean defaultFilter = !session.inImportMode() && !session.inRawMode();
            final CliComposition composition = new CliComposition(data,
                    metadata,
                    defaultFilter,
                    session.getLogger());
            final CliPager pager = new CliPager(editorOut, composition);
            pager.setNumRowsInPage(session.getNumTerminalRows());
            pager.setEnabled(session.inInteractiveMode());
            pager.show();
        }
    }


}
