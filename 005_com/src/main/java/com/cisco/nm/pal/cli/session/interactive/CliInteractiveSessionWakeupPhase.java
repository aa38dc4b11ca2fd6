package com.cisco.nm.pal.cli.session.interactive;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicator;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorExpectEngineCallback;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorSendEngineCallback;
import com.cisco.nm.pal.cli.transport.expect.Expect;
import com.cisco.nm.pal.cli.transport.expect.ExpectResult;
import com.cisco.nm.util.async.AsyncWhileLoop;

import java.util.List;

/**
 * The WAKEUP phase of an INTERACTIVE CLI session.
 */
public class CliInteractiveSessionWakeupPhase extends CliInteractiveSessionPhase
{
	/** Phase parameter: Number of tries to wake up the device. **/
	protected static final String PARAM_SEND_WAKEUP_TRIES = "sendWakeupTries";
	/** Phase parameter: Time to wait for a response to each wakeup try, in milliseconds. **/
	protected static final String PARAM_SEND_WAKEUP_WAIT_TIME = "sendWakeupWaitTime";
	
	/** Phase descriptor **/
	public static final String PHASE_NAME = "wakeup";
	
	/**
	 * Constructs a WAKEUP phase.  Defines the standard phase parameters.
	 */
	public CliInteractiveSessionWakeupPhase()
	{
		addParam(new Param("sendWakeup", new InventoryParamSource("CLI_SEND_WAKEUP")));
		addParam(new Param(PARAM_SEND_WAKEUP_TRIES, new InventoryParamSource("CLI_SEND_WAKEUP_TRIES")));
		addParam(new Param(PARAM_SEND_WAKEUP_WAIT_TIME, new InventoryParamSource("CLI_SEND_WAKEUP_WAIT_TIME")));
	}

	/**
	 * Execute the WAKEUP login phase asynchronously against the device.
	 * Called in the course of real-time operation.
	 * @param callback Destination for results.
	 */
	public void executeAsync(CliInteractiveSessionPhaseCallback callback)
	{
		CliInteractiveSessionWakeupPhaseImpl impl =
			new CliInteractiveSessionWakeupPhaseImpl(callback);

		impl.startLoop();
	}
	
	/**
	 * Internal class which implements wakeup phase by looping on requests.
	 */
	private class CliInteractiveSessionWakeupPhaseImpl extends AsyncWhileLoop<CliException>
		implements CliTransportCommunicatorExpectEngineCallback,
		CliTransportCommunicatorSendEngineCallback
	{
		private int tries = 0;
		/**
		 * Defaults of 500 ms per try and 10 tries apply when the parameters are absent or not
		 * integers.
		 */
		private int waitTime = 500; // milliseconds
		private int maxTries = 10;
		
		private CliInteractiveSessionPhaseCallback callback;
		
		private CliInteractiveSessionWakeupPhaseImpl(CliInteractiveSessionPhaseCallback callback)
		{
			super(CliException.class);
			this.callback = callback;
		}
		
		public void startLoop()
		{
			try
			{
				// get CLI_WAKEUP_* parameter values
				String CLI_SEND_WAKEUP = valueFor("sendWakeup");
				String CLI_SEND_WAKEUP_TRIES = valueFor(PARAM_SEND_WAKEUP_TRIES);
				String CLI_SEND_WAKEUP_WAIT_TIME = valueFor(PARAM_SEND_WAKEUP_WAIT_TIME);

				// The comparison ignores case, so "TRUE" also enables wakeup; any other value or
				// null skips the phase with success.
				if (CLI_SEND_WAKEUP != null && CLI_SEND_WAKEUP.toLowerCase().equals("true"))
				{
					// parse tries
					if (CLI_SEND_WAKEUP_TRIES != null)
					{
						try
						{
							// No range check: zero or a negative value means tries never equals
							// maxTries, so the loop never ends by failure.
							maxTries = Integer.parseInt(CLI_SEND_WAKEUP_TRIES);
						}
						catch (NumberFormatException nfe) /* use default */ {}
					}
					
					// parse wait time
					if (CLI_SEND_WAKEUP_WAIT_TIME != null)
					{
						try
						{
							waitTime = Integer.parseInt(CLI_SEND_WAKEUP_WAIT_TIME);
						}
						catch (NumberFormatException nfe) /* use default */ {}
					}
					
					// run the loop
					super.startLoop();
				}
				else
				{
					// do nothing, we're done
					this.haltLoopWithSuccess();
				}
			}
			catch (Throwable th)
			{
				// Any throwable during setup is reported through the loop's failure path so the
				// callback always fires.
				this.haltLoopWithException(th);
			}
		}
		
		/**
		 * Called by superclass to determine whether to continue loop.
		 * The loop always continues; it is ended by the send and
		 * expect callbacks.
		 */
		protected boolean getContinueLoop() throws Throwable
		{
			// Termination depends entirely on expectResult, sendFailure and expectFailure; each
			// try must reach one of them.
			return true;
		}
		
		/** internal call **/
		protected void processLoop() throws Throwable
		{
			// Incremented before sending so the first try is 1 and tries equals maxTries on the
			// last try.
			tries++;
			
			// send an empty wakeup string
			// (failure conditions handled in the callback methods)

			getSessionContext().getCommunicator().sendStringAsync(this, "", -1L, CliTransportCommunicator.SendOptionsWithNewLine);
		}

		public void sendSuccess()
		{
			List<Expect> expects = null;
			try
			{
				expects = getLoginExpects();
			}
			catch (CliException e)
			{
				haltLoopWithException(e);
				return;
			}

			// For wakeups, we don't want to add a carriage return to what was sent.
			// We only want to set errorOnTimeout to true if we have reached the max wakeup
			// tries and this particular try has not produced an expect match.
			//
			getSessionContext().getCommunicator().expectAsync(this, expects, waitTime, tries == maxTries, false);
		}
		
		public void expectResult(ExpectResult expectResult)
		{
			// Any match against the login expects counts as awake; the matched text is not
			// examined.
			haltLoopWithSuccess();
		}
		
		public void sendFailure(CliException e)
		{
			haltLoopWithException(e);
		}
		
		public void expectFailure(CliException e)
		{
			// Retries until the last try; an expect failure on earlier tries is swallowed.
			if (tries == maxTries)
			{
				haltLoopWithException(e);
			}
			else
			{
				// let next iteration occur
				continueLoop();
			}
		}

		protected CliException processLoopException(Throwable th)
		{
			return getCliCredentials().buildException(
				CliException.CliErrorCode.UNSPECIFIED_ERROR,
				"Exception while waking console, " + th.getClass().getName() + ":" +
					th.getMessage(), th);
		}

		protected void finishedLoopWithException(CliException ex)
		{
			// Exactly one of the two finish methods runs, giving the phase callback a single
			// outcome.
			callback.phaseFinishedFailure(ex);
		}
		
		protected void finishedLoopWithSuccess() throws Throwable
		{
			callback.phaseFinishedSuccess();
		}
	}
}
