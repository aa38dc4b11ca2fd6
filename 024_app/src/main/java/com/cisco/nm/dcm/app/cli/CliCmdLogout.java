package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;

import java.io.IOException;

/**
 * logout from the current login context
 *
 */
public class CliCmdLogout extends CliCmdBase
{
	public static final String _id = "$Header$";

	public CliCmdLogout(CliContextManager cliSession)
	{
		super(cliSession);
	}

	/**
	 *  execute command
	 *
	 *  @param  cmd      the parsed command to execute
	 *  @param  out      output (display) interface
	 *  @throws CliException
	 *  @throws IOException
	 */
	@Override
	public void exec(Command cmd, CliEditor out) throws CliException, IOException
	{
		// The login context is fetched both before and after leaving the mode; the returned values
		// are not used.
		session.getLoginContext();
		// This leaves the current mode and returns to the enclosing login context.
		session.exitMode();
		session.getLoginContext();
	}
}
