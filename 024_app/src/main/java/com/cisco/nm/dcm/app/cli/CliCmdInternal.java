package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;
import com.cisco.nm.dcm.cs.framework.metadata.MetadataCache;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import java.io.IOException;

/**
 * This class handles commands to set and retrieve parameter values which
 * control the behavior of the CLI.
 * The cli command can also be used to set various CLI behavior flags such
 * as logging level and data output format.
 * This class handles the CLI command:<p>
 *
 * cli - sets log level of the CLI or dumps its state.<P>
 * <code>
 *     cli log {none|error|warning|info|debug|verbose}<br>
 *     cli state [&lt;level&gt;]
 *     </code><p>
 *
 * @see CommandHandler
 * @see Command
 *
 */
public class CliCmdInternal extends CliCmdBase
{

    public static final String _id =
        "$Header$";

    /**
     * none - log level that suppresses printing of all log messages
     */
    protected static final String NONE = "none";

    /**
     * error - log level that prints error messages only
     */
    protected static final String ERROR = "error";

    /**
     * warning - log level that prints warning messages only
     */
    protected static final String WARNING = "warning";

    /**
     * info - log level that prints information messages and above
     */
    protected static final String INFO = "info";

    /**
     * debug - log level that prints debug messages and above
     */
    protected static final String DEBUG = "debug";

    /**
     * verbose - log level that prints verbose messages and above
     */
    protected static final String VERBOSE = "verbose";

    /**
     * NONE_LEVEL - no logging level constant
     */
    protected static final int NONE_LEVEL = 0;

    /**
     * ERROR_LEVEL - error logging level constant
     */
    protected static final int ERROR_LEVEL = 1;

    /**
     * WARNING_LEVEL - warning logging level constant
     */
    protected static final int WARNING_LEVEL = 2;

    /**
     * INFO_LEVEL - info logging level constant
     */
    protected static final int INFO_LEVEL = 3;

    /**
     * DEBUG_LEVEL - debug logging level constant
     */
    protected static final int DEBUG_LEVEL = 4;

    /**
     * VERBOSE_LEVEL - verbose logging level constant
     */
    protected static final int VERBOSE_LEVEL = 5;

    /**
     * Supported subcommands handled by this object
     */
    protected static final String SUBCMDCONTEXT = "context";
    protected static final String SUBCMDIDTONAME = "id-name";
    protected static final String SUBCMDNAMETOID = "name-id";
    protected static final String SUBCMDPAUSE = "pause:";
    protected static final String SUBCMDRAWDATA = "raw-data";
    protected static final String SUBCMDRESET = "reset";
    protected static final String SUBCMDSORT = "sort";
    protected static final String SUBCMDSHOW = "show";
    protected static final String SUBCMDTHREAD = "thread";

    /**
     * metadata cache argument value
     */
    protected static final String ARG_METADATA_CACHE = "cache";

    /**
     * SHUTDOWN prompt to ask conflict decision from user
     */
    protected static final String PROMPT_SHUTDOWN =
        "The persistent store will be removed and the system will be shut down.\n"+
        "Do you want to continue? (y,n) ";

    /**
     * Constructor.
     *
     * @param    cliSession          target service for request
     */
    public CliCmdInternal(CliContextManager cliSession)
    {
        super(cliSession);
    }

    /**
     * Processes command
     * @param    cmd    command object to process
     * @param    out    consumer of a successful, non-null result
     * @exception CliException Thrown if processing error occurs
     */
    @Override
    public void exec(Command cmd, CliEditor out)
        throws CliException, IOException {

        String cmdKey = cmd.getCommand();

        session.logVerbose("Command handler Internal processes \"" +
            cmdKey + "\".");

        if ( cmdKey.equals(CliConstant.CMDCLI) ) {
            execCli(cmd, out);

        } else if ( cmdKey.equals(CliConstant.CMDNAMEID) ||
            cmdKey.equals(CliConstant.CMDSHOWNAMEID) ) {
            execNameIdConversion(cmd, out);

        } else {
            throw new CliException.SoftwareException(
                cmdKey + " is not supported.");
        }
    }

    /**
     * Processes cli subcommands.
     *
     * @param    cmd                 command object to process
     * @param    out                 data output facility
     * @exception CliException      Thrown when a
     *                                                    processing error occurs,
     *                                                    see message for details.
     */
    protected void execCli(Command cmd, CliEditor out)
        throws CliException {

        String action;
        String type;

        if (cmd.getNumArguments() < 1)  {
            throw new CliException.MissingArgumentException(
                "context|id-name|name-id|state|log|pause|reset");
        }

        action = cmd.getArgument(0);

        if ( CliConstant.SUBCMDCLILOG.equals(action) )  {
            // -1 marks a missing or unrecognised level; an error is raised in that case, after the
            // argument checks.
            int logLevel = -1;
            if (cmd.getNumArguments() > 1) {
                String level = cmd.getArgument(1);
                if (ERROR.equals(level)) {
                    logLevel = ERROR_LEVEL;
                } else if (WARNING.equals(level)) {
                    logLevel = WARNING_LEVEL;
                } else if (INFO.equals(level)) {
                    logLevel = INFO_LEVEL;
                } else if (DEBUG.equals(level)) {
                    logLevel = DEBUG_LEVEL;
                } else if (VERBOSE.equals(level)) {
                    logLevel = VERBOSE_LEVEL;
                } else if (NONE.equals(level)) {
                    logLevel = NONE_LEVEL;
                }
            }

            if (logLevel > -1) {
                // The integer 0..5 set above is passed to Level.getLevelByValue, so these
                // constants must match that mapping.
                session.getLogger().setLogLevel(Level.getLevelByValue(logLevel));

            } else {
                throw new CliException(
                    "Invalid log level. " +
                    "Use error, warning, info, debug, or verbose.", "");
            }

        } else if (CliConstant.SUBCMDCLISTATE.equals(action) ) {
            int debugLevel = 0;
            if (cmd.getNumArguments() == 2) {
                // A second argument that cannot be parsed falls back to level 0.
                debugLevel = Utils.
                    parseInt(cmd.getArgument(1), debugLevel);
            }
            session.dumpState(debugLevel);

        } else if (SUBCMDCONTEXT.equals(action)) {
            // Expects "context <num> state [<level>]"; the word at position 2 is required but its
            // value is never checked.
            if (cmd.getNumArguments() < 3) {
                throw new CliException("Usage: cli context <num> state [<level>]");
            }
            // A number that cannot be parsed becomes context 0; negative numbers pass this check
            // unchanged.
            int ctxNum = Utils.parseInt(cmd.getArgument(1), 0);
            if (ctxNum >= session.getNumContexts()) {
                throw new CliException("There are only " +
                    session.getNumContexts() + " contexts");
            }
            int debugLevel = 0;
            if (cmd.getNumArguments() == 4) {
                // Here a level that cannot be parsed becomes -1, unlike the state subcommand,
                // which falls back to 0.
                debugLevel = Utils.parseInt(cmd.getArgument(3), -1);
            }
            CliContext ctxOfInterest = session.getContext(ctxNum);
            ctxOfInterest.dumpState(debugLevel, out);

        } else if (SUBCMDPAUSE.equals(action)) {
            // Shows the rest of the command line as a prompt, then blocks until one key is
            // pressed.
            out.displayResult( cmd.getArgument() );
            try {
                out.getNextKey();
            } catch(IOException readError) {
                throw new RuntimeException("Unexpected read error: " +
                    readError.getMessage());
            }

        } else if ( SUBCMDIDTONAME.equals(action) ) {
            unitTestNameId(cmd, out, false);

        } else if ( SUBCMDNAMETOID.equals(action) ) {
            unitTestNameId(cmd, out, true);

        } else if ( SUBCMDRAWDATA.equals(action) ) {
            boolean rawDisplay = true;

            // Any second word other than "true" or "on" turns raw display off; with no second word
            // it is turned on.
            if (cmd.getNumArguments() == 2) {
                String state = cmd.getArgument(1);
                if (
                    state.equalsIgnoreCase("true") ||
                    state.equalsIgnoreCase("on") ) {
                    rawDisplay = true;
                } else {
                    rawDisplay = false;
                }
            }
            session.setRawDisplay(rawDisplay);

        } else if ( SUBCMDRESET.equals(action) ) {
            if (cmd.getNumArguments() > 1) {
                String type2 = cmd.getArgument(1);
                if ( ARG_METADATA_CACHE.equals(type2) ) {
                    MetadataCache cache  =
                        MetadataCache.getMetadataCache();

                    cache.clear();
                }
            } else {
                // With no argument, reset also clears the active scripts; "reset cache" clears
                // only the metadata cache, and any other word does nothing.
                session.resetActiveScripts();
                MetadataCache cache  =
                    MetadataCache.getMetadataCache();
                cache.clear();
            }

        } else if ( SUBCMDSHOW.equals(action) ) {
            if (cmd.getNumArguments() > 1)  {
                type = cmd.getArgument(1);
                if ( ARG_METADATA_CACHE.equals(type) ) {
                    MetadataCache cache  =
                        MetadataCache.getMetadataCache();

                    String content = cache.getContent();
                    out.displayResult(content);
                }
            } else {
                throw new CliException.MissingArgumentException(
                    ARG_METADATA_CACHE);
            }

        } else if ( SUBCMDSORT.equals(action) ) {
            boolean turnOnSorting = true;

            if (cmd.getNumArguments() == 2) {
                String state = cmd.getArgument(1);
                if ( state.equalsIgnoreCase("off") ) {
                    turnOnSorting = false;
                }
            }
            session.setSortOn(turnOnSorting);

        } else if ( SUBCMDTHREAD.equals(action) ) {
            boolean haveThreads = true;

            if (cmd.getNumArguments() == 2) {
                String state = cmd.getArgument(1);
                if (
                    state.equalsIgnoreCase("false") ||
                    state.equalsIgnoreCase("off") ) {
                    haveThreads = false;
                }
            }
            session.setControlMode(haveThreads);

        } else {
            throw new CliException.UnsupportedCommandException(action);
        }
    }

    /**
     * Output id given a name or name given an id.
     * @param    cmd                            command object to process
     * @param    out                            where to display output
     * @param    toId                           true if converting name to id,
     *                                          false to convert id to name
     * @exception CliException     Thrown if there is
     *                                                    a problem with the name/id
     *                                                    exchange.
     */
    public void unitTestNameId(Command cmd, CliEditor out,
        boolean toId)
        throws CliException {

        if (cmd.getNumArguments() < 3) {
            throw new CliException.
                MissingArgumentException("IdType {name|id}");
        }

        // id type argument
        cmd.getArgument(1);

        // A single value is echoed back as its own conversion, e.g. "abc ==> abc".
        if (cmd.getNumArguments() == 3)  {
            String input = cmd.getArgument(2);
            StringBuffer result = new StringBuffer(input);
            result.append(" ==> ");
            result.append(input);
            out.displayResult(result.toString());

        } else {
            if (toId) {
                throw new CliException(
                    "Conversion of a list of names to IDs is not supported.");

            } else {
                // collect all remaining arguments as values to convert
                String [] input = new String[cmd.getNumArguments() - 2];

                for (int aa = 2; aa < cmd.getNumArguments(); aa++) {
                    input[aa - 2] = cmd.getArgument(aa);
                }

                // names is the same array as input, so every value maps to itself and the fallback
                // branch below is never reached.
                String[] names = input;

                for (int ii = 0; ii < input.length; ii++) {
                    if (ii < names.length) {
                        out.displayResult(input[ii] + " ==> " + names[ii]);
                    } else {
                        out.displayResult(input[ii] +
                            " cannot be converted into a name.");
                    }
                }
            }
        }
    }

    /**
     * Enables/disables name to id conversion or shows its state.
     * @param cmd
     * @param out
     * @throws CliException
     */
    public void execNameIdConversion(Command cmd, CliEditor out)
        throws CliException {

        String cmdKey = cmd.getCommand();
        if ( CliConstant.CMDNAMEID.equals(cmdKey) ) {
            if ( cmd.getNumArguments() != 1 ) {
                throw new CliException.MissingArgumentException("Conversion state");
            }
            // Any argument other than "on" or "true" turns conversion off rather than being
            // rejected.
            if ( CliConstant.STATE_ON.equals( cmd.getArgument(0) ) ||
                 CliConstant.STATE_TRUE.equals( cmd.getArgument(0) ) ) {
                session.setNameConversionEnabled(true);
            } else {
                session.setNameConversionEnabled(false);
            }
        } else if ( CliConstant.CMDSHOWNAMEID.equals(cmdKey) ) {
            if (session.getNameConversionEnabled() ) {
                out.displayResult("Name arguments will be converted to internal id representation");
            } else {
                out.displayResult("No argument conversion will be done");
            }
        }
    }
}
