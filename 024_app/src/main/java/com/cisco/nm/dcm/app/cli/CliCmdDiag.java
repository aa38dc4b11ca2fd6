package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;

import java.io.IOException;

/**
 * Diag test
 */
public class CliCmdDiag extends CliCmdBase {

    /**
     * Constructor
     *
     * @param cliSession cliSession
     */
    protected CliCmdDiag(CliContextManager cliSession) {
        super(cliSession);
    }

    public static String _id = "$Header$";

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
        // This command always fails, whatever its arguments.
        throw new CliException("CliCmdDiag not implemented");
    }

}
