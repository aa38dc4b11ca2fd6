package com.cisco.nm.pal.cli.session.interactive;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.runner.command.CliRunnerExpectPair;
import com.cisco.nm.pal.cli.runner.command.CliRunnerShowCommand;
import com.cisco.nm.pal.cli.session.CliSessionCallback;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorSendEngineCallback;
import com.cisco.nm.pal.cli.transport.expect.Expect;
import com.cisco.nm.pal.cli.transport.expect.ExpectResult;
import com.cisco.nm.util.RegexUtil;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This class handles running the main command and the interactive commands for an INTERACTIVE/SHOW CLI session.
 * <p>
 * There are two calls, one to create the instance and another to actually run the command.
 * <p>
 * The command is run asynchronously:
 *   <ol>
 *     <li>runCommandAsync()</li>
 *     <li>methods ending with the word *Async are asynchronous</li>
 *     <li>methods not ending with the word *Async return a value</li>
 *     <li>asynchronous method callbacks end with Success or Failure</li>
 *   </ol>
 * <p>
 * Example interactive command:
 * <pre>
 *   -----------------------------------------------------------
 *   < show ip route summary
 *   --------------------------------------------
 *     connected        2   3606
 *     static           2     84
 *     ...              0      0
 *  >> bgp              0      0            <-- token after '>>' is the token searched for in expect list
 *   !!Please Confirm:					
 *                      show ip route summary
 *   Proceed with the CLI [confirm]
 *   --------------------------------------------
 *   < y
 *  </pre>
 */
public class CliInteractiveShowCommandRunner implements CliInteractiveCommandRunnerCallback, CliTransportCommunicatorSendEngineCallback
{

	/** Destination for results or errors. */
	private CliSessionCallback callback;

	/** The interactive session context. */
	private CliInteractiveSessionContext context;

	/** PAL command which is being run */
	private CliRunnerShowCommand command;

	/** The specified timeout for the command */
	private long timeout;

	/** Accumulated result buffer which may contain several commands in the case of multiple interactive commands. */
	private CliInteractiveResultBuffer resultBuffer = new CliInteractiveResultBuffer();

	/** Entire transcript, used for exceptions. */
	private StringBuilder fullTranscript = new StringBuilder();

	/** The main command for the show command */
	private String mainCommand;

	// -------------------------------------------------------------------------------------
	/**
	 * Constructs a new instance of CliInteractiveShowCommandRunner.
	 * @param callback Destination for results or errors.
	 * @param context The interactive session context, containing the main command prompt as well as
	 * the session live connection object.
	 * @param command The command to run against device.
	 * @param timeout The command timeout for the show command.
	 */
	public CliInteractiveShowCommandRunner(
		CliSessionCallback callback,
		CliInteractiveSessionContext context,
		CliRunnerShowCommand command,
		long timeout)
	{
		this.callback = callback;
		this.context = context;
		this.command = command;
		this.timeout = timeout;
	}

	/**
	 * Run the command against a cooked console device.
	 * Called by SessionRunner during the course of real-time operation.
	 */
	public void runCommandAsync()
	{
		mainCommand = command.getMainCommand();

		try
		{
			// Send outcome comes back through sendSuccess or sendFailure; a synchronous
			// CliException takes the same failure path.
			CliInteractiveCommandRunner.runMainCommand(context, this, timeout, command, fullTranscript, resultBuffer);
		}
		catch (CliException e)
		{
			runInteractiveCommandsAsyncFailure(e);
		}
	}

	/**
	 * Continuation from sending the main command to the device.
	 */
	@Override
	public void sendSuccess() {

		// This is what is expected after every command is run
		//
		ArrayList<Expect> finalExpects = CliInteractiveSessionContextImpl.getMainCommandPromptExpectList(context);
		// A single type of -1 paired with the main prompt expect list; the meaning of -1 is
		// defined by CliInteractiveCommandRunner.
		List<Integer> finalExpectTypes = Arrays.asList(new Integer[]{-1});

		// Collect up the interactive command pairs
		//
		List<CliRunnerExpectPair> expectPairs = command.getExpectPairs();

		// Run the interactive commands
		//
		CliInteractiveCommandRunner commandRunner =
			new CliInteractiveCommandRunner(this, context, timeout,
											resultBuffer,
											fullTranscript,
											finalExpects, finalExpectTypes,
											command, expectPairs);
		// The result buffer and transcript are shared, so interactive replies accumulate after the
		// main command output.
		commandRunner.runInteractiveCommandsAsync();
	}


	@Override
	public void runInteractiveCommandsAsyncSuccess(ExpectResult interactiveResult) {

		Value result;
		try
		{
			// trim the command and prompt(s)
			String resultString = resultBuffer.toString();
			// Removes the echoed main command at the start, after leading whitespace; the command
			// is regex-escaped so its special characters match literally.
			resultString = resultString.replaceFirst("^\\s*" + RegexUtil.escapeRE(mainCommand), "");
			// Removes the trailing prompt; only a prompt at the very end is stripped, so prompts
			// inside the output remain.
			resultString = resultString.replaceFirst(RegexUtil.escapeRE(context.getMainCommandPrompt()) + "\\s*$", "");

			// create the result Value
			result = new Value(resultString);
		}
		// Just in case exceptions are thrown
		//
		catch (Exception e)
		{
			// Result-forming errors are reported under the ERROR_TIMEOUT code with error name
			// "commandResultError".
			CliException cliException = context.getCredentials().buildException(
				CliException.CliErrorCode.ERROR_TIMEOUT,
				"Exception while forming device result, " + e.getClass().getName() + ":" +
					e.getMessage(), e, false, mainCommand, null, "commandResultError",
					CliCredentials.STANDARD_LOG_CREDENTIALS,
					context.getSession());
			cliException.setFullTranscript(fullTranscript.toString());

			callback.sessionFailure(cliException);
			return;
		}

		// send back result
		callback.sessionRunCommandSuccess(result);
	}

	@Override
	public void runInteractiveCommandsAsyncFailure(CliException ce) {

		// make sure exception is properly qualified
		if (ce.getLastCommandSent() == null)
		{
			// Only fields left unset are filled, so details already set by lower layers are
			// preserved.
			ce.setLastCommandSent(mainCommand);
		}
		if (ce.getFullTranscript() == null)
		{
			ce.setFullTranscript(fullTranscript.toString());
		}
		if (ce.getErrorName() == null)
		{
			ce.setErrorName("commandExpectError");
		}

		// send exception
		callback.sessionFailure(ce);
	}

	@Override
	public void sendFailure(CliException ce) {

		// Send failures of the main command share the interactive failure path, so both get the
		// same qualification.
		runInteractiveCommandsAsyncFailure(ce);
	}
}
