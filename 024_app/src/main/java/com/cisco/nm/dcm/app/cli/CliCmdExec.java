package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * Execute commands from a file
 *
 * <p>
 *
 * This class is responsible for carrying out user commands
 */
public class CliCmdExec extends CliCmdBase {

    /** Header tag */
    public static final String _id = "$Header$";

    /** Keyword for ignoring errors in scripts */
    protected static final String OPTION_FORCE = "force";

    /** Keyword for treating configuration transactions in scripts as though entered from the terminal */
    protected static final String OPTION_TERMINAL = "terminal";

    /** File as entered by user */
    protected String enteredFilename = null;

    /** Label to start execution at */
    protected String startLabel = null;

    /** Should we ignore errors? */
    protected boolean ignoreError = false;

    /** Should configuration commands be immediately committed? */
    protected boolean configCommitLine = false;


    /**
     * Constructor
     *
     * @param cliSession cliSession
     */
    public CliCmdExec(CliContextManager cliSession) {

        super(cliSession);
    }


    /**
     * Execute the commands contained in a script file
     *
     * @param cmd the command line to execute
     * @param out the output stream where any output should be written
     *
     * @exception CliException thrown the command cannot be executed successfully
     *            for any reason. If possible, an user-friendly error message will be included.
     * @exception IOException thrown if there were errors writing output
     */
    @Override
    public void exec(Command cmd, CliEditor out)
        throws CliException, IOException {

        FileInputStream filestream = null;
        String filename = null;
        // Declared but not read.
        boolean VERBOSE = true;

        /* Work out the command arguments */
        parseCommand(cmd);
        if (enteredFilename == null) {
            throw new CliException.MissingArgumentException("File name");
        }

        /* First try to open the file in the script path directory */
        try {
            // The script directory is tried first. A miss there falls back to the name exactly as
            // the user entered it.
            if (session.getScriptDirectory() != null) {
                filename = session.getScriptFilePath(enteredFilename);
                filestream = new FileInputStream(filename);
            }
        }
        catch (FileNotFoundException pathNotFound) {
            filestream = null;
        }

        /* If the file in the scripts path was not found, try the original name */
        if (filestream == null) {
            try {
                filename = enteredFilename;
                filestream = new FileInputStream(filename);
            }
            catch (FileNotFoundException fileNotFound) {
                // Only the fallback path failing is reported, and the message names the entered
                // file.
                throw new CliException.FileNotFoundException(filename);
            }
        }

        /* Create an editor reading from the script file */
        CliEditor newEditorIn =
            new CliEditor(filestream, null, false);

        /* Do we need to skip lines for a start label? */
        if (startLabel != null) {

            /* Try to find the label */
            try {
                // Lines are skipped until a comment line ending in the label character whose
                // trimmed text equals the start label. Execution then resumes after that line.
                String line = newEditorIn.getNextLine();
                while (line != null) {
                    line = line.trim();
                    if (line.length() > 0 &&
                        line.startsWith(CliConstant.COMMENTSTR) &&
                        line.charAt(line.length() - 1) == CliConstant.LABEL)
                    {

                        /* Check if this is the label */
                        String label =
                            line.substring(
                                CliConstant.COMMENTSTR.length(),
                                line.length() - 1).trim();
                        if (startLabel.equals(label)) {
                            break;
                        }
                    }
                    line = newEditorIn.getNextLine(true);
                }
                // Reaching end of file, or an I/O error while searching, both report the label as
                // not found.
                if (line == null) {
                    filestream.close();
                    throw new CliException("Label \"" + startLabel + "\" not found.");
                }
            }

            /* Throw a nicer error message */
            catch (IOException noLabel) {
                filestream.close();
                throw new CliException("Label \"" + startLabel + "\" not found.");
            }

        }

        /* If the script is already running, throw an error */
        if (!session.addActiveScript(filename)) {
            filestream.close();
            throw new CliException("\"" + enteredFilename + "\" is still in progress " +
                                   "and cannot be executed recursively.");
        }

        /* Execute the commands */
        boolean scriptError = false;
        // The commit override is set only while this script runs and is always removed in finally.
        if (configCommitLine) {
            session.overrideConfigCommitImmediate();
        }

        try {
            CliParser newParser = new CliParser(session, newEditorIn, false, true);
            CliMainLogic mainlogic = new CliMainLogic(newParser, session, out, session.getLogger());
            // A failed run counts as a script error only when force was not given.
            if (!mainlogic.exec(ignoreError) &&
                !ignoreError)
            {
                scriptError = true;
            }
        }

        /* If end of file occurred, we are done. Log output. */
        catch(IOException endOfInput) {

            session.logDebug(
                "I/O exception caught while executing commands from " + filename + ". " +
                "End of file may have been reached: " + endOfInput.getMessage());
        }

        /* If some unexpected error occurred, don't crash, but throw a warning. */
        catch(Exception unexpectedError) {
            session.logUserWarning(
                filename + " terminated unexpectedly: " + unexpectedError.getMessage());
            session.logTrace(unexpectedError);
        }
        finally {

            /* Remove the configuration commit override */
            if (configCommitLine) {
                session.removeOverrideOnConfigCommit();
            }

            /* Unregister and close the script file */
            session.removeActiveScript(filename);
            try {
                // filestream is never null here, because both open paths either assign it or
                // throw.
                filestream.close();
            }
            catch(IOException ee) {
                session.logError(ee.getMessage());
                throw new CliException("Unable to close file \"" + enteredFilename + "\".");
            }
        }

        // The failure is rethrown only when another script is still active, so a nested script
        // aborts its caller. At the top level the errors have already been shown.
        if (scriptError &&
            session.numActiveScripts() > 0)
        {
            throw new CliException(CliConstant.ERRNOMSGNEEDED);
        }
    }


    /**
     * Helper method that quickly parses the command specified on the command line,
     * then sets up primary arguments appropriately for use in
     * the exec method.
     *
     * @param cmd Command to take command line arguments from
     *
     * @exception CliException thrown if there is an unexpected
     * extra argument in the command
     */
    protected void parseCommand(Command cmd)
        throws CliException
    {

        // Parsed state lives in fields, so it is reset on each call to drop values from a previous
        // run.
        enteredFilename = null;
        startLabel = null;
        ignoreError = false;
        configCommitLine = false;
        // Options may appear anywhere. The first plain word is the file name, name=value words are
        // variables, the next plain word is the label, and any extra word is rejected.
        for (int ii = 0; ii < cmd.getNumArguments(); ii++) {
            String thisArg = cmd.getArgument(ii);
            if (OPTION_FORCE.equals(thisArg)) {
                ignoreError = true;
            } else if (OPTION_TERMINAL.equals(thisArg)) {
                configCommitLine = true;
            } else if (enteredFilename == null) {
                enteredFilename = thisArg;
            } else if (isVariable(thisArg)) {
                storeVariable(thisArg);
            } else if (startLabel == null) {
                startLabel = thisArg;
            } else {
                throw new CliException.InvalidArgumentException(thisArg);
            }
        }
    }

    private boolean isVariable(String arg)
    {
        boolean result = false;
        // The assignment sign must be present after the first character, so a leading sign alone
        // does not count as a variable.
        if (arg.indexOf(CliConstant.VAR_ASSIGNMENT) > 0) {
            result = true;
        }
        return result;
    }

    private void storeVariable(String arg)
    {
        StringTokenizer tokens = 
            new StringTokenizer(arg, CliConstant.VAR_ASSIGNMENT);
        // Only exactly two tokens are stored. Empty values and repeated signs are dropped silently
        // because the tokenizer merges separators.
        if (tokens.countTokens() == 2) {
            String variable = tokens.nextToken();
            String value = tokens.nextToken();

            // The reserved substitution names cannot be overwritten from a script.
            if ( !variable.equals(CliConstant.SUBSTNAME) &&
                 !variable.equals(CliConstant.SUBSTPCS) &&
                 !variable.equals(CliConstant.SUBSTVSS) ) {
                this.session.setVariable(variable, value);
            }
            else {
                this.session.logDebug("Reserved variable <"
                                      + variable
                                      + "> cannot be modified.");
            }
        }
    }
}
