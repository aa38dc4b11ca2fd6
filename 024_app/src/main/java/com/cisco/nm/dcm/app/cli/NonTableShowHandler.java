/*
 * Forwards a show command to the command context as a "show" request, with all its arguments
 * joined into one string.
 */
package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;

/**
 * Default non table handler
 * Used to handle "show" commands
 */

public class NonTableShowHandler extends AbstractShowHandler
{
    public NonTableShowHandler(CliCmdShow cmdCtx, CliEditor out)
    {
	super(cmdCtx, out);
    }

    public CliDataResponse handleCmd(Command cmd) throws CliException
    {
	StringBuffer arg = new StringBuffer();
	for (int i = 0; i < cmd.getNumArguments(); i++) 
	{
	    // Each argument gets a leading space, so arguments a and b give " a b".
	    arg.append(" ");
	    arg.append(cmd.getArgument(i));
	}
	return cmdCtx.sendRequest("show", arg.toString(), null);
    }
}
