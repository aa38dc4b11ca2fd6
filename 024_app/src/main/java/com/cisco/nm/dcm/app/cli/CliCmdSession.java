/*
 * Dispatches session commands by their key: leaving a mode or finishing configuration, logging
 * out, and entering raw or forced raw mode, while any other key raises a software error. In config
 * mode, the exit and done commands go to the config command handler together with the session's
 * config context, so that handler decides what leaving means. forceLogout shows a termination
 * banner and then calls the exitMode overload that takes a flag.
 */
package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;

import java.io.IOException;

/**
 * Session command handler.
 */
public class CliCmdSession extends CliCmdBase
{
    /**
     * Source control information.
     */
    public static final String _id =
            "$Header$";

    /**
     * Constructor.
     * @param cliSession The context this command will run under.
     */
    public CliCmdSession(CliContextManager cliSession) {
    	super(cliSession);
    }

    @Override
    public void exec(Command cmd, CliEditor out) throws CliException, IOException {
    	String cmdKey = cmd.getCommand();
    	session.logVerbose("Command handler Session processes \"" + cmdKey + "\".");
    	if ( cmdKey.equals(CliConstant.CMDMODEEXIT) || 
    		 cmdKey.equals(CliConstant.CMDCONFIGDONE)) {
    		// The command's exit flag is cleared before either branch runs, so the config handler
    		// always receives it set to false.
    		cmd.setExitMode(false);
    		if(session.inConfigMode()) {
    			// A config handler is taken from the session's command factory on each call
    			// instead of being kept in a field.
    			CliCmdConfig handler = session.getCmdFactory().getConfigCommandHandler(session);
    			handler.execCommand(session.getConfigContext(), cmd, out);
    		}
    		else
    			session.exitMode();
    	} else if (cmdKey.equals(CliConstant.CMDLOGOUT)) {
    		String vssContext = null;
        	session.getLoginContext();
            session.exitMode();
    	} else if (cmdKey.equals(CliConstant.CMDRAWMODE) ||
    	           cmdKey.equals(CliConstant.CMDFORCERAWMODE)) {
    		session.goToRawMode();
    	} else {
    		throw new CliException.SoftwareException(cmdKey + " is not supported.");
    	}

    }

    /**
     * Perform a forced logout.
     */
    public void forceLogout(CliEditor terminal)
    {
        String msg = "Session terminated";
        // Prints a blank line and then "  *** Session terminated ***" before the session leaves
        // its mode.
        terminal.displayResult(msg = ("\n  *** " + msg + " ***"));
        session.exitMode(true);
    }
    /**
     * Handles a user session command; not implemented.
     *
     */
    protected void handleUserSessionCommand(Command cmd,
                                   CliEditor terminal) throws CliException,
                                                                  IOException {
        throw new CliException("CliCmdSession.handleUserSessionCommand not implemented");
    }

}
