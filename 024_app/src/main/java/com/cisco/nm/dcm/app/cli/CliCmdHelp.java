package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;
import com.cisco.nm.dcm.cs.framework.util.model.MDHelper;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.sysapi.metadata.ParseException;

import java.io.IOException;
import java.util.Iterator;

/**
 * This class processes cli help and man commands.
 * The cli help/man commands display descriptions of commands, subcommands,
 * topics, and/or parameters.
 *
 * @see CommandHandler
 * @see Command
 *
 */
public class CliCmdHelp extends CliCmdBase  {

	public static final String _id =
		"$Header: CliCmdHelp.java, 16, 8/22/2001 2:19:51 PM, Alex Sample$";

    /**
     * cmdLine - cli command line for which help was found
     */
    protected String cmdLine = null;

    // type constants to indicate what type of help will be processed
    // processing - normal (ex: with no topic)
    protected static final int NORMAL_HELP = 0;

    // processing - topic (ex: with "accting" topic)
    protected static final int TOPIC_HELP = 1;

    // processing - subcommand list (ex: "subcommand-list")
    protected static final int COMMAND_LIST_HELP = 2;


    /**
     * Constructor.
     * @param    cliSession          CLI session with execution context
     **/
    public CliCmdHelp(CliContextManager cliSession) {
        super(cliSession);
    }

    /**
     * Gets the CLI command for which help information is provided.
     * @return cmdLine
     **/
    public String getCmdLine() {
        return cmdLine;
    }

    /**
     * Implementation uses entire command passed here to identify
     * appropriate help text to be displayed.
     *
     * Normal help and subcommand list help are processed here.
     *
     * @param    cmd    command object to process
     * @param    out    consumer of output data
     * @exception CliException Thrown when input is invalid
     * @exception java.io.IOException Thrown on I/O error
     */
    @Override
    public void exec(Command cmd, CliEditor out)
        throws CliException, IOException {

        DataSet helpData;
        cmdLine = null;
        int type = NORMAL_HELP;

        if (
            (cmd.getNumArguments() > 0) &&
            (CliConstant.SUBCMDHELPLIST.equals(cmd.getArgument(0))) ) {
            // subcommand list help
            type = COMMAND_LIST_HELP;
            helpData = session.getCommandList();

        } else {

            helpData = null;
        }

        ParseException helpError = null;

        if (type == NORMAL_HELP) {
            helpData = session.getHelp(cmd.getArguments(), null);
            // The lookup is retried by completing one more argument word each pass, stopping at
            // the first completion that yields help; the completed words persist in partialLine,
            // so pass 2 also keeps the word completed in pass 1.
            if (helpData.isEmpty()) {
                // we can try a couple more things to find help data:
                // - think of the search argument as the beginning of a
                //   partial command line and check if it can be completed
                //   to valid help
                session.logDebug("Help is not available for input as entered");
                // A copy is made because completePartialLine rewrites the words in place, and the
                // command's own arguments must stay as typed for error messages later.
                String [] partialLine = new String[cmd.getNumArguments()];
                if (partialLine.length > 0) {
                    System.arraycopy( cmd.getArguments(), 0, partialLine, 0,
                        partialLine.length );
                }

                try {
                    for (int wordToComplete = 0;
                         wordToComplete < partialLine.length;
                         wordToComplete++) {

                        session.completePartialLine(partialLine, wordToComplete);
                        helpData = session.getHelp(partialLine, null);
                        if (!helpData.isEmpty()) {
                            cmdLine = cmd.getArgument(true);
                            // if partial line could be completed, then the ID
                            //   that was searched for would turn up some valid
                            //   help; exit this loop so we can process that
                            //   help data
                            break;
                        }
                    }

                } catch (ParseException error) {
                    // exceptions are considered non-critical in the context of
                    //   this help command
                    helpError = error;
                }

            } else {
                cmdLine = cmd.getArgument(true);
            }
        }

        // if all the nested (optional) key values are [], collapse those
        //   brackets; and if there is not <cr> defined, and all keys have
        //   optional values, then add <cr>
        // i.e., if the keys are [adapter-id] [ep-credentials {create|modify|view}]
        //   then the <cr> is added at the same level as ep-credentials i.e.
        //   [adapter-id] [ep-credentials {create|modify|view}] <cr>
        boolean endPresent = false;

        // helpData is never null here: the subcommand list and getHelp both supply a DataSet, and
        // only the NORMAL_HELP path reassigns it.
        if (!helpData.isEmpty()) {
            boolean allOptional = true;

            Iterator itr = helpData.keySet().iterator();
            while (itr.hasNext()) {
                String aKey = (String)itr.next();
                if (!endPresent && ("<cr>".equals(aKey)) ) {
                    endPresent = true;
                }
                // A key counts as non-optional only when it lacks both brackets; one bracket at
                // either end is enough to keep it optional, and keys of fewer than two characters
                // are never optional.
                if (
                    allOptional &&
                    ((aKey.length() < 2) ||
                     ( (aKey.charAt(0) != '[') &&
                       (aKey.charAt(aKey.length() - 1) != ']') )) ) {

                    allOptional = false;
                    break;
                }
            }

            // Example: keys "[adapter-id]" and "[ep-credentials]" with no "<cr>" get "<cr>" added,
            // since the whole line may end after the command itself.
            if (allOptional && !endPresent) {
                helpData.put("<cr>", "");
                endPresent = true;
            }
        }

        // Brackets are stripped only when the command can end here, because every option is then
        // equally optional and the brackets say nothing; "[x]" becomes "x", while "[]" stays as it
        // is because it has only two characters.
        if (!helpData.isEmpty() && endPresent) {
            DataSet tempData = new DataSet();

            Iterator itr = helpData.keySet().iterator();
            while (itr.hasNext()) {
                String aKey = (String)itr.next();
                String noOptionKey = aKey;
                if ( (aKey.length() > 2) &&
                     (aKey.charAt(0) == '[') &&
                     (aKey.charAt(aKey.length() - 1) == ']') ) {
                    noOptionKey = aKey.substring(1, aKey.length() - 1);
                }
                // Two keys that differ only by brackets, such as "x" and "[x]", collapse into one
                // entry, and the later value in iteration order wins.
                tempData.put(noOptionKey, helpData.get(aKey));
            }
            helpData = tempData;
        }

        if (helpData.isEmpty()) {
            // type is never TOPIC_HELP in this method, so this branch only matters if a subclass
            // reaches this code with that type.
            if (type == TOPIC_HELP) {
                // command var is now just the topic, so get rid of the
                //   command word "topic" so exception can show correct
                //   error condition with respect to the command
                cmd.removeArgument(0);
            }

            if (helpError != null) {
                out.displayResult(helpError.getDisplayMessage(cmd.getArguments()));
            } else if (cmd.getNumArguments() > 0) {
                StringBuffer errorString = new StringBuffer("Unknown command \"");
                errorString.append(cmd.getArgument());
                errorString.append("\". Use 'help' for more info.");
                out.displayResult(errorString.toString());
            } else {
                out.displayResult("Help is not available.");
            }
        }
        else {
            // Help entries carry no attribute metadata, so the composition is built over a
            // metadata helper holding null.
            MDHelper emptyMetadata = new MDHelper(null);
            emptyMetadata.setLogger( session.getLogger() );

            CliComposition composition =
                new CliComposition(
                    helpData,
                    emptyMetadata,
                    false,
                    true,
                    session.getLogger() );

            CliPager pager = new CliPager(out, composition);
            pager.setNumRowsInPage(session.getNumTerminalRows());
            // Paging pauses only in interactive mode; otherwise every row is written straight
            // through.
            pager.setEnabled( session.inInteractiveMode() );
            pager.show();
        }
    }

    /**
     * Process the topic portion of the command to topic data.
     * Returns "raw" topic data, not necessarily in any structure like
     * that of regular command help data.
     * Without arguments, a fixed list of topic names is returned.
     *
     * @param    cmd    command object to process
     * @param    out    consumer of output data
     *
     * @return   DataSet   Raw help/man output data
     *
     * @exception CliException Thrown when input is invalid
     */
    protected DataSet execTopicHelp (Command cmd, CliEditor out)
        throws CliException {

        DataSet theHelpData=new DataSet();

        // With no argument the topic names come from this fixed list rather than from the session.
        if ( cmd.getNumArguments() == 0 )  {
			theHelpData.put("accting","");
			theHelpData.put("cert-mgmt","");
			theHelpData.put("diag","");
			theHelpData.put("domain","");
			theHelpData.put("general","");
			theHelpData.put("hardwall","");
			theHelpData.put("hw","");
			theHelpData.put("license","");
			theHelpData.put("lifeline","");
			theHelpData.put("msp","");
			theHelpData.put("org","");
			theHelpData.put("portal","");
			theHelpData.put("remedy","");
			theHelpData.put("security","");
			theHelpData.put("soap","");
			theHelpData.put("spantree","");
			theHelpData.put("stats","");
			theHelpData.put("switch","");
			theHelpData.put("tandem","");
			theHelpData.put("template","");
			theHelpData.put("trouble-ticket","");
			theHelpData.put("upgrade","");
			theHelpData.put("vr","");
			theHelpData.put("work-request","");

        } else {
            // The first argument is the topic; any further words become the command keys looked up
            // within it, and a lone topic passes null keys.
            String [] cmdKeys = null;
            if ( cmd.getNumArguments() > 1 ) {
                cmdKeys = new String[cmd.getNumArguments() - 1];
                for (int ii = 1; ii < cmd.getNumArguments(); ii++) {
                    cmdKeys[ii - 1] = cmd.getArgument(ii);
                }
            }
            theHelpData = session.
                getHelp(cmdKeys, cmd.getArgument(0));
        }

        return theHelpData;
    }
}
