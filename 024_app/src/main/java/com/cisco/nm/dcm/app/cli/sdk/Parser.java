package com.cisco.nm.dcm.app.cli.sdk;

import java.io.EOFException;
import java.io.IOException;

/** Reads and parses CLI commands.
 *
 * @see com.cisco.nm.dcm.app.cli.context.CommandInfo
 */
public interface Parser
{
	 public static final String _id = "$Header$ ";

    /** Prompt for CLI command and read the next CLI command entered. 
     */
    public void readNextCmd(Editor keyIn, String prompt)
        throws EOFException, IOException, CompletionException;

    /** Get the command key from the (last) CLI command or commands 
     * read by getNextCmd().
     *
     * @return the command key read in.
     * 
     */
    public String getCmdKey();

    /** Get all the command arguments from the (last or concatenated) CLI command
     * read by getNextCmd().
     *
     * @return all the command arguments from the (last or concatenated) CLI command
     */
    public String[] getCmdArg();

    /** return the number of command arguments from the CLI command
     * read by getNextCmd().
     */
    public int getNumArg();

    /** Get all the command arguments from the (last or concatenated)
     * CLI command read by getNextCmd() in the original style without normalization.
     *
     * @return all the command arguments from the (last or concatenated)
     * CLI command in the original style without normalization.
     */
    public String getInCmd();

    /** Get the parsed arguments from the (last) CLI command.
     *
     * @return the parsed arguments from the (last) CLI command.
     */
    public String getParsedCmd();

    /** Remove the arg at the given index in command arguments
     */
    public void removeArg(int index);

    /** replace command keyword
     */
    public void replaceKey(String key);

    /** Insert a command key
     */
    public void insertCmd(String cmdKey);

    /** Insert the arg at the given index in command arguments
     */
    public void insertArg(String arg, int index);

    /** reset current CmdInfo read in by the last getNextCmd() call
     */
    public void resetCmdInfo();
}
