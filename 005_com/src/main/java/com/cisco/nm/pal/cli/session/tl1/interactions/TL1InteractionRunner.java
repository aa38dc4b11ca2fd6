/*
 * Runs one TL1 interaction against a device: runInteraction builds the input message from the
 * interaction's text command, creates the shared TL1InteractionContext and TL1Interaction, and
 * sends the message asynchronously. The communicator then calls sendSuccess, which starts
 * iterating over the interaction's expect behaviors, while expectResult feeds each output message
 * into the TL1Interaction. Timeouts, keepalives and retries come back through the timeout service
 * and re-enter this runner. Every failure is turned into a CliException, and the outcome reaches
 * the TL1InteractionRunnerCallback through the two finishedIteration methods. runInteraction must
 * be called first, because every other entry point reads the context and interaction it sets.
 */
package com.cisco.nm.pal.cli.session.tl1.interactions;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.CliException.CliErrorCode;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.runner.command.CliRunnerTL1Command.ExpectBehavior;
import com.cisco.nm.pal.cli.runner.command.CliRunnerTL1Command.Interaction;
import com.cisco.nm.pal.cli.runner.command.CliRunnerTL1Command.KeepaliveBehavior;
import com.cisco.nm.pal.cli.session.tl1.message.TL1InputMessage;
import com.cisco.nm.pal.cli.session.tl1.message.TL1OutputMessage;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorExpectEngineCallback;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorSendEngineCallback;
import com.cisco.nm.pal.cli.transport.expect.ExpectResult;
import com.cisco.nm.pal.cli.transport.expect.tl1.TL1ExpectResult;
import com.cisco.nm.pal.cli.transport.tl1comm.TL1Communicator;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.util.async.AsyncIterator;
import com.cisco.nm.util.async.PriorityTimeoutServiceCallback;

public class TL1InteractionRunner extends AsyncIterator<ExpectBehavior, CliException> implements
		CliTransportCommunicatorExpectEngineCallback,
		CliTransportCommunicatorSendEngineCallback,
		PriorityTimeoutServiceCallback {

	private TL1Communicator tl1Communicator;
	private TL1InteractionRunnerCallback callback;
	/**
	 * Shared with the keepalive and retry callbacks, which reach this runner again through it.
	 */
	private TL1InteractionContext tl1InteractionContext;
	private TL1Interaction tl1Interaction;
	
	public TL1InteractionRunner(TL1Communicator tl1Communicator) {
		super(CliException.class);
		this.tl1Communicator = tl1Communicator;
	}

	/**
	 * The callback is stored before anything can fail. A CliException while building the message
	 * or reading the device timeout is rethrown as a TL1Exception with an inventory error code,
	 * and in that case nothing is sent.
	 */
	public void runInteraction(Interaction interaction, TL1InteractionRunnerCallback callback) throws TL1Exception {
		this.callback = callback;
		
		TL1InputMessage inputMessage = null;
		try {
			inputMessage = 
					interaction.getTextCommand().asInputMessage(tl1Communicator.getCliCredentials().getDeviceId());
		} catch (CliException e1) {
			throw new TL1Exception("Unable to build TL1 input message for interaction" + e1.getMessage(), 
					"tl1.inventory.badInputMessage", e1);
		}
		
		tl1InteractionContext = new TL1InteractionContext(interaction, this, tl1Communicator);
		// The interaction starts with the ctag of the built message; sendInputMessage replaces it
		// with a session-unique ctag right after.
		tl1Interaction = new TL1Interaction(tl1InteractionContext, inputMessage.getCtag());
		try {
			tl1InteractionContext.setDeviceTimeout(tl1Communicator.getCliCredentials().getDeviceTimeout());
		} catch (CliException e) {
			throw new TL1Exception("Unable to retrieve device timeout: " + e.getMessage(), 
					"tl1.inventory.deviceTimeout", e);
		}
		// Passing true makes the interaction adopt the new unique ctag as its own.
		sendInputMessage(inputMessage, true);
	}

	/**
	 * Sends either the main command or a keepalive. updateInteractionCTag goes to
	 * TL1Interaction.begin: it is true for the command and its retries and false for keepalives.
	 */
	public void sendInputMessage(TL1InputMessage inputMessage, boolean updateInteractionCTag) {
		if(PALLogger.logger.isDebugEnabled()){
			String commandText = inputMessage.toString();
			// ACT-USER commands are logged without their text, which keeps login payloads out of
			// the debug log.
			if (commandText.contains("ACT-USER")){
				PALLogger.logger.debug(tl1Communicator.getCliSession().getSessionDescription() + " Sending ACT-USER TL1 command");
			}else{
				PALLogger.logger.debug(tl1Communicator.getCliSession().getSessionDescription() + " Sending TL1 command: " + commandText);
			}
		}
		// The ctag is replaced before begin and before the message is turned into text, so the
		// text sent and the ctag the interaction waits for match.
		String uniqueCTag = tl1Communicator.getSessionUniqueCTag();
		inputMessage.setCtag(uniqueCTag);
		tl1Interaction.begin(uniqueCTag, updateInteractionCTag);
		tl1Communicator.sendStringAsync(this, inputMessage.toString(), 
				-1L, 
				0L);
	}

	/**
	 * timeoutTime is absolute, and timeout() runs when it passes.
	 */
	public void scheduleTimeout(long timeoutTime) {
		tl1InteractionContext.getTimeoutService().registerAbsoluteTimeout(this, timeoutTime);
	}

	public void cancelTimeout() {
		// Does nothing before runInteraction or when no timeout time was recorded. It cancels with
		// the interaction's stored time, so the same registration is removed.
		if (tl1Interaction != null) {
			Long timeoutTime = tl1Interaction.getTimeoutTime();
			if (timeoutTime != null) {
				getTL1InteractionContext().getTimeoutService().cancelTimeout(this, timeoutTime);
			}
		}
	}

	public void resumeIteration() {
		this.continueIteration();
	}

	/**
	 * Runs when a TL1KeepaliveTimedCallback fires. If the interaction is still open and the
	 * current expect behavior has a keepalive, it sends the keepalive message without changing the
	 * interaction's ctag and schedules the next round.
	 */
	public void processKeepaliveCallback() {
		if (!getTL1Interaction().isFinished()) {
			ExpectBehavior currentExpectBehavior = tl1Interaction.getCurrentExpectBehavior();
			if (currentExpectBehavior != null) {
				KeepaliveBehavior keepaliveBehavior = currentExpectBehavior.getKeepaliveBehavior();
				if (keepaliveBehavior != null) {
					sendInputMessage(tl1Interaction.getKeepaliveInputMessage(), false);
					// The interval is multiplied by 1000 and used as milliseconds, so an interval
					// of 30 puts the next keepalive 30000 ms from now.
					long interval = keepaliveBehavior.getInterval() * 1000;
					// A new callback object is created each round and stored in the context in
					// place of the previous one.
					tl1InteractionContext.setKeepaliveTimedCallback(new TL1KeepaliveTimedCallback(getTL1InteractionContext()));
					tl1InteractionContext.getKeepaliveTimedCallback().scheduleKeepalive(System.currentTimeMillis() + interval);
					if(PALLogger.logger.isDebugEnabled()){
						PALLogger.logger.debug(tl1Communicator.getCliSession().getSessionDescription() + " Keepalive scheduled for " + interval + "ms from now.");
					}
				}
			}
		}
	}
	
	/**
	 * Runs when the retry pause ends. The command is rebuilt from the interaction and resent under
	 * a new unique ctag, and then the retry callback is cleared from the context.
	 */
	public void processRetryTimeout() {
		if (!getTL1Interaction().isFinished()) {
			TL1InputMessage inputMessage = null;
			try {
				inputMessage = 
						tl1InteractionContext.getInteraction().getTextCommand().asInputMessage(tl1Communicator.getCliCredentials().getDeviceId());
			} catch (CliException tl1e) {
			}
			sendInputMessage(inputMessage, true);
			tl1Interaction.expectInteractionTerminatingTL1Message();
			tl1InteractionContext.setRetryTimedCallback(null);
		}
	}

	/**
	 * Called after the first send and after every resend. The iteration over expect behaviors
	 * starts only when startInteraction returns true.
	 */
	public void sendSuccess() {
		boolean startIteration = false;
		// Lock to ensure that we don't have any concurrent modifications to state.
		synchronized (tl1InteractionContext) {
			if (getTL1Interaction().startInteraction()) {
				this.initializeIterator(tl1InteractionContext.getInteraction().getExpectBehaviors().iterator());
				startIteration = true;
			}
		}
		if (startIteration) {
			this.startIteration();
		}
	}

	/**
	 * Ignored once the interaction reports itself finished, so a late send failure does not report
	 * a second outcome.
	 */
	public void sendFailure(CliException exception) {
		if (!getTL1Interaction().isFinished()) {
			this.haltIterationWithException(exception);
		}
	}

	/**
	 * Each output message goes to the TL1Interaction, and when it returns true
	 * expectInteractionTerminatingTL1Message is called. Any Throwable halts the iteration,
	 * including a failed cast to TL1ExpectResult.
	 */
	public void expectResult(ExpectResult result) {
		TL1ExpectResult tl1ExpectResult = (TL1ExpectResult)result;
		try {
			if (!getTL1Interaction().isFinished()) {
				if (getTL1Interaction().processExpectResult(tl1ExpectResult.getTl1OutputMessage())) {
					tl1Interaction.expectInteractionTerminatingTL1Message();
				}
			}
		} catch (Throwable throwable) {
			this.haltIterationWithException(throwable);
		}
	}

	/**
	 * The last command is recorded on the exception before halting, so the error carries the
	 * command text.
	 */
	public void expectFailure(CliException exception) {
		if (!getTL1Interaction().isFinished()) {
			setExceptionLastCommand(exception);
			this.haltIterationWithException(exception);
		}
	}
	
	/**
	 * Runs once for each expect behavior, in the order the interaction lists them.
	 */
	@Override
	protected void processIterationItem(ExpectBehavior expectBehavior)
			throws Throwable {
		if (!getTL1Interaction().isFinished()) {
			if(PALLogger.logger.isDebugEnabled()){
				PALLogger.logger.debug(tl1Communicator.getCliSession().getSessionDescription() + 
					" Beginning expect of type: " + expectBehavior.getClass().getSimpleName());
			}
			
			tl1Interaction.processExpect(expectBehavior);
			tl1Interaction.expectInteractionTerminatingTL1Message();
		}
	}

	/**
	 * Turns any failure into a CliException. A CliException passes through unchanged. A
	 * TL1Exception keeps its teardown flag and gains its code as the error name, the last command,
	 * and the text of any attached output message. Anything else is wrapped with teardown set to
	 * true.
	 */
	@Override
	protected CliException processIterationException(Throwable th) {
		if (th instanceof CliException) {
			// Already a CliException.  Just use the regular error.
			return (CliException)th;
		}
		
		if (th instanceof TL1Exception) {
			TL1Exception tl1Exception = (TL1Exception) th;
			CliException cliException = tl1Communicator.getCliCredentials().buildException(CliErrorCode.ERROR_TL1, tl1Exception.getMessage(), tl1Exception,
					tl1Exception.getTeardownSession(), null, null, null, CliCredentials.TL1_LOG_CREDENTIALS, tl1Communicator.getCliSession());
			
			cliException.setErrorName(tl1Exception.getCode());
			setExceptionLastCommand(cliException);
			
			// Trickle down attached TL1OutputMessage inside the TL1Exception if present.
			TL1OutputMessage tl1OutputMessage = tl1Exception.getTl1OutputMessage();
			if (tl1OutputMessage != null) {
				cliException.setErrorMatchingOutput(tl1OutputMessage.toString());
			}
			
			return cliException;
		}
		else {
			// Not a CliException or TL1Exception.  Nest under a new CliException.
			return tl1Communicator.getCliCredentials().buildException(CliErrorCode.ERROR_TL1, th.getMessage(), th, true, null, null, null, 
					CliCredentials.TL1_LOG_CREDENTIALS, tl1Communicator.getCliSession());
		}
	}

	/**
	 * Stores the last command sent in the CliException, masking the payload of an ACT-USER command.
	 */
	private void setExceptionLastCommand(CliException cliException) {
		// The command is rebuilt from the interaction instead of being taken from the sent text,
		// and the ACT-USER check uses the parsed verb and first modifier.
		Interaction interaction = tl1InteractionContext.getInteraction();
		try {
			TL1InputMessage message = interaction.getTextCommand().asInputMessage(tl1Communicator.getCliCredentials().getDeviceId());
			if ("USER".equals(message.getModifier1()) && "ACT".equals(message.getVerb())) {
				message.setPayloadBlocks("***");
				cliException.setLastCommandSent(message.toString());
			}
			else {
				// Other commands are recorded as their trimmed command text.
				cliException.setLastCommandSent(interaction.getTextCommand().getCommandText().trim());
			}
		}
		catch (Throwable th) {}
	}
	
	/**
	 * Both finish paths report only when completeInteraction returns true, and they cancel the
	 * timeout before notifying the callback.
	 */
	@Override
	protected void finishedIterationWithException(CliException tl1Exception) {
		if(getTL1Interaction().completeInteraction()) {
			getTL1Interaction().ensureTimeoutCancelled();
			callback.interactionFailed(tl1Exception);
		}
	}

	@Override
	protected void finishedIterationWithSuccess() throws Throwable {
		if(getTL1Interaction().completeInteraction()) {
			getTL1Interaction().ensureTimeoutCancelled();
			// On success the callback receives the responses that the TL1Interaction collected.
			callback.interactionSucceeded(tl1Interaction.getExpectResponses());
		}
	}

	@Override
	public int getTimeoutCallbackThreadPriority() {
		// Timeout callbacks run at the communicator's priority.
		return tl1Communicator.getPriority();
	}

	/**
	 * Called by the timeout service when no terminating message arrived in time. The exception is
	 * built with teardown true and the error name tl1.noTerminatingMessage. Because it is already
	 * a CliException, processIterationException returns it as is. finishedIterationWithException
	 * is then called directly instead of halting the iterator.
	 */
	@Override
	public void timeout() {
		if (!getTL1Interaction().isFinished()) {
			if(PALLogger.logger.isDebugEnabled()){
				PALLogger.logger.debug(tl1Communicator.getCliSession().getSessionDescription() + " TL1 expect timed out");
			}
			CliException cliException = tl1Communicator.getCliCredentials().buildException(
					CliErrorCode.ERROR_TIMEOUT, "TL1 interaction timeout expired without any terminating message.", null, 
					true, null, null, "tl1.noTerminatingMessage", 
					CliCredentials.TL1_LOG_CREDENTIALS,tl1Communicator.getCliSession());
			setExceptionLastCommand(cliException);
			this.finishedIterationWithException(this.processIterationException(cliException));
		}
	}

	public TL1InteractionContext getTL1InteractionContext() {
		return tl1InteractionContext;
	}

	public void setTL1InteractionContext(TL1InteractionContext tl1InteractionContext) {
		this.tl1InteractionContext = tl1InteractionContext;
	}
	
	public TL1Interaction getTL1Interaction() {
		return tl1Interaction;
	}

	public void setTL1Interaction(TL1Interaction tl1Interaction) {
		this.tl1Interaction = tl1Interaction;
	}
}
