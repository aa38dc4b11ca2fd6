/*
 * Runs a configuration command as an ordered series of CLI lines on an interactive session and
 * reports either the collected output or one failure to the session callback. A single async
 * sequence drives three kinds of work in order: the iterator that sends the main command lines,
 * optional auto-mode backout loops, and, after a failure that asks for teardown, iterators that
 * resend mode-entry lines followed by rollback lines. Each sent line's reply is checked against
 * error, non-error and prompt rules, and every prompt change is tracked so rollback can re-enter
 * nested modes. The shared fields commandResult, fullTranscript and mainException carry state
 * between these stages.
 */
package com.cisco.nm.pal.cli.session.interactive;

import static com.cisco.nm.pal.cli.runner.CliCredentials.CLI_LOG_CREDENTIALS;
import static com.cisco.nm.pal.cli.runner.CliCredentials.CLI_LOG_CREDENTIALS_WITH_EXPECT;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.CliException.CliErrorCode;
import com.cisco.nm.pal.cli.runner.command.CliRunnerConfigCommand;
import com.cisco.nm.pal.cli.runner.command.CliRunnerConfigCommand.ConfigEntry;
import com.cisco.nm.pal.cli.runner.command.CliRunnerConfigCommand.Error;
import com.cisco.nm.pal.cli.runner.command.CliRunnerExpectPair;
import com.cisco.nm.pal.cli.session.CliSessionCallback;
import com.cisco.nm.pal.cli.session.interactive.CliInteractiveSessionPromptChanger.PromptChanger;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorExpectEngineCallback;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorSendEngineCallback;
import com.cisco.nm.pal.cli.transport.expect.Expect;
import com.cisco.nm.pal.cli.transport.expect.ExpectResult;
import com.cisco.nm.pal.cli.transport.expect.SimpleRegexExpect;
import com.cisco.nm.pal.cli.transport.expect.StringExpectResult;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.util.RegexUtil;
import com.cisco.nm.util.async.AsyncForLoop;
import com.cisco.nm.util.async.AsyncIterator;
import com.cisco.nm.util.async.AsyncSequence;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CliInteractiveConfigCommandRunner extends AsyncSequence<Object, CliException> {
	private CliInteractiveSessionContext context;
	private CliSessionCallback callback;
	
	/**
	 * First failure recorded by the main-command iterator or by its auto-mode backout; once set,
	 * it is reported in place of any later outcome, even when the sequence ends with success.
	 */
	private CliException mainException;
	
	private SendCommandSequenceIteratorMainCommand mainCommandSequenceIterator;
	/**
	 * Latest expect result, shared by every iterator and backout loop; a backout loop decides
	 * whether to send its command from the value left here by the previous stage.
	 */
	private ExpectResult commandResult;
	/**
	 * One transcript accumulates the traffic of the main lines and of every rollback stage, and is
	 * copied into the main failure if that failure has none.
	 */
	private StringBuilder fullTranscript = new StringBuilder();
	/**
	 * Prompt expects computed once per run; every iterator starts from this list and each backout
	 * loop waits on it.
	 */
	private ArrayList<Expect> topLevelExpects;

	public CliInteractiveConfigCommandRunner(CliSessionCallback callback, CliInteractiveSessionContext context) {
		super(CliException.class);
		this.callback = callback;
		this.context = context;
	}
	
	/**
	 * Builds the top-level expects before the iterator is created, because the iterator's
	 * constructor copies topLevelExpects; if prompt setup fails, the sequence halts and nothing is
	 * sent.
	 */
	public void runCommandAsync(CliRunnerConfigCommand command, long timeout) {		
		try {
			topLevelExpects = getExpects(context);
		} catch (CliException e) {
			haltSequenceWithException(e);
			return;
		}
		mainCommandSequenceIterator = new SendCommandSequenceIteratorMainCommand(command, command.getConfigCommands(), timeout);
		addToSequence(mainCommandSequenceIterator);
		startSequence();
	}

	@Override
	protected void processSequenceItem(Object item) throws Throwable {
		// Dispatches each queued item: send iterators start iterating over their lines, and
		// backout objects start their retry loop.
		if (item instanceof SendCommandSequenceIterator) {
			SendCommandSequenceIterator iterator = (SendCommandSequenceIterator) item; 
			iterator.startIteration();
		}
		else if (item instanceof AutoModeBackOut) {
			AutoModeBackOut backout = (AutoModeBackOut) item;
			backout.startLoop();
		}
		else {
			// The sequence only ever holds the item types queued in this class, so any other
			// object ends the run with a configuration error.
			haltSequenceWithException(context.getCredentials().buildException(CliErrorCode.ERROR_CONFIG, "Unknown sequence object", null, false, null, null, null, CLI_LOG_CREDENTIALS, context.getSession()));
		}
	}

	@Override
	protected CliException processSequenceException(Throwable e) {
		// Any throwable escaping a sequence item is wrapped into a configuration error that
		// includes the throwable's class name and message.
		CliException cliException = context.getCredentials().buildException(CliErrorCode.ERROR_CONFIG, "Unknown exception while sending command to device" + ", " + e.getClass().getName() + ":" + e.getMessage(), e, false, null, null, null, CLI_LOG_CREDENTIALS, context.getSession());
		return cliException;
	}

	@Override
	protected void finishedSequenceWithException(CliException ex) {
		// mainException takes precedence, so the first recorded failure is reported rather than a
		// later error raised during cleanup.
		if (this.mainException != null) {
			callback.sessionFailure(mainException);
		} 
		else {
			callback.sessionFailure(ex);
		}
	}

	@Override
	protected void finishedSequenceWithSuccess() throws Throwable {
		// Backout stages end the sequence with success even after a failure, so a recorded
		// mainException still turns this into a failure report.
		if (this.mainException != null) {
			callback.sessionFailure(mainException);
		} 
		else {
			// The reply is the main iterator's result buffer only; output from rollback iterators
			// goes into their own buffers and is not returned.
			Value value = new Value(this.mainCommandSequenceIterator.resultBuffer.toString());
			callback.sessionRunCommandSuccess(value);
		}
	}

	/*
	 * This class represents a mode change in a command.  While we're evaluating commands,
	 * we keep track of every change; if we find that we need to rollback, we rollback the
	 * entries in every mode desired 
	 */
	private static class RollbackState {
		/**
		 * Every entry that completed while this mode was current, in send order, including the
		 * entry that entered a deeper mode.
		 */
		private List<ConfigEntry> children = new ArrayList<ConfigEntry>();
		/**
		 * Entry that entered this mode; it stays null for the root state created in the iterator's
		 * constructor, so rollback skips it when rebuilding the mode path.
		 */
		private ConfigEntry stateEntry;
		
		RollbackState() {
		}
		
		RollbackState(ConfigEntry stateEntry) {
			this.stateEntry = stateEntry;
		}
		
		ConfigEntry getStateEntry() {
			return stateEntry;
		}
		
		void addChild(ConfigEntry childEntry){
			children.add(childEntry);
		}
		
		List<ConfigEntry> getChildren() {
			return children;
		}
		
		/**
		 * True when at least one child has rollback lines; states where none do queue no rollback
		 * work.
		 */
		boolean hasRollback() {
			for (ConfigEntry child : children) {
				if (!child.getRollback().isEmpty()) {
					return true;
				}
			}
			
			return false;
		}
		
	}
	
	/**
	 * Sends one entry at a time: processIterationItem sends the line, sendSuccess waits for its
	 * reply, and runInteractiveCommandsAsyncSuccess validates the reply, updates prompt tracking
	 * and continues to the next entry.
	 */
	private abstract class SendCommandSequenceIterator extends AsyncIterator<ConfigEntry, CliException> 
		implements CliInteractiveCommandRunnerCallback, CliTransportCommunicatorSendEngineCallback {

		protected ArrayList<Expect> commandCompletedExpects; 
		protected CliInteractiveResultBuffer resultBuffer = new CliInteractiveResultBuffer();
		protected String mainCommand;
		protected CliRunnerConfigCommand command;
		protected ArrayList<Expect> expects;
		protected List<Integer> finalExpectTypes;
		protected long timeout;
		/**
		 * Stack of modes from the root outward; the last element is the mode the device is in now.
		 */
		protected LinkedList<RollbackState> rollbackStates = new LinkedList<RollbackState>();
		protected String oldPromptString;

		public SendCommandSequenceIterator(CliRunnerConfigCommand command, List<ConfigEntry> commands, long timeout){
			super(CliException.class);
			this.command = command;
			this.timeout = timeout;
			
			// Root state, so there is always a last element to attach children to, even before any
			// mode change.
			rollbackStates.add(new RollbackState());
			// Initialize old prompt string to the base prompt
			oldPromptString = context.getMainCommandPrompt();
			// Initialize expects to the top-level expects
			expects = topLevelExpects;
			// A reply counts as a completed command only when its matcher value is in this list;
			// the push branch below adds prompt expects with the value 6 so pushed prompts
			// qualify.
			finalExpectTypes = Arrays.asList(new Integer[] {6, -1});
			initializeIterator(commands.iterator());
		}

		@Override
		protected void processIterationItem(ConfigEntry command) throws Throwable {
			// Remembered so failure handling can name the last line sent when the exception has
			// none.
			mainCommand = command.getCommand();
			CliInteractiveCommandRunner.runMainCommand(context, this, timeout, command, fullTranscript, resultBuffer);
		}

		@Override
		public void sendSuccess() {
			
			ConfigEntry command = this.getCurrentIterationItem();
			// A null per-entry echo timeout falls back to the iterator timeout; only the value -1
			// stops the command text from being added to the buffer as echo.
			Long commandEchoTimeout = command.getEchoTimeout();
			if (commandEchoTimeout == null) {
				commandEchoTimeout = this.timeout;
			}
			if (commandEchoTimeout != -1) {
				// Assume echoed command
				resultBuffer.append(this.mainCommand);
			}
			
			commandCompletedExpects = expects;
			
			// A line that changes or pushes the prompt will not return to the current prompt, so
			// it is awaited with the basic prompt expects instead of the tracked list.
			if (command.isPermanentPromptChange() || command.getPushesPrompt()) {
				commandCompletedExpects = new ArrayList<Expect>();
				commandCompletedExpects.addAll(context.getBasicCommandPromptExpects());
			}
			List<CliRunnerExpectPair> expectPairs = command.getExpectPairs();
			
			// A per-entry prompt timeout is used only when greater than zero; null, zero or
			// negative falls back to the default, e.g. 0 with a default of 30000 waits 30000.
			long promptTimeout = timeout;
			Long commandPromptTimeout = command.getPromptTimeout();
			if (commandPromptTimeout != null && commandPromptTimeout > 0) {
				promptTimeout = commandPromptTimeout;
			}
			// The runner handles the entry's expect pairs and calls back with success or failure
			// on this object.
			CliInteractiveCommandRunner commandRunner = new CliInteractiveCommandRunner(this, context, promptTimeout, resultBuffer, fullTranscript, commandCompletedExpects, finalExpectTypes, command, expectPairs);
			commandRunner.runInteractiveCommandsAsync();
		}
		
		/**
		 * Validates a completed reply in order: accepted match type, then error lines, then
		 * required prompt, then prompt and mode tracking; the first failing check halts iteration,
		 * and only an entry that passes every check is recorded for rollback.
		 */
		@Override
		public void runInteractiveCommandsAsyncSuccess(ExpectResult result) {
			// Stored in the shared field so a later auto-mode backout starts from this reply.
			commandResult = result;
			ConfigEntry command = this.getCurrentIterationItem();

			// Main command succeeded, it might have returned some results //
			int expectType = commandResult.getInputMatcher().getValue();
			// Make sure it returned a good match
			if (!finalExpectTypes.contains(expectType)) {
				// Any matcher value outside finalExpectTypes is treated as a failed line even if
				// text was matched.
				haltIterationWithException(context.getCredentials().buildException(CliErrorCode.ERROR_CONFIG, "Failed to execute configure command on device"));
				return;
			}
			// Check for an error;
			// split on new lines, in case we found multiple lines
			for (String matched : ((StringExpectResult) commandResult).getMatched().split("\\s*\\n\\s*")) {
				// Check if the response is whitelisted as a non-error
				boolean matchedNonError = false;
				// Each line of the reply, split on newlines with the surrounding whitespace
				// removed, is checked; non-error patterns must match the whole line, and a
				// matching line is exempt from all error checks.
				for (String nonError : command.getNonErrors()) {
					if (matched.matches(nonError)) {
						matchedNonError = true;
						break;
					}
				}
				/* if it isn't a non-error, bail on % escape sequences */
				if (!matchedNonError) {
					// With no configured errors, a line that begins with '%' is an error, e.g. "%
					// bad value" fails as defaultError, while "ok % done" does not.
					if (command.getErrors().isEmpty()) {
						if (matched.indexOf('%') == 0) {
							String errorMatchingOutput = ((StringExpectResult) commandResult).getMatched();
							errorMatchingOutput = context.truncateUpToPrompt(errorMatchingOutput, commandCompletedExpects);
							CliException cliException = context.getCredentials().buildException(CliErrorCode.ERROR_CONFIG, "Command returned an error : defaultError", null, true, command.getCommand(), errorMatchingOutput, "defaultError", CLI_LOG_CREDENTIALS, context.getSession());
							haltIterationWithException(cliException);
							return;
						}
					}
					else {
						// With configured errors the '%' rule is not used; the first error whose
						// regex matches the whole line names the failure.
						for (Error error : command.getErrors()) {
							if (matched.matches(error.getRegex())) {
								String errorMatchingOutput = ((StringExpectResult) commandResult).getMatched();
								errorMatchingOutput = context.truncateUpToPrompt(errorMatchingOutput, commandCompletedExpects);
								CliException cliException = context.getCredentials().buildException(CliErrorCode.ERROR_CONFIG, "Command returned an error : " + error.getErrorName(), null, true, command.getCommand(), errorMatchingOutput, error.getErrorName(), CLI_LOG_CREDENTIALS, context.getSession());
								haltIterationWithException(cliException);
								return;
							}
						}
					}
				}
			}
			// If they listed a prompt, make sure we matched it
			if (command.getPrompt() != null) {
				// The required prompt must match at the start of the trimmed reply (lookingAt),
				// not merely somewhere inside it.
				Pattern promptPattern = Pattern.compile(command.getPrompt(), Pattern.MULTILINE|Pattern.DOTALL);
				Matcher m = promptPattern.matcher(((StringExpectResult) commandResult).getMatched().trim());
				if (!m.lookingAt()) {
					CliException cliException = context.getCredentials().buildException(CliErrorCode.ERROR_CONFIG, "Command attempting to execute in the incorrect prompt state : " + ((StringExpectResult) commandResult).getMatched().trim());
					haltIterationWithException(cliException);
					return;
				}
			}

			// Make sure we can support the new prompt and update the prompts
			String newPromptString = CliInteractiveSessionPromptChanger.processPrompt(((StringExpectResult) commandResult).getMatched());
			// The entry's own mode-change flag can be overridden below: a permanent prompt change
			// clears it, and a differing prompt text sets it.
			boolean modeChange = command.getModeChange();
			boolean permanentPromptChange = command.isPermanentPromptChange();
			
			// If this command pushes (as opposed to just changes) the prompt
			if (command.getPushesPrompt()) {
				// New prompt implicitly  not permanent
				permanentPromptChange = false;
				// New command expects include a push'd prompt as well as the existing expects
				ArrayList<Expect> newExpects = new ArrayList<Expect>();
				// The new prompt is escaped and placed ahead of the existing expects, so both the
				// pushed prompt and the earlier prompts are awaited for later lines.
				newExpects.add(new SimpleRegexExpect(RegexUtil.escapeRE(newPromptString), 6));
				newExpects.addAll(expects);
				expects = newExpects;
			}
			
			// Change permanent prompt
			if (permanentPromptChange) {
				// New prompt implicitly not a mode change
				modeChange = false;
		
				// See if this is a prompt change we know about
				PromptChanger changer;
				try {
					// A permanent change must be recognised by the prompt changer; if it is not,
					// the iteration halts with that error.
					changer = CliInteractiveSessionPromptChanger.findPromptPatches(context.getCredentials(), oldPromptString, newPromptString, context.getPromptChangeRegularExpression());
				} catch (CliException e) {
					haltIterationWithException(e);
					return;
				}
				// The expects list begins as the same list object as topLevelExpects, so each
				// expect string is rewritten through the changer on that shared list.
				for(Expect expect : expects) {
					SimpleRegexExpect simpleExpect = (SimpleRegexExpect) expect;
					String oldString = simpleExpect.getExpectString();
					simpleExpect.setExpectString(changer.updatePrompt(oldString));
				}
				for(Expect expect : expects) {
					// See if we match this prompt and return it if so
					SimpleRegexExpect simpleExpect = (SimpleRegexExpect) expect;
					// The loop does not stop at the first hit, so when several expects find the
					// new prompt, the last one becomes commandResult.
					Matcher matcher = simpleExpect.getExpect().matcher(newPromptString);
					if (matcher.find()) {
						commandResult = new StringExpectResult(((StringExpectResult) commandResult).getMatched(), expect);
					}
				}
				
				// Push through prompt change changes
				context.updatePrompt(changer);
			}
			else if (!newPromptString.equals(oldPromptString)){ 
				// Only here is the tracked prompt updated; a changed prompt text without a
				// permanent change is treated as entering a new mode.
				oldPromptString = newPromptString;
				modeChange = true;
			}
			
			if(rollbackStates != null) {
				// The completed entry joins the current mode; if it changed mode, it also opens a
				// new state, so a later rollback replays it to re-enter that mode.
				rollbackStates.peekLast().addChild(command);
				
				if (modeChange) {
					rollbackStates.add(new RollbackState(command));
				}
			}
			
			// Move to the next line
			continueIteration();
		}

		@Override
		public void runInteractiveCommandsAsyncFailure(CliException ce) {
			// Failures keep an existing error name; only unnamed ones get the generic expect error
			// name.
			if (ce.getErrorName() == null) {
				ce.setErrorName("commandExpectError");
			}
			haltIterationWithException(ce);
		}

		@Override
		public void sendFailure(CliException ce) {
			if (ce.getErrorName() == null) {
				ce.setErrorName("commandExpectError");
			}
			haltIterationWithException(ce);
		}

		@Override
		protected CliException processIterationException(Throwable e) {
			// Exceptions thrown inside the iteration are wrapped with the class name and message,
			// like the sequence-level wrapper.
			CliException cliException = context.getCredentials().buildException(CliErrorCode.ERROR_CONFIG, "Exception while configurating device" + ", " + e.getClass().getName() + ":" + e.getMessage(), e, false, null, null, null, CLI_LOG_CREDENTIALS, context.getSession());
			return cliException;
		}
	}


	/**
	 * Sends the caller's lines; on failure it records mainException and, if teardown is requested,
	 * queues rollback and backout stages before letting the sequence continue.
	 */
	private class SendCommandSequenceIteratorMainCommand extends SendCommandSequenceIterator {

		public SendCommandSequenceIteratorMainCommand(CliRunnerConfigCommand command, List<ConfigEntry> commands, long timeout) {
			super(command, commands, timeout);
		}

		@Override
		protected void finishedIterationWithException(CliException ce) {
			// Fills in the last sent line and the transcript only when the exception does not
			// already carry them.
			if (ce.getLastCommandSent() == null) {
				ce.setLastCommandSent(mainCommand);
			}
			if (ce.getFullTranscript() == null) {
				ce.setFullTranscript(fullTranscript.toString());
			}
			CliInteractiveConfigCommandRunner.this.mainException = ce;
			
			if (ce.getPerformTeardown()) {
				// back out of the mode into which we changed, if avail
				while (!rollbackStates.isEmpty()) {
					// States are visited from the innermost mode outward, and each is removed
					// after being handled, so the loop ends once the root is removed.
					RollbackState rollbackState = rollbackStates.peekLast();
					if (rollbackState.hasRollback()) {
						// back out of the mode we changed into, if avail
						if (command.getAutoModeBackout()) {
							// Before rolling back a mode, a backout stage is queued when auto-mode
							// backout is enabled, to return to the top-level prompt first.
							addToSequence(new AutoModeBackOutBackOutCommand(command, timeout));						
						}
						
						// Now try to run the rollback commands at this level and any parent levels
						List<ConfigEntry> rollbackCommands = new LinkedList<ConfigEntry>();
						// Put the other prompts at the front
						for (RollbackState state : rollbackStates) {
							// Mode-entry lines of every state still on the stack are placed first,
							// in order from the root, so rollback starts from the top level and
							// re-enters the failed mode.
							if (state.getStateEntry() != null) {
								rollbackCommands.add(state.getStateEntry());
							}
						}
						// Add the most specific rollback at the end of the sequence, i.e., in reverse order of children
						for (int i = rollbackState.getChildren().size() - 1; i >= 0; i--) {
							// Rollback lines are added for children in reverse order. Example:
							// "interface A" changes mode, "ip x" (rollback "no ip x") succeeds,
							// then a line fails; the inner state yields ["interface A", "no ip
							// x"].
							ConfigEntry child = rollbackState.getChildren().get(i);
							for (String rollback : child.getRollback()) {
								rollbackCommands.add(new ConfigEntry(rollback));
							}
						}
						
						// The expects argument is passed, but the new iterator starts from
						// topLevelExpects in its superclass constructor.
						addToSequence(new SendCommandSequenceIteratorBackoutCommand(command, rollbackCommands, expects, timeout));
					}
					
					// Removing the state lets the next pass roll back the parent mode with a
					// shorter entry path.
					rollbackStates.removeLast();
				}
				
				// back out of the mode into which we changed, if avail
				if (command.getAutoModeBackout()) {
					// A last backout is queued after all rollback stages so the session ends at
					// the top-level prompt.
					addToSequence(new AutoModeBackOutBackOutCommand(command, timeout));						
				}
			}
			
			continueSequence();
		}

		@Override
		protected void finishedIterationWithSuccess() throws Throwable {
			// After success, a backout loop returns the session to the top-level prompt when
			// auto-mode backout is enabled.
			if(command.getAutoModeBackout()){
				addToSequence(new AutoModeBackOutMainCommand(command, timeout));
			}
			continueSequence();
		}
	}

	/**
	 * Sends rollback lines; a failure stops all remaining cleanup by ending the sequence, which
	 * then reports mainException.
	 */
	private class SendCommandSequenceIteratorBackoutCommand extends SendCommandSequenceIterator {

		public SendCommandSequenceIteratorBackoutCommand(CliRunnerConfigCommand command, List<ConfigEntry> commands, ArrayList<Expect> expects, long timeout) {
			super(command, commands, timeout);
		}

		@Override
		protected void finishedIterationWithException(CliException ce) {
			// Ends the sequence with success so the failure already stored in mainException is
			// reported, not this rollback error.
			CliInteractiveConfigCommandRunner.this.haltSequenceWithSuccess();
		}

		@Override
		protected void finishedIterationWithSuccess() throws Throwable {
			continueSequence();
		}
	}

	/**
	 * Retry loop that sends the configured backout command and waits for a top-level prompt,
	 * repeating while the latest result's matcher value is not -1.
	 */
	private abstract class AutoModeBackOut extends AsyncForLoop<Integer, CliException> 
		implements CliTransportCommunicatorExpectEngineCallback, CliTransportCommunicatorSendEngineCallback {

		protected CliRunnerConfigCommand command;
		protected long timeout;
		protected String sentCommand = null;
		protected String backoutCommand;
		
		
		private AutoModeBackOut(CliRunnerConfigCommand command, long timeout) {
			super(CliException.class);
			this.command = command;
			this.timeout = timeout;
			// The backout command text is read once per loop at construction.
			backoutCommand = command.getAutoModeBackoutCommand();
			
			initializeForLoop(0);
		}
	
		@Override
		protected boolean getContinueLoop(Integer item) throws Throwable {
			// The counter starts at 0 and rises by one per pass; reaching 10 raises a timeout
			// error instead of sending again.
			if (item == 10) {
				throw context.getCredentials().buildException(CliErrorCode.ERROR_TIMEOUT, "Exception while backing out of config mode from device");
			}
			return true;
		}
	
		@Override
		protected Integer getNextLoopItem(Integer currentItem) {
			return currentItem+1;
		}

		@Override
		protected void processLoopItem(Integer item) throws Throwable {
			// A disconnected session or a command without auto-mode backout ends the loop quietly
			// with success.
			if (!context.isConnected()) {
				haltLoopWithSuccess();
				return;
			}
			if(!command.getAutoModeBackout()){
				haltLoopWithSuccess();
				return;
			}
	
			// The decision uses the shared commandResult, so the first pass reacts to the reply of
			// the line sent before this loop.
			if (commandResult != null && commandResult.getInputMatcher().getValue() != -1) {
				PALLogger.logger.debug(context.getSession().getSessionDescription() + " Sending auto-mode backout command to return to main prompt");
				sentCommand = backoutCommand;
				context.getCommunicator().sendStringAsync(this, backoutCommand, timeout, 1);
			} 
			else {
				haltLoopWithSuccess();
			}
		}

		@Override
		public void expectResult(ExpectResult result) {
			// Each reply replaces the shared result, which the next pass tests to decide whether
			// to send again.
			commandResult = result;
			continueLoop();
		}
	
		@Override
		public void sendSuccess() {
			// After the backout command is sent, the reply is awaited against the top-level
			// expects, not the mode-specific ones.
			context.getCommunicator().expectAsync(this, topLevelExpects, timeout);
		}
	
		@Override
		public void expectFailure(CliException ce) {
			// Backout failures keep an existing error name and otherwise get the backout error
			// name.
			if (ce.getErrorName() == null) {
				ce.setErrorName("palBackoutError");
			}
			haltLoopWithException(ce);
		}
	
		@Override
		public void sendFailure(CliException ce) {
			if (ce.getErrorName() == null) {
				ce.setErrorName("palBackoutError");
			}
			haltLoopWithException(ce);
		}
	
		@Override
		protected CliException processLoopException(Throwable e) {
			// Exceptions thrown inside the loop become unspecified errors that include the
			// throwable's class name and message.
			CliException ex = context.getCredentials().buildException(CliErrorCode.UNSPECIFIED_ERROR, "Exception while backing out of config mode from device" + ", " + e.getClass().getName() + ":" + e.getMessage(), e);
			return ex;
		}
	}

	/**
	 * Backout after the main lines succeeded; its failure becomes mainException, since nothing
	 * else has been recorded.
	 */
	private class AutoModeBackOutMainCommand extends AutoModeBackOut{

		private AutoModeBackOutMainCommand(CliRunnerConfigCommand command, long timeout){
			super(command, timeout);
		}

		@Override
		protected void finishedLoopWithException(CliException ce) {
			if (sentCommand != null && ce.getLastCommandSent() == null) {
				ce.setLastCommandSent(sentCommand);
			}
			CliInteractiveConfigCommandRunner.this.mainException = ce;
			
			// Halting with success routes the outcome through finishedSequenceWithSuccess, which
			// reports the recorded mainException.
			CliInteractiveConfigCommandRunner.this.haltSequenceWithSuccess();
		}

		@Override
		protected void finishedLoopWithSuccess() throws Throwable {
			CliInteractiveConfigCommandRunner.this.continueSequence();
		}
	}

	/**
	 * Backout during teardown; its own failure is not recorded, so the earlier mainException stays
	 * the reported error.
	 */
	private class AutoModeBackOutBackOutCommand extends AutoModeBackOut{

		private AutoModeBackOutBackOutCommand(CliRunnerConfigCommand command, long timeout){
			super(command, timeout);
		}

		@Override
		protected void finishedLoopWithException(CliException ce) {
			// Stops the remaining cleanup stages while keeping the failure that started the
			// teardown.
			CliInteractiveConfigCommandRunner.this.haltSequenceWithSuccess();
		}

		@Override
		protected void finishedLoopWithSuccess() throws Throwable {
			CliInteractiveConfigCommandRunner.this.continueSequence();
		}
	}
	
	/**
	 * Builds the top-level expects: an optional config prompt derived from the main prompt first,
	 * followed by the main prompt expects from the context.
	 */
	private static ArrayList<Expect> getExpects(CliInteractiveSessionContext context) throws CliException {
		ArrayList<Expect> expects = new ArrayList<Expect>();
		
		// Add in custom prompt
		String initialSessionPrompt = context.getMainCommandPrompt();
		
		// An empty or missing search expression skips the derived config prompt, leaving only the
		// main prompt expects.
		String configPromptSearchExpression = context.getCredentials().getCredentialValue("CLI_CONFIG_PROMPT_SEARCH_EXPRESION", "");
		if(configPromptSearchExpression != null && configPromptSearchExpression.length() > 0){
			String configPromptReplaceExpression = context.getCredentials().getCredentialValue("CLI_CONFIG_PROMPT_REPLACE_EXPRESION", "");
			
			Pattern pattern = null;
			try{
				pattern = Pattern.compile(configPromptSearchExpression);
			}
			catch (Exception ex) {
					throw context.getCredentials().buildException(CliErrorCode.ERROR_CONFIG, "Failed to parse CLI_CONFIG_PROMPT_SEARCH_EXPRESION regular expression : " + configPromptSearchExpression, ex, false, null, null, null, CLI_LOG_CREDENTIALS_WITH_EXPECT, context.getSession());
			}
			// The search expression must match somewhere in the current main prompt; otherwise
			// setup fails with a configuration error.
			Matcher matcher = pattern.matcher(initialSessionPrompt);
			if (!matcher.find()) {
				throw context.getCredentials().buildException(CliErrorCode.ERROR_CONFIG, "Failed to match CLI_CONFIG_PROMPT_SEARCH_EXPRESION regular expression " + configPromptSearchExpression + " against the actual prompt " + initialSessionPrompt, null, false, null, null, null, CLI_LOG_CREDENTIALS_WITH_EXPECT, context.getSession());
			}
			StringBuffer sb = new StringBuffer();
			// The derived prompt is built from the replacement template alone; text of the main
			// prompt outside the referenced groups is not copied.
			appendReplacement(matcher, sb, initialSessionPrompt, configPromptReplaceExpression);
			
			String newPromptString = sb.toString(); 
			// The derived prompt is added with the value 6, the same value the iterators accept as
			// completed in finalExpectTypes.
			expects.add(new SimpleRegexExpect(newPromptString, 6));
		}
		// Main prompt expects come after the derived prompt, so both are awaited.
		expects.addAll(CliInteractiveSessionContextImpl.getMainCommandPromptExpectList(context));
		return expects;
	}
	
	/**
	 * Expands a replacement template using the match's groups: a backslash copies the following
	 * character literally, "$n" inserts the group text passed through RegexUtil.escapeRE, and
	 * other characters are copied as they are.
	 */
	private static void appendReplacement(Matcher m, StringBuffer result, String input, String replacement) {
        int cursor = 0;
        while (cursor < replacement.length()) {
            char nextChar = replacement.charAt(cursor);
            if (nextChar == '\\') {
                cursor++;
                nextChar = replacement.charAt(cursor);
                result.append(nextChar);
                cursor++;
            } else if (nextChar == '$') {
                // Skip past  $
                cursor++;
                // The first number is always a group
                int refNum = (int)replacement.charAt(cursor) - '0';
                // The first character after '$' must be a digit; anything else throws
                // IllegalArgumentException.
                if ((refNum < 0)||(refNum > 9))
                    throw new IllegalArgumentException("Illegal group reference");
                cursor++;
                // Capture the largest legal group string
                boolean done = false;
                while (!done) {
                    if (cursor >= replacement.length()) {
                        break;
                    }
                    int nextDigit = replacement.charAt(cursor) - '0';
                    if ((nextDigit < 0)||(nextDigit > 9)) { // not a number
                        break;
                    }
                    int newRefNum = (refNum * 10) + nextDigit;
                    // Further digits extend the group number only while it stays within
                    // groupCount; with one group, "$12" inserts group 1 followed by the literal
                    // "2".
                    if (m.groupCount() < newRefNum) {
                        done = true;
                    } else {
                        refNum = newRefNum;
                        cursor++;
                    }
                }
                // Append group, skipping groups that did not participate
                if(m.group(refNum) != null) {
                	//convert to regex pattern but don't compile
                	String groupItem = RegexUtil.escapeRE(m.group(refNum));
                	// A group that took no part in the match adds nothing, so the template text
                	// around it still appears in the result.
                	result.append(groupItem);
                }
            } 
            else {
                result.append(nextChar);
                cursor++;
            }
        }
	}

}
