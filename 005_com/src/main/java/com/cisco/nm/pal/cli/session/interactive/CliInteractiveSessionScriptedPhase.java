/*
 * Runs a scripted phase of an interactive CLI session. The phase's XML children are parsed into an
 * ordered list of actions (send, sendAscii, expect, expectPrompt, error, promptChange), and
 * executeAsync walks them one at a time through an asynchronous iterator; each action reports back
 * to advance or halt the walk. Every expect-style action checks its result against state shared
 * across the phase: the last command sent and the error conditions gathered so far. Before the
 * first action runs, the main command prompt is tested against the ifPromptMatches regex, and the
 * phase counts as a success without running anything if it does not match. After all actions
 * succeed, any undo phase parsed from an "undo" child is pushed onto the session context, and each
 * prompt change pushes its own undo as well.
 */
package com.cisco.nm.pal.cli.session.interactive;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.session.AbstractSessionPhase;
import com.cisco.nm.pal.cli.session.interactive.CliInteractiveSessionPromptChanger.PromptChanger;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicator;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorExpectEngineCallback;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorSendEngineCallback;
import com.cisco.nm.pal.cli.transport.expect.Expect;
import com.cisco.nm.pal.cli.transport.expect.ExpectResult;
import com.cisco.nm.pal.cli.transport.expect.SimpleRegexExpect;
import com.cisco.nm.pal.cli.transport.expect.StringExpectResult;
import com.cisco.nm.util.RegexUtil;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.async.AsyncIterator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.w3c.dom.Element;

public class CliInteractiveSessionScriptedPhase extends CliInteractiveSessionPhase 
{
	public static final String PHASE_NAME="scripted";
	
	/**
	 * Parameter holding a regex that is tested against the main command prompt; the constructor
	 * gives it a default of ".*", which matches any prompt.
	 */
	public static final String PARAM_IF_PROMPT_MATCHES = "ifPromptMatches";
	
	/**
	 * Runs the main actions, with a prompt-match check before the first action and undo
	 * registration after the last one.
	 */
	private class InitialActionExector extends ActionExector
	{
		private InitialActionExector(CliInteractiveSessionPhaseCallback callback, List<Action> actionSequence)
		{
			super(callback, actionSequence);
		}
		
		/**
		 * Uses find rather than matches, so the regex may hit anywhere in the prompt; for example
		 * "#" matches "router#" without anchors.
		 */
		private boolean matchPrompt(String mainCommandPrompt, String ifPromptMatchesRegex)
		{				
			Pattern pattern = Pattern.compile(ifPromptMatchesRegex);
			return pattern.matcher(mainCommandPrompt).find();
		}
		
		@Override
		public void startIteration() 
		{
			String ifPromptMatchesRegex;
			try
			{
				// A failure to resolve the parameter halts the iterator with that exception before
				// any action runs.
				ifPromptMatchesRegex = valueFor(PARAM_IF_PROMPT_MATCHES, ".*");
			}
			catch (CliException e)
			{
				haltIterationWithException(e);
				return;
			}
			
			// If either value is null the check is skipped and the actions run.
			String mainCommandPrompt = getSessionContext().getMainCommandPrompt();
			// if there is a prompt property, and it doesn't match our regex, skip this phase
			// but don't fail it--that is, call the phaseFinishedSuccess callback
			if(ifPromptMatchesRegex != null && mainCommandPrompt != null && 
					!matchPrompt(mainCommandPrompt, ifPromptMatchesRegex))
			{
				if(CliInteractiveSession.logger.isDebugEnabled())
					CliInteractiveSession.logger.debug(getSessionContext().getSession().getSessionDescription() + " " +
							"Skipping scripted phase, main command prompt \"" + mainCommandPrompt + "\" does not" +
							" match regex " + ifPromptMatchesRegex);
				// Clears the command here because skipping bypasses finishedIterationWithSuccess,
				// which would otherwise reset it.
				lastCommandSent = null;
				callback.phaseFinishedSuccess();
			}
			else
				super.startIteration();
		}
		
		@Override
		protected void finishedIterationWithSuccess() 
		throws Throwable
		{
			// Runs only after every main action has succeeded, so a script that fails registers no
			// scripted undo. Undo phases that promptChange actions pushed earlier remain in place.
			if(scriptedUndoPhase != null)
				getSessionContext().pushUndoPhase(scriptedUndoPhase);
			lastCommandSent = null;
			super.finishedIterationWithSuccess();
		}

	}
	
	/**
	 * Runs a list of actions in order. Each action's executeAsync must end in exactly one call to
	 * actionFinishedSuccess or actionFinishedException, which continues or halts the iteration.
	 * Both the main actions and undo phases use it.
	 */
	private class ActionExector extends AsyncIterator<Action, CliException> implements ActionCallback
	{
		protected CliInteractiveSessionPhaseCallback callback;
		
		private ActionExector(CliInteractiveSessionPhaseCallback callback, List<Action> actionSequence)
		{
			super(CliException.class);
			this.callback = callback;
			initializeIterator(actionSequence.iterator());
		}
		
		@Override
		protected void processIterationItem(Action action) throws Throwable 
		{
			if(CliInteractiveSession.logger.isDebugEnabled())
				CliInteractiveSession.logger.debug(getSessionContext().getSession().getSessionDescription() +
						"Executing CLI session scripted action " + action.toString());
			// Throwables raised synchronously here leave processIterationItem and are wrapped by
			// processIterationException.
			action.executeAsync(this);
		}

		@Override
		public void actionFinishedSuccess() 
		{
			continueIteration();
		}
		
		@Override
		public void actionFinishedException(Throwable th) 
		{
			haltIterationWithException(th);
		}
		
		protected CliException processIterationException(Throwable th)
		{
			// Wraps any failure as an UNSPECIFIED_ERROR CliException built from the session
			// credentials, prefixing the original message with "Action failed ".
			return getSessionContext().getCredentials().buildException(CliException.CliErrorCode.UNSPECIFIED_ERROR, "Action failed " + th.getMessage(), th);
		}
		
		@Override
		protected void finishedIterationWithException(CliException ex) 
		{
			callback.phaseFinishedFailure(ex);
		}
		
		@Override
		protected void finishedIterationWithSuccess() 
		throws Throwable
		{
			callback.phaseFinishedSuccess();
		}
	}
				
	/**
	 * A phase that replays a fixed action list with the plain executor, so it has no prompt check
	 * and pushes no further undo. It is named after the enclosing phase with an "-undo" suffix.
	 */
	public class ScriptedUndoPhase extends CliInteractiveSessionPhase
	{
		private List<Action> undoActions;
		
		public ScriptedUndoPhase()
		{
			setPhaseName(CliInteractiveSessionScriptedPhase.this.getPhaseName()+"-undo");
		}
		
		public ScriptedUndoPhase(Action ... undoActions)
		{
			this();
			// Arrays.asList gives a fixed-size list backed by the varargs array.
			this.undoActions = Arrays.asList(undoActions);
		}
		
		@Override
		protected Map<String, Param> getPhaseParams() 
		{			
			// Shares the enclosing phase's parameters, so undo actions resolve template values the
			// same way the main actions do.
			return CliInteractiveSessionScriptedPhase.this.getPhaseParams();
		}

		public ScriptedUndoPhase(List<Action> undoActions)
		{
			this();
			this.undoActions = undoActions;
		}
		
		@Override
		public void executeAsync(CliInteractiveSessionPhaseCallback callback) 
		{
			ActionExector executor = new ActionExector(callback, undoActions);
			executor.startIteration();
		}

		@Override
		public void updatePrompt(PromptChanger changer)
		{
			// Passes the changer to every action; only actions that override updatePrompt, such as
			// the undo expect built by PromptChangeAction, react to it.
			for (Action action : undoActions) 
			{
				action.updatePrompt(changer);
			}
		}
	}
	
	/**
	 * Completion contract that each action uses to hand control back to its executor.
	 */
	private interface ActionCallback
	{
		public void actionFinishedSuccess();
		public void actionFinishedException(Throwable th);
	}
	
	/**
	 * An action is filled by parse from its XML element and then run by executeAsync.
	 * referencedValueKeys holds the keys found in the template at parse time, and those keys are
	 * substituted when the action runs.
	 */
	private abstract class Action
	{
		protected Set<String> referencedValueKeys = new HashSet<String>();
		
		protected abstract void executeAsync(ActionCallback callback) throws Exception;
		 
		
		protected String dereferenceValues(String template) throws CliException
		{
			// Substitution happens at execution time, so values are resolved then rather than when
			// the XML is parsed.
			String result = template;
			result = CliInteractiveSessionScriptedPhase.this.dereferenceValues(result, referencedValueKeys);
			return result;
		}
		
		protected void parseReferencedValues(String template)
		{
			referencedValueKeys = CliInteractiveSessionScriptedPhase.this.getReferencedValueKeys(template);
		}
		
		protected abstract void parse(Element actionElement);
		
		public void updatePrompt(PromptChanger changer) {} // does nothing by default
	}
	
	private class SendAction extends Action
	{
		/**
		 * Defaults: a newline is appended, and a null timeout means the device timeout from the
		 * credentials is used.
		 */
		private boolean newline = true;
		private Long timeout = null;
		private String commandTemplate;
		@Override
		protected void executeAsync(final ActionCallback callback) throws Exception 
		{
			CliTransportCommunicator communicator = getSessionContext().getCommunicator();
			long communicatorTimeout = getCliCredentials().getDeviceTimeout();
			String command = dereferenceValues(commandTemplate);

			long expectTimeout = communicatorTimeout;
			// An explicit timeout attribute replaces the device timeout; for example
			// timeout="5000" makes expectTimeout 5000 whatever getDeviceTimeout returns.
			if(timeout != null)
				expectTimeout = timeout;
			
			// Recorded before sending so that later expects can pass the command that produced the
			// output to their error-condition check.
			lastCommandSent = command;
			communicator.sendStringAsync(new CliTransportCommunicatorSendEngineCallback()
			{
				@Override
				public void sendSuccess() 
				{
					callback.actionFinishedSuccess();
				}
				
				@Override
				public void sendFailure(CliException exception) 
				{
					callback.actionFinishedException(exception);
				}
			}, command, expectTimeout, newline ? CliTransportCommunicator.SendOptionsWithNewLine : 0);
		}

		@Override
		protected void parse(Element actionElement) 
		{
			String newlineValue = XmlUtilities.getAttributeValue(actionElement, "newline");
			// Any value other than a case-insensitive "true" turns the newline off; for example
			// newline="yes" gives false.
			if(newlineValue != null)
				newline = newlineValue.equalsIgnoreCase("true");
			String timeoutValue = XmlUtilities.getAttributeValue(actionElement, "timeout");
			if(timeoutValue != null)
			{
				try
				{
					// An unparsable timeout is silently ignored, which leaves it null so the
					// device timeout applies.
					timeout = Long.parseLong(timeoutValue);
				} 
				catch (NumberFormatException nfe)
				{
				}
			}
			// The command template is the element's text content.
			commandTemplate = XmlUtilities.getTextNodes(actionElement);
			parseReferencedValues(commandTemplate);
		}
		
		@Override
		public String toString()
		{
			return "send " + commandTemplate;
		}
	}

	/**
	 * Sends a single character given by its numeric code attribute.
	 */
	private class SendAsciiAction extends Action
	{
		private Integer code = null;
		private String invalidCode = null;
		@Override
		protected void executeAsync(final ActionCallback callback)throws Exception 
		{
			CliTransportCommunicator communicator = getSessionContext().getCommunicator();
			
			// A bad code is reported at execution time, so it shows up as a failure of this step
			// within the sequence rather than at parse time.
			if(invalidCode != null)
			{
				callback.actionFinishedException(new IllegalArgumentException("Invalid sendAscii code " + invalidCode));
				return;
			}
			if(code != null)  //god forbid we try sending a null!
			{
				// byteValue keeps only the low 8 bits, so code 259 sends the same byte as code 3.
				// The byte is decoded with the platform default charset, and options 0 means no
				// newline is appended.
				String command = new String(new byte[] {code.byteValue()}); 
				communicator.sendStringAsync(
					new CliTransportCommunicatorSendEngineCallback()
					{
						@Override
						public void sendSuccess() 
						{
							callback.actionFinishedSuccess();
						}
						
						@Override
						public void sendFailure(CliException exception) 
						{
							callback.actionFinishedException(exception);
						}
					}, 
					command, -1, 0);
			}
			else // if nothing was sent, we don't need to expect anything, ergo
				callback.actionFinishedSuccess();
		}

		@Override
		protected void parse(Element actionElement) 
		{
			String codeValue = XmlUtilities.getAttributeValue(actionElement, "code");
			if(codeValue != null)
			{
				try
				{
					code = Integer.parseInt(codeValue);
				} 
				catch (NumberFormatException nfe)
				{
					invalidCode = codeValue;
				}
			}		
		}
		
		@Override
		public String toString()
		{
			return "sendAscii " + code;
		}

	}
	
	/**
	 * Waits for the template text to appear in device output. swallow, logError and escapeRegexp
	 * all default to true, and the timeout falls back to the device timeout in the same way as
	 * send.
	 */
	private class ExpectAction extends Action
	{
		protected boolean swallow= true;
		protected boolean logError = true;
		protected boolean escapeRegexp = true;
		protected Long timeout = null;
		
		protected String template;
		
		protected List<Expect> expectsFromTemplate(CliInteractiveSessionContext context) throws CliException
		{
			String expectString = dereferenceValues(template);
			// When escaping is on, the template matches literally; for example "a.b" matches only
			// a real dot. With escapeRegexp="false" the text is used as a regex.
			if(escapeRegexp)
				expectString = RegexUtil.escapeRE(expectString);
			List<Expect> expectList = new ArrayList<Expect>();		
			expectList.add(new SimpleRegexExpect(expectString, -1));
			return expectList;
		}
		
		/**
		 * Receives the expect outcome and turns it into a single completion call on the action
		 * callback.
		 */
		protected class ExpectActionImpl implements CliTransportCommunicatorExpectEngineCallback
		{
			private ActionCallback callback;
			private List<Expect> expects;
			private ExpectActionImpl(ActionCallback _callback, List<Expect> expects)
			{
				callback = _callback;
				this.expects = expects;
			}
			
			protected void runExpect()  throws Exception
			{
				long expectTimeout = getCliCredentials().getDeviceTimeout();
				if(timeout != null)
					expectTimeout = timeout;

				getSessionContext().getCommunicator().expectAsync(this, expects, expectTimeout, logError, swallow);
			}

			@Override
			public void expectResult(ExpectResult expectResult) 
			{
				try 
				{
					// Checks the result against the expects and against every error condition
					// registered so far; a CliException from the check fails the action.
					expectWithErrorConditionsResult(getSessionContext(), expectResult, expects, errorConditions, lastCommandSent);
				} 
				catch (CliException e) 
				{
					callback.actionFinishedException(e);
					return;
				}
				callback.actionFinishedSuccess();
			}

			@Override
			public void expectFailure(CliException exception) 
			{
				callback.actionFinishedException(exception);
			}
		}

		@Override
		protected void executeAsync(ActionCallback callback) throws Exception 
		{
			ExpectActionImpl impl = new ExpectActionImpl(callback, expectsFromTemplate(getSessionContext()));
			impl.runExpect();
		}
		
		@Override
		protected void parse(Element actionElement) 
		{
			// Each flag stays on only for a case-insensitive "true"; any other given value turns
			// it off.
			swallow = XmlUtilities.getAttributeValue(actionElement, "swallow", "true").equalsIgnoreCase("true");
			logError = XmlUtilities.getAttributeValue(actionElement, "logError", "true").equalsIgnoreCase("true");
			escapeRegexp = XmlUtilities.getAttributeValue(actionElement, "escapeRegexp", "true").equalsIgnoreCase("true");
			String timeoutString = XmlUtilities.getAttributeValue(actionElement, "timeout");
			if(timeoutString != null)
			{
				try
				{
					timeout = Long.parseLong(timeoutString);
				} 
				catch (NumberFormatException nfe)
				{
				}
			}
			template = XmlUtilities.getTextNodes(actionElement);
			parseReferencedValues(template);
		}
		
		@Override
		public String toString()
		{
			return "expect " + template;
		}
	}
	
	/**
	 * Waits for the current main command prompt, matched literally. Error logging and swallow are
	 * always on, and only the timeout is configurable.
	 */
	private class ExpectPromptAction extends Action
	{
		private Long timeout;
		@Override
		protected void executeAsync(ActionCallback callback) throws Exception 
		{
			ExpectPromptActionImpl impl = new ExpectPromptActionImpl(callback);
			impl.execute();

		}

		@Override
		protected void parse(Element actionElement) 
		{
			String timeoutString = XmlUtilities.getAttributeValue(actionElement, "timeout");
			if(timeoutString != null)
			{
				try
				{
					timeout = Long.parseLong(timeoutString);
				} 
				catch (NumberFormatException nfe)
				{
				}
			}			
		}
		
		private class ExpectPromptActionImpl implements CliTransportCommunicatorExpectEngineCallback
		{
			private List<Expect> expectList = new ArrayList<Expect>();
			private ActionCallback callback;
			private ExpectPromptActionImpl(ActionCallback callback)
			{
				this.callback = callback;
				// The prompt is read when the action runs, so a promptChange earlier in the same
				// script is seen.
				expectList.add(new SimpleRegexExpect(RegexUtil.escapeRE(getSessionContext().getMainCommandPrompt()), -1));
			}
					
			public void execute() throws Exception
			{				
				long expectTimeout = getCliCredentials().getDeviceTimeout();
				if(ExpectPromptAction.this.timeout != null)
					expectTimeout = ExpectPromptAction.this.timeout;
				getSessionContext().getCommunicator().expectAsync(this, expectList, expectTimeout, true, true);
			}
			@Override
			public void expectResult(ExpectResult expectResult) 
			{
				try 
				{
					expectWithErrorConditionsResult(getSessionContext(), expectResult, expectList, errorConditions, lastCommandSent);
				}
				catch (CliException e)
				{
					callback.actionFinishedException(e);
					return;
				}
				callback.actionFinishedSuccess();
			}

			@Override
			public void expectFailure(CliException exception) 
			{
				callback.actionFinishedException(exception);
			}			
		}		
		
	}
	
	/**
	 * Registers a named error regex. Conditions are appended when the action runs, so only expects
	 * that run after it check the regex.
	 */
	private class ErrorAction extends Action
	{
		private String errorName;
		private String errorRegex;
		
		@Override
		protected void parse(Element actionElement)
		{
			errorName = XmlUtilities.getAttributeValue(actionElement, "errorName");
			errorRegex = XmlUtilities.getTextContent(actionElement);
		}
		@Override
		protected void executeAsync(ActionCallback callback) 
		{
			ErrorCondition error = new ErrorCondition(errorRegex, errorName);
			errorConditions.add(error);
			callback.actionFinishedSuccess();
		}
	}	
	
	/**
	 * Waits for a new prompt, records it as the main command prompt, and pushes an undo phase that
	 * expects the old prompt again.
	 */
	private class PromptChangeAction extends ExpectAction
	{
		private boolean newDevice;

		public PromptChangeAction(boolean newDevice)
		{
			super();
			this.newDevice = newDevice;
		}
		@Override
		protected void executeAsync(ActionCallback callback) throws Exception 
		{
			List<Expect> expects ;
			// An empty or missing template falls back to getDefaultPromptExpects. Otherwise the
			// template is used exactly as in expect, including escaping.
			if(template == null || template.length() == 0)
			{
				expects = getDefaultPromptExpects();
			}
			else
			{
				expects = expectsFromTemplate(getSessionContext());
			}
			PromptChangeActionImpl impl = new PromptChangeActionImpl(callback, expects);
			impl.runExpect();

		}
		
		@Override
		public String toString()
		{
			if(template == null || template.length() == 0)
			{
				return "promptChange";
			}
			return "promptChange " + template;
		}
		
		protected class PromptChangeActionImpl implements CliTransportCommunicatorExpectEngineCallback
		{
			private ActionCallback callback;
			private List<Expect> expects;
			private PromptChangeActionImpl(ActionCallback _callback, List<Expect> expects)
			{
				callback = _callback;
				this.expects = expects;
			}
			
			protected void runExpect()  throws Exception
			{
				long expectTimeout = getCliCredentials().getDeviceTimeout();
				if(timeout != null)
					expectTimeout = timeout;

				getSessionContext().getCommunicator().expectAsync(this, expects, expectTimeout, logError, swallow);
			}

			@Override
			public void expectResult(ExpectResult expectResult) 
			{
					try 
					{
						expectWithErrorConditionsResult(getSessionContext(), expectResult, expects, errorConditions, lastCommandSent);
					} 
					catch (CliException e) 
					{
						callback.actionFinishedException(e);
						return;
					}
					//create the undo expect (which is fixed)
					ExpectAction undoExpectAction = new ExpectAction(){
						public void updatePrompt(PromptChanger changer) 
						{
							template = changer.updatePrompt(template);
						}
					};
					// Must be read before pushMainCommandPrompt below; reading it afterwards would
					// make the undo wait for the new prompt instead of the old one.
					undoExpectAction.template = getSessionContext().getMainCommandPrompt();
					ScriptedUndoPhase undoPhase = new ScriptedUndoPhase(undoExpectAction);
					// Overrides the default name, which would otherwise be derived from the
					// enclosing phase.
					undoPhase.setPhaseName("promptChange-undo");
					getSessionContext().pushUndoPhase(undoPhase);
					
					// Casts the result to StringExpectResult and passes the matched text through
					// processPrompt before storing it as the new prompt, together with the
					// newDevice flag.
					getSessionContext().pushMainCommandPrompt(CliInteractiveSessionPromptChanger.processPrompt(((StringExpectResult)expectResult).getMatched()), newDevice);
					
					callback.actionFinishedSuccess();

				
			}

			@Override
			public void expectFailure(CliException exception) 
			{
				callback.actionFinishedException(exception);
			}
		}		
	}
	
	/**
	 * Stays null unless the XML has an undo element, in which case nothing extra is pushed on
	 * success.
	 */
	private ScriptedUndoPhase scriptedUndoPhase;
	private List<Action> mainActions = new ArrayList<Action>();
	/**
	 * Set by SendAction, read by every expect-style check, and cleared when the phase finishes or
	 * is skipped.
	 */
	private String lastCommandSent = null;
	/**
	 * Filled by error actions as they run; this class only ever appends to it.
	 */
	private List<ErrorCondition> errorConditions = new ArrayList<ErrorCondition>();
	
	public CliInteractiveSessionScriptedPhase()
	{
		super();
		// Registers ".*" as the literal default, so a phase without the parameter runs for any
		// prompt.
		addParam(new Param(PARAM_IF_PROMPT_MATCHES, new LiteralParamSource(".*")));
	}
	
	@Override
	public void executeAsync(CliInteractiveSessionPhaseCallback callback) 
	{	
		// Each run builds a new executor over the same parsed action list.
		InitialActionExector executor = new InitialActionExector(callback, mainActions);
		executor.startIteration();
	}

	@Override
	public void parse(Element sessionPhaseElement, String deviceId) throws CliException 
	{
		super.parse(sessionPhaseElement, deviceId);
		
		// Every direct child element with a known name becomes a main action.
		mainActions = parseActionsFromElement(sessionPhaseElement);
		
		Element undoElement = XmlUtilities.findNodeByName(sessionPhaseElement, "undo");
		if(undoElement != null)
		{
			scriptedUndoPhase = new ScriptedUndoPhase(parseActionsFromElement(undoElement));
		}
	}
	
	/**
	 * Maps element names to action types and lets each new action parse its own attributes and
	 * text.
	 */
	protected List<Action> parseActionsFromElement(Element parentElement)
	{
		List<Action> actions = new ArrayList<Action>();
		List<Element> childElements = XmlUtilities.getChildElements(parentElement);
		for (Element childElement : childElements) 
		{
			Action action = null;
			
			if(childElement.getNodeName().equals("send"))
			{
				action = new SendAction();
			}
			else if(childElement.getNodeName().equals("expect"))
			{ 
				action = new ExpectAction();
			}else if(childElement.getNodeName().equals("expectPrompt"))
			{ 
				action = new ExpectPromptAction();
			}else if(childElement.getNodeName().equals("error"))
			{
				action = new ErrorAction();
			}else if(childElement.getNodeName().equals("sendAscii"))
			{
				action = new SendAsciiAction();
			}
			else if(childElement.getNodeName().equals("promptChange"))
			{
				// Only a case-insensitive "true" gives true; a missing attribute defaults to
				// "false".
				boolean newDevice = Boolean.parseBoolean(XmlUtilities.getAttributeValue(childElement, "newDevice", "false"));
				action = new PromptChangeAction(newDevice);
			}
			
			// Unrecognised element names are skipped silently, which is also why an "undo" child
			// never becomes a main action.
			if(action != null)
			{
				action.parse(childElement);
				actions.add(action);
			}
			
		}
		return actions;
	}
	




}
