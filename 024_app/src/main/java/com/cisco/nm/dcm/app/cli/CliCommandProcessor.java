package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import java.io.IOException;

/**
 * A single processing point for tokenized commands.  This is designed so that
 * commands are processed in a saved context beyond the scope of the current execution
 * thread.
 *
 */
public class CliCommandProcessor
    implements Runnable {

    /**
     * Assigned once in the constructor and read by process(), possibly on another thread.
     */
    private CliContextManager session = null;
    private CliEditor terminal = null;
    private CliExecResult result = null;
    private Command command = null;
    private int type;
    private boolean continueOnError = true;
    /**
     * Non-null only after start(); process() uses it to tell threaded runs from inline runs.
     */
    private Thread runner = null;

    /**
     * Constructor.
     *
     * @param cliSession Saved reference to the session context.
     * @param out Saved reference to the terminal handler.
     * @param commandToProcess Command that is to be executed by this instance.
     * @param commandType The graph node type for the command.
     * @param ignoreError Whether an error should stop processing this command. <tt>true</tt> means the error
     * should be ignored. <tt>false</tt> means a failue should stop processing of this instance.
     * @param theResult Object that will store the result of the command processing.
     */
    public CliCommandProcessor(CliContextManager cliSession, CliEditor out,
        Command commandToProcess, int commandType, boolean ignoreError,
        CliExecResult theResult) {

        session = cliSession;
        terminal = out;
        result = theResult;
        command = commandToProcess;
        type = commandType;
        continueOnError = ignoreError;
    }

    /**
     * Get the thread running this processor.
     * @return The processor's thread.
     */
    public Thread getRunner() {

        return runner;
    }


    /**
     * Kick off a new thread to run processing on the command.
     */
    public void start() {

        // Guards against starting a second thread for the same processor.
        if (runner == null) {
            session.logVerbose("<" + command.getCommand() +
                "> processed in a separate thread.");
            // Assigned before start so that process() on the new thread sees a non-null runner.
            runner = new Thread(this);
            runner.start();
        }
    }

    /**
     * Run at the start of a separate thread's execution.
     */
    @Override
    public void run() {

        // Get rid of that pesky default name.
        Thread.currentThread().setName(session.getId() + command.getCommand() + "Processor");

        // Process the command.
        process();
    }

    /**
     * Perform the work required by the command.  The command contains the
     * information that tells how the command is to be executed.
     *
     */
    public void process() {

        // Local copy shadows the field; the repeated "result = this.result" assignments below have
        // no effect.
        CliExecResult result = this.result;
        // Status codes used below: 2 done, 1 declined at confirmation, 3 session end, -1 pre-check
        // failure, -2 command failure, -3 context or qualifier failure, -10 interrupted.
        int theStatus = 2;

        try {
            String cmd = command.getCommand();

            // Every stage below runs only while this is true; the first failure skips the rest but
            // still reaches setStatus.
            boolean moreToDo = true;

            // See whether the command involves an object navigation requirement.
            if (command.isTargetObjectChanged()) {

                int locationArg = -1;
                try {
                    locationArg = command.getTargetObjectIndex();

                    // The target context token and object token select the navigation target.
                    this.session.setContextLocation(command.getToken(command.getTargetContextIndex()),
                        command.getToken(locationArg));
                }
                catch (CliException cmdFailed) {
                    // A failed navigation stops processing, but the handler lookup below still
                    // runs.
                    moreToDo = false;
                    this.session.logVerbose("RESULT ctx location: " + cmdFailed.getMessage());
                    result = this.result;
                    theStatus = -1;
                    this.result.setErrorMessage(cmdFailed.getMessage());
                }
            }

            // Get an instance of the command handler for the command.  The
            // instance is needed for the following steps.
            CliCmdBase handler = getCommandHandler();

            // Check existence of the target for the command if required of
            // commands that have an argument.
            if (moreToDo && command.getCheckRequired() && !this.session.inRawMode() && !this.session.inImportMode()) {

                // The existence check is skipped in raw and import modes.
                try {
                    handler.exists(command.getArgument());
                }
                catch (CliException notExist) {
                    moreToDo = false;
                    result = this.result;
                    theStatus = -1;
                    this.result.setErrorMessage(notExist.getMessage());
                }
            }

            // Handle some classes of commands that require a confirmation. This
            // is only presented during interactive mode.
            if (moreToDo && command.getCfmRequired() && this.session.inInteractiveMode()) {
                // Defaults to NO so that a cancelled prompt counts as a refusal.
                String answer = CliConstant.CONFIRM_NO;

                try {
                    // Confirm the command.
                    answer = CliCmdBase.prompt(terminal, command.getCfmMessage(), CliConstant.CONFIRM_NO);
                }
                catch (InterruptedException cancelled) {
                    // Got tired of the prompting so ensure it is the same as a
                    // negative answer.
                }

                // See if the command should execute.
                if (answer.equalsIgnoreCase(CliConstant.CONFIRM_NO)) {

                    // Quietly swallow this command.
                    theStatus = 1;
                    // Status 1 marks a declined command that is not an error.
                    moreToDo = false;
                }
            }

            // See whether the command requires root authentication.
            if (moreToDo && command.isRootPasswordRequired()) {

                CliException error = null;
                // Root authentication needs a person at the terminal, so scripts are refused
                // outright.
                if (this.session.inInteractiveMode()) {
                    try {
                        String rootPassword
                            = CliCmdPasswd.promptPassword("Password: ", this.terminal, null);

                        // Continue only if the root password is accepted.
                        if (!this.session.getDataAdapter().authenticateRoot(rootPassword)) {
                            error = new CliException("Authentication failed.");
                            moreToDo = false;
                        }
                    }
                    catch (CliException invalidPassword) {
                        error = new CliException("Authentication failed.");
                        moreToDo = false;
                    }
                    catch (InterruptedException cancelled) {
                        error = new CliException("Command cancelled.");
                        moreToDo = false;
                    }
                }
                else {
                    error = new CliException("Command cannot be executed within a script.");
                    moreToDo = false;
                }

                // Every branch that clears moreToDo above also sets error, so it is not null here.
                if (!moreToDo) {
                    result = this.result;
                    theStatus = -1;
                    this.result.setErrorMessage(error.getMessage());
                }
            }

            // Execute the command according to its type; type 30 is not
            // executed here.
            if (moreToDo && this.type != 30) {
                // Type 11 runs a handler; any other type except 30 goes to session.execCommand.
                if (this.type == 11) {

                    try {
                        invokeCommandHandler(handler);

                        if (this.runner != null) {

                            // Processor has been terminated/interrupted.
                            Thread currentRunner = this.runner;
                            // Thread.interrupted() also clears the flag, so it reads true only
                            // once per interrupt.
                            if (Thread.interrupted()) {
                                moreToDo = false;
                                result = this.result;
                                theStatus = -10;
                            }
                        }
                    }
                    catch (CliException cmdError) {
                        this.session.logVerbose("RESULT: " + cmdError.getMessage());
                        this.result.setErrorMessage(cmdError.getMessage());
                        theStatus = -2;
                        moreToDo = false;
                    }
                }
                else {
                    // Hand the command to the session; a failure only stops
                    // processing outside interactive mode.
                    if (!this.session.execCommand(this.command) && !this.session.inInteractiveMode()) {
                        theStatus = -2;
                        moreToDo = false;
                    }
                }
            }

            // If everything has gone well to this point, perform any
            // post-processing of the command.
            if (moreToDo) {

                // Ensure context navigation occurs before other processing.
                String zoomCtx = command.getZoomContext();
                if (zoomCtx != null) {
                    try {
                        this.session.zoomInContext(zoomCtx, command.getArgument(0),
                            Utils.flattenStrarr(command.getCommandLine()));

                        String newQualifier = command.getNewQualifier();
                        if( null != newQualifier ){
                            // Removes the path before the last '/' that follows the last space;
                            // "login a/b/c" becomes "login c".
                            int slashLocation = newQualifier.lastIndexOf('/');
                            int lastSpace = newQualifier.lastIndexOf(' ');
                            StringBuffer tmpQfr = new StringBuffer("");

                            if( (lastSpace > -1) &&
                                (slashLocation > -1) &&
                                (lastSpace < slashLocation) ){
                                tmpQfr.append(newQualifier.substring(0, lastSpace+1))
                                    .append(newQualifier.substring(slashLocation+1));

                                newQualifier = tmpQfr.toString();
                            }
                            this.session.setLoginQualifier(newQualifier);
                        }
                    }
                    catch (CliException cannotZoom) {
                        // adjustMessage uses the command to reword the error before it is
                        // recorded.
                        cannotZoom.adjustMessage(command);
                        this.session.logVerbose("RESULT zoom: " + cannotZoom.getMessage());
                        result = this.result;
                        theStatus = -3;
                        this.result.setErrorMessage(cannotZoom.getMessage());
                        moreToDo = false;
                    }
                }
            }
            if (moreToDo) {

                // Handle the mode change.  This needs to precede the exit mode
                // act. This can do nothing, it can enter a mode, or it can add
                // new commands to the allowable list.
                int modeIndex = command.getModeIndex();
                String modeName = command.getMode();
                String[] newCommandSet = command.getNewAllowableTags();
                // A mode named by a token index takes precedence over a fixed mode name.
                if (modeIndex > -1) {
                    this.session.changeMode(command.getToken(modeIndex), null,
                        newCommandSet, Utils.flattenStrarr(command.getCommandLine()));
                }
                else if (modeName != null) {
                    this.session.changeMode(modeName, null,
                        newCommandSet, Utils.flattenStrarr(command.getCommandLine()));
                }

                // Handle the exit mode.  Exiting when no mode is left signals
                // the end of the session.
                if (command.getExitMode()) {
                    // Exiting with no modes left ends the session (status 3) instead of popping a
                    // mode.
                    if (this.session.getNumModes() == 0) {
                        result = this.result;
                        theStatus = 3;
                        moreToDo = false;
                    }
                    else {
                        this.session.exitMode();
                    }
                }

                String qualifierExtension = command.getAppendQualifier();
                // Qualifier extension runs after the mode change, so a failure can undo the mode
                // that was just entered.
                if (qualifierExtension != null &&
                    !handleQualifierExtension(cmd, qualifierExtension)) {

                    // Didnt change the qualifier, make sure that the mode
                    // added for login contexts is removed.
                    if (modeIndex > -1 || modeName != null || cmd.equals(CliConstant.CMDLOGINVR)) {
                        this.session.exitMode();
                    }

                    result = this.result;
                    theStatus = -3;
                }

                String[] escCmds = command.getEscapeCommand();
                if (null != escCmds) {
                    this.session.setEscapeCommand(escCmds);
                }

                // The prompt may need to change.
                String promptToUse = command.getNewPrompt();
                if (null != promptToUse) {
                    CliLoginContext currentLogin = this.session.getLoginContext();
                    currentLogin.setPrompt(promptToUse);
                    this.session.refreshPrompt();
                }
            }
            // A negative mode count also signals shutdown, even after earlier failures.
            if (this.session.getNumModes() < 0) {
                result = this.result;
                theStatus = 3;
                // Signals the caller that the system is supposed to be
                // shut down.
            }
        }
        catch (IOException cliKilled) {
            // A broken input stream counts as a command failure, not as a shutdown.
            this.session.logError("Input stream terminated.");
            result = this.result;
            theStatus = -2;
            this.result.setErrorMessage("Input stream terminated.");
        } catch (OutOfMemoryError noMemory) {
            this.session.logUserError("Out of memory.");
            this.session.logUserError(StackTrace.asString(noMemory));
            result = this.result;
            theStatus = -2;
            this.result.setErrorMessage("Out of memory.");
        }
        catch (Throwable internalError) {
            this.session.logUserError(internalError.getMessage());
            this.session.logUserError(StackTrace.asString(internalError));
            result = this.result;
            theStatus = -2;
            this.result.setErrorMessage(CliConstant.ERRINTERNAL);
        }

        this.result.setStatus(theStatus);
    }

    protected CliCmdBase getCommandHandler() {

        CliCmdBase theHandler = null;
        String cmdString = command.getCommand();

        // Rewrites the deprecated config command to the current name before the handler lookup;
        // this also mutates the command line array.
        if (cmdString.equals(CliConstant.CMDDEPRECATEDCONFIG)) {
            cmdString = CliConstant.CMDCONFIG;
            String[] newConfig = command.getCommandLine();
            newConfig[0] = cmdString;
            command = new Command(newConfig, 1);
        }
        theHandler = session.getCmdFactory().getHandler(command, session);

        return theHandler;
    }

    /**
     * Generic mechanism for invoking a command from the command handling chain.
     *
     * @param handler Specific handler to be run.
     *
     * @exception CliException Thrown on any appropriate internal logic checks that
     * raise errors.
     * @exception IOException Thrown on anomalies detected in reading command
     * completions.
     */
    protected void invokeCommandHandler(CliCmdBase handler)
        throws CliException, IOException {

        // In object mode, miscellaneous commands are handled as object commands.
        if (handler != null &&
            session.inObjectMode() &&
            CmdHandlerFactory.MISC_COMMAND_HANDLER.equals(handler.getClass().getName())) {

            CliCmdMisc objectModeHandler = (CliCmdMisc) handler;
            // The cast depends on the class-name check above matching CliCmdMisc.
            objectModeHandler.execObjectCmd(command, this.terminal);
        }
        else {
            String cmdString = command.getCommand();

            // No interactivity on a script run so force execute to do only the
            // allowable runs.
            if (cmdString.equals(CliConstant.CMDEXECUTE) &&
                !session.inInteractiveMode() && continueOnError) {

                // The force option is added only for scripted runs that continue on error, since
                // no one is there to answer prompts.
                command.addArgument(CliConstant.OPTION_FORCE);
            }

            // Perform the action assuming everything is valid.
            if (handler != null) {

                handler.exec(command, this.terminal);
            }
            else {
                session.logVerbose("No command handler required for \"" +
                    cmdString + "\".");
            }

            // For fast help, redisplay the original line, ending in a space.
            if (cmdString.equals(CliConstant.CMDFASTHELP)) {
                // Assumes the factory returns a CliCmdHelp for the fast-help command; a null
                // handler would fail here.
                CliCmdHelp helper = (CliCmdHelp)handler;
                String origLine = helper.getCmdLine();
                if ((origLine != null) && (origLine.length() > 0)) {
                    // If there is already a space at the end, just leave it.
                    if (origLine.charAt(origLine.length() - 1) == ' ') {

                        result.setLineForRedisplay(origLine);
                    }
                    else {

                        // A trailing space is added so that the redisplayed line is ready for the
                        // next token.
                        result.setLineForRedisplay(origLine + " ");
                    }
                }
            }
        }
    }

    protected boolean handleQualifierExtension(String cmdString, String extraQualifier) {

        boolean validQual = false;

        // The new qualifier is the current login qualifier followed by the delimiter and the
        // extension.
        StringBuffer newQual = new StringBuffer(this.session.getLoginQualifier());

        newQual.append(CliConstant.NAMEDELIMCHAR).append(extraQualifier);

        MDMObject qualMdo = null;
        if (cmdString.equals(CliConstant.CMDLOGINVR)) {

            qualMdo = session.getDataAdapter().loginVR(session.getCurrentObject(), newQual.toString());
        }
        else if (cmdString.equals(CliConstant.CMDLOGINVSM)) {
            int firstSpace = newQual.toString().indexOf(' ');
            if (firstSpace > -1) {
                // For VSM, the text before the first space is replaced by the command name.
                newQual.replace(0, firstSpace, cmdString);
            }
            else {
                this.session.logWarning("Invalid qualifier for VSM: " + newQual.toString());
            }
        }
        else {

            qualMdo = session.getDataAdapter().getMetaData(session.getCurrentObject(), newQual.toString(), (String)null);
        }

        // VSM is accepted without a metadata lookup; a qualifier with no space is still set.
        if (qualMdo != null || cmdString.equals(CliConstant.CMDLOGINVSM)) {

            // Found a match; use the extended qualifier.
            this.session.setLoginQualifier(newQual.toString());
            validQual = true;
        }
        else if (qualMdo == null) {
            // No match.
            String[] errorArg = new String[1];
            errorArg[0] = extraQualifier;
            CliException error = new CliException(errorArg, "%0 does not exist.");
            // The error message is recorded here, but the caller sets the status.
            result.setErrorMessage(error.getMessage());
        }

        return validQual;
    }

}
