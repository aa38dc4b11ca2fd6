package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;

import java.io.IOException;

/**
 * Command handler for log commands. Command execution is not
 * implemented.
 *
 */
public class CliCmdLog extends CliCmdBase
{

    /**
     * None - log level that suppresses printing of all log messages
     */
    protected static final String NONE = "none";

    /**
     * Error - log level that prints error messages only
     */
    protected static final String ERROR = "error";

    /**
     * Warning - log level that prints warning messages only
     */
    protected static final String WARNING = "warning";

    /**
     * Info - log level that prints information messages and above
     */
    protected static final String INFO = "info";

    /**
     * Informational - log level that prints information messages and above
     */
    protected static final String INFO1 = "informational";

    /**
     * Debug - log level that prints debug messages and above
     */
    protected static final String DEBUG = "debug";

    /**
     * Verbose - log level that prints verbose messages and above
     */
    protected static final String VERBOSE = "verbose";

    /**
     * Constructor.
     *
     * @param cliSession CLI session with execution context
     */
    protected CliCmdLog(CliContextManager cliSession)
    {
        super(cliSession);
    }

    /**
     * Processes command
     * @param   cmd                 command object to process
     * @param   out                 user dialog
     * @exception CliException Always thrown, the command is not implemented
     * @exception java.io.IOException Thrown on I/O error during
     *                                                    command execution
     */
    @Override
    public void exec(Command cmd, CliEditor out)
        throws CliException, IOException {

        // Every call fails, whatever the arguments.
        throw new CliException("CliCmdLog not implemented");
    }
}
