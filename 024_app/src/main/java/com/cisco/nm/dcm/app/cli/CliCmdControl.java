package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;

import java.io.IOException;

/**
 * Control cli session
 */
public class CliCmdControl extends CliCmdBase {

    public static final String _id = "$Header$";


    /**
     * Constructor
     *
     * @param cliSession cliSession
     */
    public CliCmdControl(CliContextManager cliSession) {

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

        session.logVerbose("CliCmdControl <" + cmd.getCommand() + ">");
        // The command's argument is forwarded unchanged with the user-supplied timeout. Any
        // response data is discarded.
        sendRequest(cmd.getCommand(),
                    cmd.getArgument(),
                    null,
                    cmd.getTimeout()); // Use timeout supplied by user
    }

}
