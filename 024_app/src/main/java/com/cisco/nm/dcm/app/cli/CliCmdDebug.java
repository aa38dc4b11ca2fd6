package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;

import java.io.IOException;

/**
 * Do debug related operations
 */
public class CliCmdDebug extends CliCmdBase {

    public static final String _id = "$Header$ ";

    protected static final String TEST_MGMT = "mgmt";

    /**
     * Constructor
     *
     * @param cliSession Reference to the session info
     */
    public CliCmdDebug(CliContextManager cliSession) {

        super(cliSession);
    }


    /**
     * Execute the given command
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

        String commandKey = cmd.getCommand();

        // Test is the only accepted key; every other command is rejected as unsupported.
        if (CliConstant.CMDTEST.equals(commandKey)) {
            executeTestCommand(cmd, out);
            return;
        }

        throw new CliException.UnsupportedCommandException(commandKey);
    } //exec



    /*
     ****************************************************
     * --- Methods for handling individual commands --- *
     ****************************************************
     */


    /**
     * Execute the test command
     *
     * @param cmd the command line to execute
     * @param out the output stream where any output should be written
     *
     * @exception CliException thrown the command cannot be executed successfully
     *            for any reason. If possible, an user-friendly error message will be included.
     * @exception IOException thrown if there were errors writing output
     */
    protected void executeTestCommand(Command cmd, CliEditor out)
        throws CliException, IOException
    {

        // Without a test type the error names the missing argument; with one, every type is
        // rejected.
        if (cmd.getNumArguments() < 1) {
            throw new CliException.MissingArgumentException("Test type");
        }

        // Get the test type; no test type is supported
        String testType = cmd.getArgument(0);
        throw new CliException("Testing of \"" + testType + "\" is not supported.");

    } //executeTestCommand



} //class CliCmdDebug
