/*
 * Logs into a device as an asynchronous loop. Each pass waits for any of the login patterns (auth
 * failure, username, password or command prompt), and the matched tag decides what happens next:
 * send a stored credential, count a tolerated failure, or record the main prompt and stop.
 * Settings are read from inventory once, when the loop starts, into fields of the inner loop
 * object that all of its callbacks share. Send and expect replies come back through those
 * callbacks, which either continue the loop or halt it; the outcome is then passed to the phase
 * callback. When a logout is needed, a logout phase that reuses this phase's parameters is pushed
 * as an undo step.
 */
package com.cisco.nm.pal.cli.session.interactive;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.CliException.CliErrorCode;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.runner.command.CliRunnerExpectType;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicator;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorExpectEngineCallback;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorSendEngineCallback;
import com.cisco.nm.pal.cli.transport.expect.ExpectResult;
import com.cisco.nm.pal.cli.transport.expect.StringExpectResult;
import com.cisco.nm.util.async.AsyncWhileLoop;

import java.util.Map;

/**
 * Logs into the device. This involves sending the user name and password as
 * needed until the main command prompt of the device is seen.
 * 
 */
public class CliInteractiveSessionLoginPhase extends
		CliInteractiveSessionPhase {
	/**
	 * Key under which the phase factory registers this class and under which the default phase
	 * list requests it.
	 */
	public static final String PHASE_NAME = "login";
	
	protected static final String PARAM_SEND_WAKEUP_AUTH_RETRIES = "sendWakeupAuthRetries";
	protected static final String PARAM_LOGIN_USERNAME = "loginUsername";
	protected static final String PARAM_LOGIN_PASSWORD = "loginPassword";
	protected static final String PARAM_LOGOUT_COMMAND = "logoutCommand";
	protected static final String PARAM_MAX_USERNAME_PROMPTS = "maxUsernamePrompts";
	protected static final String PARAM_TRANSPORT = "transport";

	public CliInteractiveSessionLoginPhase() {
		super();

		// Each parameter ties a name used with valueFor to an inventory key; the wakeup name is
		// declared in the base class but registered here.
		addParam(new Param(PARAM_SEND_WAKEUP, new InventoryParamSource("CLI_SEND_WAKEUP")));
		addParam(new Param(PARAM_SEND_WAKEUP_AUTH_RETRIES, new InventoryParamSource("CLI_SEND_WAKEUP_AUTH_RETRIES")));
		addParam(new Param(PARAM_LOGIN_USERNAME, new InventoryParamSource("CLI_LOGIN_USERNAME")));
		addParam(new Param(PARAM_LOGIN_PASSWORD, new InventoryParamSource("CLI_LOGIN_PASSWORD")));
		addParam(new Param(PARAM_MAX_USERNAME_PROMPTS, new InventoryParamSource("CLI_MAX_USERNAME_PROMPTS")));
		addParam(new Param(PARAM_TRANSPORT, new InventoryParamSource("CLI_TRANSPORT")));
		addParam(new Param(PARAM_LOGOUT_COMMAND, new InventoryParamSource("CLI_LOGOUT_COMMAND", "logout")));
	}

	@Override
	public void executeAsync(CliInteractiveSessionPhaseCallback callback) {
		// A fresh loop object per execution, so the counters and the recorded prompt start from
		// their defaults on every run.
		CliInteractiveSessionLoginPhaseImpl impl = new CliInteractiveSessionLoginPhaseImpl(callback);
		impl.startLoop();
	}
	
	/**
	 * Serves as both the expect callback and the send callback, so every asynchronous reply
	 * re-enters this loop.
	 */
	private class CliInteractiveSessionLoginPhaseImpl extends AsyncWhileLoop<CliException> implements
    	CliTransportCommunicatorExpectEngineCallback, CliTransportCommunicatorSendEngineCallback {
		
		/**
		 * Stays null until a prompt is matched; the loop condition checks only this field.
		 */
		private String mainCommandPrompt = null;
		private CliInteractiveSessionPhaseCallback callback;
		/**
		 * Number of auth-failure matches tolerated before login fails; it stays 0 unless wakeup is
		 * "true" and the retry value parses.
		 */
		private int allowedAuthFailures = 0;
		/**
		 * Default of 3, used when the inventory value is missing or not numeric.
		 */
		private int maxUsernamePrompts = 3;
		/**
		 * Counts down on each username prompt and is reset whenever a password is sent. With a
		 * maximum of 3, the first two prompts send the username (3→2, 2→1), and the third drops it
		 * to 0 and fails.
		 */
		private int remainingUsernamePrompts;
		/**
		 * When true, reaching the prompt pushes a logout undo phase; set for ssh transports or
		 * once any credential is sent.
		 */
		private boolean logoutIsRequired = false;
		private String CLI_LOGIN_USERNAME;
		private String CLI_LOGIN_PASSWORD;
		
		private CliInteractiveSessionLoginPhaseImpl(CliInteractiveSessionPhaseCallback callback) {
			super(CliException.class);
			this.callback = callback;
		}
			
		@Override
		public void startLoop() {
				// Parameters are read before the loop begins. A lookup failure halts the loop, and
				// the return keeps super.startLoop from issuing any expect.
				try {
					String CLI_SEND_WAKEUP = valueFor(PARAM_SEND_WAKEUP);
					String CLI_SEND_WAKEUP_AUTH_RETRIES = valueFor(PARAM_SEND_WAKEUP_AUTH_RETRIES);
					CLI_LOGIN_USERNAME = valueFor(PARAM_LOGIN_USERNAME);
					CLI_LOGIN_PASSWORD = valueFor(PARAM_LOGIN_PASSWORD);
					String CLI_TRANSPORT = valueFor(PARAM_TRANSPORT);
					String CLI_MAX_USERNAME_PROMPTS = valueFor(PARAM_MAX_USERNAME_PROMPTS);
					
					// ssh1 and ssh2 sessions always get a logout undo step at the prompt, even
					// when no credentials were sent.
					if(CLI_TRANSPORT != null &&
					   (CLI_TRANSPORT.equals("ssh2") || CLI_TRANSPORT.equals("ssh1"))) {
						logoutIsRequired = true;
					}
					
					// The case-insensitive "true" check gates the retry count; a non-numeric retry
					// value is ignored, leaving zero tolerated failures.
					if(CLI_SEND_WAKEUP != null && CLI_SEND_WAKEUP.toLowerCase().equals("true") &&
						CLI_SEND_WAKEUP_AUTH_RETRIES != null)
					{
						try {
							allowedAuthFailures = Integer.parseInt(CLI_SEND_WAKEUP_AUTH_RETRIES);
						} catch(NumberFormatException nfe) {
						}
					}
					
					if(CLI_MAX_USERNAME_PROMPTS != null) {
						try {
							maxUsernamePrompts = Integer.parseInt(CLI_MAX_USERNAME_PROMPTS);
						}
						catch(NumberFormatException nfe) {
						}
					}
					// Set after parsing, so the countdown starts from the configured maximum.
					remainingUsernamePrompts = maxUsernamePrompts;
				} catch(CliException ex) {
					haltLoopWithException(ex);
					return;
				}			

			super.startLoop();
		}
		
		@Override
		protected boolean getContinueLoop() throws Throwable {
			// Once the prompt case stores a prompt, this returns false and the loop finishes with
			// success.
			return mainCommandPrompt == null;
		}
			
		@Override
    	protected void processLoop() throws Throwable {
			// Issues one asynchronous expect over all login patterns, bounded by the device
			// connection timeout; the reply arrives in expectResult or expectFailure.
			getSessionContext().getCommunicator().expectAsync(this, getLoginExpects(), getCliCredentials().getDeviceConnectionTimeout());
    	}
		
		@Override
		public void expectResult(ExpectResult loginResult) {
			// -1 is a command prompt; 2, 3 and 4 are the tags assigned in getLoginExpects()
			switch(loginResult.getInputMatcher().getValue()) {
				// The logout undo is pushed before the prompt is stored; the break then reaches
				// continueLoop, which sees a non-null prompt and ends.
				case CliRunnerExpectType.PROMPT: {
					if(logoutIsRequired) {
						getSessionContext().pushUndoPhase(new CliSessionLogoutPhase());
					}
					// The stored prompt is the matched text after the prompt changer has processed
					// it, not the raw match.
					mainCommandPrompt = CliInteractiveSessionPromptChanger.processPrompt(((StringExpectResult)loginResult).getMatched());
					getSessionContext().pushMainCommandPrompt(mainCommandPrompt, true);
					break;
				}
				case CliRunnerExpectType.USERNAME: {
					// A username prompt with no configured username fails with an inventory lookup
					// error rather than looping.
					if(CLI_LOGIN_USERNAME == null) {
						haltLoopWithException(getCliCredentials().buildException(
								CliErrorCode.ERROR_INVENTORY_LOOKUP, "Failed to find the login username parameter from the inventory during device acccess",
								null, false, null, null, null, CliCredentials.CLI_LOG_CREDENTIALS, getSessionContext().getSession()));
						return;
					} else {
						logoutIsRequired = true;
						// The guard keeps the counter from going below zero.
						if(remainingUsernamePrompts > 0){
							remainingUsernamePrompts--;
						}
						if(remainingUsernamePrompts == 0){
							haltLoopWithException(getCliCredentials().buildException(
									CliErrorCode.ERROR_LOGIN_PASSWORD,
									"Authentication failure: login prompt appeared too many times", null, false, 
									null, null, "palLoginPhaseError", CliCredentials.CLI_LOG_CREDENTIALS, getSessionContext().getSession()));
							return;
						}
						// Returns instead of breaking because the loop resumes in sendSuccess once
						// the username has gone out.
						getSessionContext().getCommunicator().sendStringAsync(this, CLI_LOGIN_USERNAME, -1L, CliTransportCommunicator.SendOptionsWithNewLine);
						return;
					}
				}
				case CliRunnerExpectType.PASSWORD: {
					if(CLI_LOGIN_PASSWORD == null) {
						haltLoopWithException(getCliCredentials().buildException(
								CliErrorCode.ERROR_INVENTORY_LOOKUP, "Failed to find the login password parameter from the inventory during device acccess",
								null, false, null, null, null, CliCredentials.CLI_LOG_CREDENTIALS, getSessionContext().getSession()));
						return;
					} else {
						logoutIsRequired = true;
						// A password prompt restarts the username countdown, so only username
						// prompts in a row, with no password between them, add up to the limit.
						remainingUsernamePrompts = maxUsernamePrompts;
						getSessionContext().getCommunicator().sendStringAsync(this, CLI_LOGIN_PASSWORD, -1L, CliTransportCommunicator.SendOptionsWithNewLine);
						return;
					}
				}
				case CliRunnerExpectType.AUTH_FAILURE: {
					// A tolerated failure spends one retry and breaks to continueLoop, which waits
					// for the next login pattern.
					if (allowedAuthFailures > 0) {
						--allowedAuthFailures;
						break;
					}
					
					haltLoopWithException(getCliCredentials().buildException(
						CliErrorCode.ERROR_LOGIN_PASSWORD,
						"Authentication failure during log in attempt", null, false, 
						null, null, "palLoginPhaseError", CliCredentials.CLI_LOG_CREDENTIALS, getSessionContext().getSession()));
					return;
				}
			}
			
			// Reached after a prompt match, a tolerated auth failure, or a tag that matches no
			// case, since the switch has no default; in the last case the loop simply expects
			// again.
			continueLoop();
		}
		
		@Override
		public void sendSuccess() {
			// After a credential is sent, the loop waits for the device's next login pattern.
			continueLoop();			
		}

		@Override
		public void sendFailure(CliException exception) {
			// A send failure ends the login with that exception as given.
			haltLoopWithException(exception);						
		}
		
		@Override
		public void expectFailure(CliException exception) {
			// An expect failure, such as a timeout from the transport, ends the login with that
			// exception as given.
			haltLoopWithException(exception);						
		}
	
	    @Override
	    protected CliException processLoopException(Throwable th) {
	        return getCliCredentials().buildException(CliErrorCode.UNSPECIFIED_ERROR,
	            "Exception while logging into device, " + th.getMessage(), th, 
	            false, null, null, null, CliCredentials.CLI_LOG_CREDENTIALS_WITH_EXPECT,
	            getSessionContext().getSession());
	    }

	    @Override
	    protected void finishedLoopWithException(CliException ex) {		    
	        // Hands the failure to the phase callback that started this execution.
	        callback.phaseFinishedFailure(ex);
	    }

	    @Override
	    protected void finishedLoopWithSuccess() throws Throwable {		    	
	        // Reached once a prompt has been recorded.
	        callback.phaseFinishedSuccess();
	    }
	}
	
	/*
	 * Class that implements this phase to handle any necessary logout
	 * of the device. This simply sends the logout (or exit, etc) command
	 * and succeeds if the send was successful, and fails with appropriate
	 * exception if it failed.  There is no special handling for any return
	 * values.
	 */
	private class CliSessionLogoutPhase extends CliInteractiveSessionPhase {
		/**
		 * The phase name is set here because this phase is built directly, not through the
		 * factory.
		 */
		public CliSessionLogoutPhase() {
			setPhaseName("logout");
		}

		/**
		 * The logout command parameter is registered only by the enclosing login phase's
		 * constructor, so lookups are pointed at that phase's map.
		 */
		@Override
		protected Map<String, Param> getPhaseParams() {
			// Use the same params as the parent class
			return CliInteractiveSessionLoginPhase.this.getPhaseParams();
		}

		@Override
		public void executeAsync(final CliInteractiveSessionPhaseCallback callback) {
			
			// The catch covers the logout command lookup as well as the send call, and reports
			// either one as a phase failure.
			try {
				getSessionContext().getCommunicator().sendStringAsync(new CliTransportCommunicatorSendEngineCallback() {
			
					@Override
					public void sendSuccess() {
						callback.phaseFinishedSuccess();
					}
			
					@Override
					public void sendFailure(CliException ex) {
						callback.phaseFinishedFailure(ex);
					}
				}, valueFor(PARAM_LOGOUT_COMMAND), -1L, CliTransportCommunicator.SendOptionsWithNewLine);

			} catch (Throwable e) {
				callback.phaseFinishedFailure(getCliCredentials().buildException(CliErrorCode.UNSPECIFIED_ERROR,
					"Exception while logging out of device, ", e, false, null, null, null,
					CliCredentials.CLI_LOG_CREDENTIALS, getSessionContext().getSession()));
			}
		}
	}

}
