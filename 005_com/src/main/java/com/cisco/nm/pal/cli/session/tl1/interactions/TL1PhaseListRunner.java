/*
 * Runs a list of scripted TL1 phases one after another. Each phase receives the credentials,
 * resolves its parameters and runs its TL1 command through a new TL1CommandRunner, with this
 * object as the callback. Command success moves on to the next phase, and command failure halts
 * the iteration. After each successful phase, its undo phase, if it has one, goes to the front of
 * undoPhases, and the final result reaches the TL1PhaseListRunnerCallback.
 */
package com.cisco.nm.pal.cli.session.tl1.interactions;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.CliException.CliErrorCode;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.runner.command.CliRunnerTL1Command;
import com.cisco.nm.pal.cli.session.tl1.TL1ScriptedPhase;
import com.cisco.nm.pal.cli.session.tl1.TL1Session;
import com.cisco.nm.pal.cli.session.tl1.message.TL1OutputMessage;
import com.cisco.nm.pal.cli.transport.tl1comm.TL1Communicator;
import com.cisco.nm.pal.sessionmanager.SessionException;
import com.cisco.nm.util.async.AsyncIterator;

import java.util.LinkedList;
import java.util.List;

public class TL1PhaseListRunner extends AsyncIterator<TL1ScriptedPhase, CliException> implements
		TL1CommandRunnerCallback {

	/**
	 * The newest undo phase comes first. Phases A, B and C, where A and C have undo phases uA and
	 * uC, leave [uC, uA], the reverse of execution order.
	 */
	public List<TL1ScriptedPhase> undoPhases = new LinkedList<TL1ScriptedPhase>(); 
	
	private TL1Communicator communicator;
	private TL1PhaseListRunnerCallback callback;
	private TL1ScriptedPhase currentPhase;
	private CliCredentials cliCredentials;
	
	public TL1PhaseListRunner(TL1Communicator communicator, CliCredentials cliCredentials, List<TL1ScriptedPhase> phaseList) {
		super(SessionException.class);
		this.communicator = communicator;
		this.cliCredentials = cliCredentials;
		// The iterator is prepared here, but nothing runs until startIteration is called.
		// setCallback must be called before the last phase finishes.
		initializeIterator(phaseList.iterator());
	}
	
	public void setCallback(TL1PhaseListRunnerCallback callback) {
		this.callback = callback;
	}

	@Override
	protected void processIterationItem(TL1ScriptedPhase scriptedPhase) throws Throwable {
		this.currentPhase = scriptedPhase;
		this.currentPhase.setCliCredentials(cliCredentials);
		this.currentPhase.resolveParams();
		if (TL1Session.logger.isDebugEnabled()) {
			TL1Session.logger.debug(communicator.getCliSession().getSessionDescription() + "Executing TL1 session phase \""
					+ scriptedPhase.getPhaseName() + "\" for device " + cliCredentials.getDeviceId());
			final String paramsLogMessage = scriptedPhase.getParamsLogMessage();
			TL1Session.logger.debug(paramsLogMessage);
		}
		
		CliRunnerTL1Command tl1Command = currentPhase.getTl1Conv();
		TL1CommandRunner tl1CommandRunner = new TL1CommandRunner(communicator, tl1Command, this);
		// Returns without waiting. The command runner reports back through tl1CommandSucceeded or
		// tl1CommandFailed.
		tl1CommandRunner.startIteration();
	}

	@Override
	protected CliException processIterationException(Throwable th) {
		if (th instanceof CliException) {
			return (CliException)th;
		}
		else {
			CliException exception = cliCredentials.buildException(
					CliErrorCode.ERROR_TL1, th.getMessage(), th);
			exception.setPerformTeardown(true);
			return exception;
	 	}
	}

	@Override
	protected void finishedIterationWithException(CliException tl1Exception) {
		callback.phasesFailed(tl1Exception);
	}

	@Override
	protected void finishedIterationWithSuccess() throws Throwable {
		callback.phasesSucceeded();
	}

	@Override
	public void tl1CommandSucceeded(List<List<TL1OutputMessage>> resultMessages) {
		// Add the undo phase onto the front of the list of phases.
		final TL1ScriptedPhase undoPhase = currentPhase.getUndoPhase();
		if (undoPhase != null) {
			undoPhases.add(0, undoPhase);
		}
		this.continueIteration();
	}

	@Override
	public void tl1CommandFailed(CliException tl1Exception) {
		this.haltIterationWithException(tl1Exception);
	}

	public List<TL1ScriptedPhase> getUndoPhases() {
		return undoPhases;
	}
}
