/*
 * Handles general CLI commands. Some are served locally against session state: variables, the
 * script directory, terminal rows, id lookup and changes of context location. The rest are
 * forwarded with sendRequest. Before forwarding, file-name arguments are quoted or expanded so a
 * name containing spaces stays one argument, and a shutdown of cps needs an interactive
 * confirmation. In object mode only the first key of the response is shown as the new prompt;
 * otherwise the whole response is displayed. execObjectCmd forwards commands typed inside an
 * object mode under that mode's own command.
 */
package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import java.io.IOException;
import java.util.Iterator;

public class CliCmdMisc extends CliCmdBase {
	public static final String _id = "$Header$";

    /**
     * Any file name whose first character appears in this string counts as an absolute path.
     */
    private static final String POSSIBLE_ROOT = "/\\";  // root directory for Windows and Unix
    /**
     * A colon as the second character, as in a drive-letter path, also marks an absolute path.
     */
    private static final char DIRECTORY = ':'; // if ':' is found, assume the path starts from the root.

	public CliCmdMisc(CliContextManager cliSession) {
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
		session.logDebug("CliCmdMisc - " + cmd.getCommand());

		// Commands that execLocalCmd handles are finished locally and never reach sendRequest.
		boolean issueCommand = true;
		if (execLocalCmd(cmd, out))
			issueCommand = false;

		String objectCmd = cmd.getCommand();
		if (issueCommand)
		{
			session.logDebug("CliCmdMisc - not a local command");

			if (objectCmd.equals("load script"))
			{
				if (cmd.getNumArguments() < 1)
					throw new CliException(CliConstant.ERRWRONGNUMARG, "");
				String filename = cmd.getArgument(0);
				boolean fullPathSpecified = false;
				// Examples: "/tmp/a", "\a" and "C:a" are kept as given, while "a.txt" is expanded
				// by getScriptFilePath. Either way the name is wrapped in double quotes before it
				// replaces argument 0.
				if (POSSIBLE_ROOT.indexOf(filename.charAt(0)) != -1)
				{
					fullPathSpecified = true;
				}
				else if (filename.length() > 1
						&& filename.charAt(1) == DIRECTORY)
				{
					fullPathSpecified = true;
				}
				StringBuffer quotedFilename = new StringBuffer("\"");
				if (!fullPathSpecified)
					quotedFilename.append(session.getScriptFilePath(filename));
				else
					quotedFilename.append(filename);
				quotedFilename.append("\"");
				cmd.replaceArgument(0, quotedFilename.toString());
			}
			else if (objectCmd.equals("copy file"))
			{
				if (cmd.getNumArguments() < 2)
					throw new CliException(CliConstant.ERRWRONGNUMARG, "");
				// Each of the two file names is quoted only if it contains a space, so plain names
				// pass through untouched.
				if (cmd.getArgument(0).indexOf(' ') > -1)
				{
					StringBuffer quotedFilename = new StringBuffer("\"");
					quotedFilename.append(cmd.getArgument(0)).append("\"");
					cmd.replaceArgument(0, quotedFilename.toString());
				}
				if (cmd.getArgument(1).indexOf(' ') > -1)
				{
					StringBuffer quotedFilename = new StringBuffer("\"");
					quotedFilename.append(cmd.getArgument(1)).append("\"");
					cmd.replaceArgument(1, quotedFilename.toString());
				}
			}
			else if (objectCmd.equals("rename file"))
			{
				if (cmd.getNumArguments() < 2)
					throw new CliException(CliConstant.ERRWRONGNUMARG, "");
				// Same quoting rule as for copy file.
				if (cmd.getArgument(0).indexOf(' ') > -1)
				{
					StringBuffer quotedFilename = new StringBuffer("\"");
					quotedFilename.append(cmd.getArgument(0)).append("\"");
					cmd.replaceArgument(0, quotedFilename.toString());
				}
				if (cmd.getArgument(1).indexOf(' ') > -1)
				{
					StringBuffer quotedFilename = new StringBuffer("\"");
					quotedFilename.append(cmd.getArgument(1)).append("\"");
					cmd.replaceArgument(1, quotedFilename.toString());
				}
			}
			else if ("show event-file".equals(objectCmd)
						|| "show event-file-list".equals(objectCmd))
			{
				String[] args = cmd.getArguments();
				if (args != null)
				{
					for (int i = 0; i < args.length; i++)
					{
						//quote any arguments with spaces
						if (args[i].indexOf(' ') >= 0)
							cmd.replaceArgument(i, "\"" + args[i] + "\"");
					}
				}
			}
			else if (objectCmd.equals("shutdown"))
			{
				//For shutdown, ask if we should proceed.
				if (cmd.getNumArguments() > 0)
				{
					String objectFirstArg = cmd.getArgument(0);
					if (objectFirstArg.equals("cps"))
					{
						// The confirmation below needs an answer from the terminal, so the command
						// is refused when not in interactive mode.
						if (!session.inInteractiveMode())
						{
							throw new CliException(
									"This command cannot be executed within a script." +
									" Issue the command at the terminal console.");
						}

						boolean stopNow = false;
						// A second argument "now" only changes the wording of the warning; the
						// command is still forwarded with its arguments unchanged.
						if (cmd.getNumArguments() > 1 && "now".equals(cmd.getArgument(1)))
						{
				        	stopNow = true;
						}

						final String DEFAULT_CONFIRM_MSG = "\nDo you still want to shutdown? (y,n) ";
						final String CONFIRM_MSG1 = "This command will stop Center Point services first,"
							+ " then terminate the process " + (stopNow ? "immediately." : "in 3 minutes.");
						// When this system property is "true", the warning adds that the service
						// manager will restart the process.
						final String cpsAsWinSrvc = System.getProperty("inkra.cps.winservice");
						final String CONFIRM_MSG2 =
							"\nCenter Point is installed as a Windows Service, " +
							"triggering Windows to restart it when it terminates. " +
							"If you want to shut down Center Point and not have it restarted " +
							"please use the Windows Services administrative tool to stop it right after " +
							"this command returns.";

						// No is both the starting value and the default passed to prompt. An
						// answer equal to it (ignoring case), or an interrupted prompt, cancels
						// the shutdown without any request being sent.
						String answer = CliConstant.CONFIRM_NO;
						try {
							if (cpsAsWinSrvc != null && cpsAsWinSrvc.equals("true"))
								answer = prompt(out, CONFIRM_MSG1 + CONFIRM_MSG2 + DEFAULT_CONFIRM_MSG, CliConstant.CONFIRM_NO);
							else
								answer = prompt(out, CONFIRM_MSG1 + DEFAULT_CONFIRM_MSG, CliConstant.CONFIRM_NO);

				        	if (answer.equalsIgnoreCase(CliConstant.CONFIRM_NO))
				        	{
				        		issueCommand = false;
				        	}
						}
						catch (InterruptedException cancelled)
						{
				        	issueCommand = false;
						}
					}
				}
			}
		}

		if (issueCommand)
		{
			// objectCmd and argument
			String command = cmd.getArgument();
			// The whole argument string is sent under the command name with the command's own
			// timeout.
			CliDataResponse result = sendRequest(objectCmd, command, null, cmd.getTimeout());
			if (session.inObjectMode())
			{
				if (result != null && result.getResult() != null)
				{
					// In object mode, the first key the result map's iterator yields is taken as
					// the prompt.
					Iterator itr = result.getResult().keySet().iterator();
					if (itr.hasNext())
					{
						String prompt = (String)itr.next();
						displayPrompt(prompt, out);
					}
				}
			}
			else
			{
				displayResponse(result, out);
			}
		}
	}

	public void execObjectCmd(Command cmd, CliEditor out) throws CliException, IOException
	{
		if (session.inObjectMode())
		{
			// Example: mode argument "abc", command "show" and argument "x" give "abc show x",
			// which is sent under session.getObjectModeCmd().
			StringBuffer argument = new StringBuffer("");
			String initialArg = session.getObjectModeArg();
			if (initialArg != null)
			{
				// prepend the object mode argument
				argument.append(initialArg).append(" ");
			}
			argument.append(cmd.getCommand());
			// Arguments are added only when there are any.
			if (cmd.getNumArguments() > 0)
			{
				argument.append(" ").append(cmd.getArgument());
			}

			CliDataResponse result = sendRequest(session.getObjectModeCmd(), argument.toString(), null);

			// display result
			if (session.inObjectMode())
			{
				// Object mode is checked again after the request, since the response can end it.
				if (result != null && result.getResult() != null)
				{
					Iterator itr = result.getResult().keySet().iterator();
					if (itr.hasNext())
					{
						String prompt = (String)itr.next();
						displayPrompt(prompt, out);
					}
				}
			}
			else
			{
				//object mode was exited, show the full response
				displayResponse(result, out);
			}
		}
	}

    /**
     *  return true if command is handle locally
     */
    private boolean execLocalCmd(Command cmd, CliEditor editor) throws CliException
    {
		boolean isLocal = true;
		String command = cmd.getCommand();

    	// A change of target object takes precedence over every other command, with argument 0 as
    	// the new location.
    	if (cmd.isTargetObjectChanged())
    	{
    		session.setContextLocation(command, cmd.getArgument(0));
    	}
		else if (command.equals(CliConstant.CMDSET))
		{
		    String varName = cmd.getArgument(0);
		    // Set takes the name without the prefix; the prefixed form is built only to compare it
		    // against the reserved names.
		    String actualVar = CliConstant.VARIABLE_PREFIX + varName;
		    if (varName.startsWith(CliConstant.VARIABLE_PREFIX))
		    {
		    	throw new CliException(
		    		"Variable name cannot start with '" + CliConstant.VARIABLE_PREFIX + "'.");
		    }
		    // Reserved names only produce a warning and leave the variable as it is; no exception
		    // is thrown.
		    if (CliConstant.SUBSTVSS.equals(actualVar)
		    		|| CliConstant.SUBSTNAME.equals(actualVar)
		    		|| CliConstant.SUBSTPCS.equals(actualVar))
		    {
		    	editor.displayResult("Warning: reserved variable \"" + varName + "\" cannot be changed.");
		    }
		    else
			    session.setVariable(cmd.getArgument(0), cmd.getArgument(1));
		}
		else if (CliConstant.CMDUNSET.equals(command))
		{
			if (cmd.getNumArguments() < 1)
				throw new CliException.MissingArgumentException("Variable name");

		    String varName = cmd.getArgument(0);
	    	// Unlike set, unset expects the name with the prefix, and an undefined name is an
	    	// error.
	    	if (!varName.startsWith(CliConstant.VARIABLE_PREFIX))
	    		throw new CliException.InvalidArgumentException(varName);

	    	//Check the reserved/implicit vars
		    if (CliConstant.SUBSTVSS.equals(varName)
		    		|| CliConstant.SUBSTNAME.equals(varName)
		    		|| CliConstant.SUBSTPCS.equals(varName))
		    {
		    	editor.displayResult("Warning: reserved variable \"" + varName + "\" cannot be changed.");
		    }
		    else if (!session.unsetVariable(varName))
		    	throw new CliException("Variable \"" + varName + "\" is not defined.");
		}
		else if (command.equals(CliConstant.CMDSCRIPTDIR))
		{
			session.setScriptDirectory(cmd.getArgument(0));
		}
		else if (command.equals(CliConstant.CMDSETROWS))
		{
			//set number of terminal rows
			int numRows = -1;
			// -1 is passed as the fallback argument of Utils.parseInt.
			numRows = Utils.parseInt(cmd.getArgument(0), numRows);
			session.setNumTerminalRows(numRows);
		}
		else if (command.equals(CliConstant.CMDWHICH))
		{
			//display the id for the given argument
			editor.displayResult(CliWhich.getID(cmd.getArgument(0)));
		}
		else
			isLocal = false;

    	return isLocal;
    }
}
