package com.cisco.nm.pal.cli.session.interactive;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.runner.command.CliRunnerExpectType;
import com.cisco.nm.pal.cli.session.AbstractSessionPhase;
import com.cisco.nm.pal.cli.transport.expect.Expect;
import com.cisco.nm.pal.cli.transport.expect.ExpectResult;
import com.cisco.nm.pal.cli.transport.expect.SimpleRegexExpect;
import com.cisco.nm.pal.cli.transport.expect.StringExpectResult;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Abstract base class for interactive CLI session phases.  Provides some
 * functionality common to these phases.
 * 
 */
public abstract class CliInteractiveSessionPhase extends AbstractSessionPhase {
	
	protected static final String PARAM_SOFTWARE = "software";
	protected static final String PARAM_PROMPT_EXPECT = "promptExpect";
	protected static final String PARAM_AUTH_FAILURE_EXPECT = "authFailureExpect";
	protected static final String PARAM_USERNAME_EXPECT = "usernameExpect";
	protected static final String PARAM_PASSWORD_EXPECT = "passwordExpect";
	protected static final String PARAM_SEND_WAKEUP = "sendWakeup";

	/** Context in which we operate */
	private CliInteractiveSessionContext sessionContext;
	
	public CliInteractiveSessionPhase() {
		super();

		addParam(new Param(PARAM_SOFTWARE, new InventoryParamSource("software")));
		addParam(new Param(PARAM_PROMPT_EXPECT, new InventoryParamSource("CLI_PROMPT_EXPECT")));
		addParam(new Param(PARAM_USERNAME_EXPECT, new InventoryParamSource("CLI_USERNAME_EXPECT")));
		addParam(new Param(PARAM_PASSWORD_EXPECT, new InventoryParamSource("CLI_PASSWORD_EXPECT")));
		addParam(new Param(PARAM_AUTH_FAILURE_EXPECT, new InventoryParamSource("CLI_AUTH_FAILURE_EXPECT")));
	}
	
	public abstract void executeAsync(CliInteractiveSessionPhaseCallback callback);
	
	/**
	 * Get a list of <code>Expect</code> objects for a set of default prompt expects for the device type
	 * of this session, built from the <code>promptExpect</code> parameter.
	 * 
	 * @return Default set of prompt <code>Expect</code> objects
	 */
	protected List<Expect> getDefaultPromptExpects() throws CliException {
		// An unset promptExpect becomes an empty string, so computePromptExpects receives no null.
		String CLI_PROMPT_EXPECT = valueFor(PARAM_PROMPT_EXPECT, "");
		ArrayList<Expect> defaultPromptExpects  = CliInteractiveSessionContextImpl.computePromptExpects(CLI_PROMPT_EXPECT); 
		return defaultPromptExpects;
	}

	/**
	 * Get a list of <code>Expect</code> objects for a set of login loop expects
	 * for the device type of this session, built from the <code>authFailureExpect</code>,
	 * <code>usernameExpect</code>, <code>passwordExpect</code> and <code>promptExpect</code>
	 * parameters.
	 * 
	 * @return Default set of login loop <code>Expect</code> objects
	 */
	protected List<Expect> getLoginExpects() throws CliException {
		// Unset prompt parameters become empty strings rather than null.
		String CLI_USERNAME_EXPECT = valueFor(PARAM_USERNAME_EXPECT, "");
		String CLI_PASSWORD_EXPECT = valueFor(PARAM_PASSWORD_EXPECT, "");
		String CLI_AUTH_FAILURE_EXPECT = valueFor(PARAM_AUTH_FAILURE_EXPECT, "");
	    ArrayList<Expect> loginExpects = new ArrayList<Expect>();

		// Tags: 2 = auth failure, 4 = username prompt, 3 = password prompt
	    SimpleRegexExpect.addExpects(loginExpects, CLI_AUTH_FAILURE_EXPECT, CliRunnerExpectType.AUTH_FAILURE);
	    SimpleRegexExpect.addExpects(loginExpects, CLI_USERNAME_EXPECT, CliRunnerExpectType.USERNAME);
	    SimpleRegexExpect.addExpects(loginExpects, CLI_PASSWORD_EXPECT, CliRunnerExpectType.PASSWORD);
		loginExpects.addAll(getDefaultPromptExpects());
		
		return loginExpects;
	}
	
	/**
	 * Default does nothing; phases that need the prompt changer override this.
	 */
	public void updatePrompt(CliInteractiveSessionPromptChanger.PromptChanger changer) {
		// Do nothing - subclasses can override this to expose the prompt changer here if part of their function
	}

	/**
	 * Pairs a regex with an optional name that is reported in the exception when the regex
	 * matches.
	 */
	protected class ErrorCondition {
		private String regex;
		private String errorName;
		
		public ErrorCondition(String regex, String errorName) {
			this.regex = regex;
			this.errorName = errorName;

		}
		public String getRegex() {
			return regex;
		}
		public String getErrorName() {
			return errorName;
		}
	}

	public void setSessionContext(CliInteractiveSessionContext sessionContext) {
		this.sessionContext = sessionContext;
	}

	public CliInteractiveSessionContext getSessionContext() {
		return sessionContext;
	}	

	/**
	 * Helper method to check the output for any of the error conditions and to throw an exception
	 * if one matches.  The output included in the exception is truncated up to the first prompt,
	 * making it more useful in error messages and trimming long outputs.
	 */
	protected void expectWithErrorConditionsResult(CliInteractiveSessionContext context, ExpectResult expectResult, List<Expect> promptExpects, List<ErrorCondition> errorConditions, String lastCommandSent) throws CliException {
		String output = ((StringExpectResult)expectResult).getMatched();			
		
		for(int i = 0; i < errorConditions.size(); ++i) {
			ErrorCondition errorCondition = errorConditions.get(i);
			// MULTILINE lets ^ and $ match at each line of the device output, not only at its
			// ends.
			Pattern pattern = Pattern.compile(errorCondition.getRegex(), Pattern.MULTILINE);
			Matcher matcher = pattern.matcher(output);
			// The first matching condition in list order wins; later conditions are not checked.
			if (matcher.find()) {
				// Found a match //
				String errorName = errorCondition.getErrorName();
				// The output is cut at the first prompt so the message holds only the part that
				// matched the error.
				String errorMatchingOutput = context.truncateUpToPrompt(output, promptExpects);
				CliException cliException = 
						getCliCredentials().buildException(CliException.CliErrorCode.ERROR_SESSION_SCRIPT_ERROR_CONDITION,
							"Session script error condition" + (errorName == null ? "" : (": " + errorName)),
							null, true, lastCommandSent, errorMatchingOutput, errorName,
							CliCredentials.CLI_LOG_CREDENTIALS, context.getSession());
				throw cliException;
			}
		}
	}
}
