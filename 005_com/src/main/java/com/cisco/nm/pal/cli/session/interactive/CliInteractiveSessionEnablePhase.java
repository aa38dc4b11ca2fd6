package com.cisco.nm.pal.cli.session.interactive;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.CliException.CliErrorCode;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.runner.command.CliRunnerExpectType;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicator;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorExpectEngineCallback;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorSendEngineCallback;
import com.cisco.nm.pal.cli.transport.expect.Expect;
import com.cisco.nm.pal.cli.transport.expect.ExpectResult;
import com.cisco.nm.pal.cli.transport.expect.SimpleRegexExpect;
import com.cisco.nm.pal.cli.transport.expect.StringExpectResult;
import com.cisco.nm.util.async.AsyncWhileLoop;

import java.util.ArrayList;
import java.util.List;

/**
 * Enters the privileged mode of the device: sends the enable command and the enable password as
 * often as it is asked for, until a new command prompt is seen. The enable condition decides when
 * this is done: NEVER skips the phase, ALWAYS always sends the command, and PASSWORD (the default)
 * sends it only when an enable password is set. A prompt that already ends with '#' is taken as
 * privileged, and the phase then sends nothing.
 */
public class CliInteractiveSessionEnablePhase extends CliInteractiveSessionPhase {
	public static final String PHASE_NAME = "enable";

	protected static final String PARAM_ENABLE_CONDITION = "enableCondition";
	protected static final String PARAM_ENABLE_PASSWORD = "enablePassword";
	protected static final String PARAM_ENABLE_FAILURE_EXPECT = "enableFailureExpect";
	protected static final String PARAM_MAX_ENABLE_PASSWORD_PROMPTS = "maxEnablePasswordPrompts";

	public CliInteractiveSessionEnablePhase() {
		super();

		addParam(new Param(PARAM_ENABLE_CONDITION, new InventoryParamSource("CLI_ENABLE_CONDITION", "PASSWORD")));
		addParam(new Param(PARAM_ENABLE_PASSWORD, new InventoryParamSource("CLI_ENABLE_PASSWORD")));
		addParam(new Param(PARAM_ENABLE_FAILURE_EXPECT, new InventoryParamSource("CLI_ENABLE_FAILURE_EXPECT")));
		addParam(new Param(PARAM_MAX_ENABLE_PASSWORD_PROMPTS, new InventoryParamSource("CLI_MAX_ENABLE_PASSWORD_PROMPTS", "3")));
	}

	@Override
	public void executeAsync(CliInteractiveSessionPhaseCallback callback) {
		new CliInteractiveSessionEnablePhaseImpl(callback).startLoop();
	}

	private class CliInteractiveSessionEnablePhaseImpl extends AsyncWhileLoop<CliException> implements
			CliTransportCommunicatorExpectEngineCallback, CliTransportCommunicatorSendEngineCallback {

		private CliInteractiveSessionPhaseCallback callback;
		private String enablePassword;
		private int remainingPasswordPrompts;
		private List<Expect> expects;
		/** Set once a command prompt is seen after the enable command */
		private boolean done = false;

		private CliInteractiveSessionEnablePhaseImpl(CliInteractiveSessionPhaseCallback callback) {
			super(CliException.class);
			this.callback = callback;
		}

		@Override
		public void startLoop() {
			try {
				String condition = valueFor(PARAM_ENABLE_CONDITION, "PASSWORD").trim().toUpperCase();
				enablePassword = valueFor(PARAM_ENABLE_PASSWORD);
				boolean alreadyEnabled = getSessionContext().getMainCommandPrompt().trim().endsWith("#");
				if (condition.equals("NEVER") || alreadyEnabled
						|| (!condition.equals("ALWAYS") && (enablePassword == null || enablePassword.length() == 0))) {
					callback.phaseFinishedSuccess();
					return;
				}
				try {
					remainingPasswordPrompts = Integer.parseInt(valueFor(PARAM_MAX_ENABLE_PASSWORD_PROMPTS, "3").trim());
				} catch (NumberFormatException nfe) {
					remainingPasswordPrompts = 3;
				}
				// Tags: 2 = enable failure, 3 = password prompt, -1 = command prompt
				expects = new ArrayList<Expect>();
				SimpleRegexExpect.addExpects(expects, valueFor(PARAM_ENABLE_FAILURE_EXPECT, ""), CliRunnerExpectType.AUTH_FAILURE);
				SimpleRegexExpect.addExpects(expects, valueFor(PARAM_PASSWORD_EXPECT, ""), CliRunnerExpectType.PASSWORD);
				expects.addAll(getDefaultPromptExpects());
			} catch (CliException ex) {
				callback.phaseFinishedFailure(ex);
				return;
			}
			try {
				getSessionContext().getCommunicator().sendStringAsync(this, "enable", -1L, CliTransportCommunicator.SendOptionsWithNewLine);
			} catch (Throwable th) {
				callback.phaseFinishedFailure(processLoopException(th));
			}
		}

		@Override
		protected boolean getContinueLoop() throws Throwable {
			return !done;
		}

		@Override
		protected void processLoop() throws Throwable {
			getSessionContext().getCommunicator().expectAsync(this, expects, getCliCredentials().getDeviceConnectionTimeout());
		}

		/**
		 * The enable command has gone: the loop of expects begins.
		 */
		private boolean started = false;

		@Override
		public void sendSuccess() {
			if (!started) {
				started = true;
				super.startLoop();
			} else {
				continueLoop();
			}
		}

		@Override
		public void expectResult(ExpectResult result) {
			switch (result.getInputMatcher().getValue()) {
				case CliRunnerExpectType.PASSWORD: {
					if (enablePassword == null || remainingPasswordPrompts <= 0) {
						haltLoopWithException(getCliCredentials().buildException(CliErrorCode.ERROR_ENABLE_PASSWORD,
								"Authentication failure: enable password prompt appeared too many times", null, false,
								null, null, "palEnablePhaseError", CliCredentials.CLI_LOG_CREDENTIALS, getSessionContext().getSession()));
						return;
					}
					remainingPasswordPrompts--;
					getSessionContext().getCommunicator().sendStringAsync(this, enablePassword, -1L, CliTransportCommunicator.SendOptionsWithNewLine);
					return;
				}
				case CliRunnerExpectType.AUTH_FAILURE: {
					haltLoopWithException(getCliCredentials().buildException(CliErrorCode.ERROR_ENABLE_PASSWORD,
							"Authentication failure during enable", null, false, null, null, "palEnablePhaseError",
							CliCredentials.CLI_LOG_CREDENTIALS, getSessionContext().getSession()));
					return;
				}
				default: {
					String prompt = CliInteractiveSessionPromptChanger.processPrompt(((StringExpectResult) result).getMatched());
					getSessionContext().pushMainCommandPrompt(prompt, false);
					done = true;
				}
			}
			continueLoop();
		}

		@Override
		public void sendFailure(CliException exception) {
			haltLoopWithException(exception);
		}

		@Override
		public void expectFailure(CliException exception) {
			haltLoopWithException(exception);
		}

		@Override
		protected CliException processLoopException(Throwable th) {
			return getCliCredentials().buildException(CliErrorCode.UNSPECIFIED_ERROR,
					"Exception while entering enable mode, " + th.getMessage(), th, false, null, null, null,
					CliCredentials.CLI_LOG_CREDENTIALS_WITH_EXPECT, getSessionContext().getSession());
		}

		@Override
		protected void finishedLoopWithException(CliException ex) {
			callback.phaseFinishedFailure(ex);
		}

		@Override
		protected void finishedLoopWithSuccess() throws Throwable {
			callback.phaseFinishedSuccess();
		}
	}
}
