package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;

import java.io.IOException;

/**
 * Class for handling software commands.
 *
 */
public class CliCmdSoftware extends CliCmdBase {

    /**
     * Constructor.
     * @param cliSession CLI session
     */
    protected CliCmdSoftware(CliContextManager cliSession) {
    	super(cliSession);
    }

    /**
     * Process a software command; not implemented.
     * @param cmd command handle
     * @param out user-interface pointer
     */
    @Override
    public void exec(Command cmd, CliEditor out) throws CliException, IOException{
        // Every software command fails with this error.
        throw new CliException("CliCmdSoftware.exec not implemented");
    }
}
