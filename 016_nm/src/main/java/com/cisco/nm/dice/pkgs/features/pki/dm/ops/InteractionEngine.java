package com.cisco.nm.dice.pkgs.features.pki.dm.ops;

import com.cisco.nm.dice.pkgs.features.pki.Debug;
import com.cisco.nm.lib.cmdsvc.PromptHandler;
import com.cisco.nm.lib.cmdsvc.PromptHandlerAction;
import com.cisco.nm.util.Log;

import java.util.Hashtable;

// Interaction engine executes CLI interaction sequences
// and maintains interaction state.
//
public class InteractionEngine extends PromptHandler {

    // setup state
    public InteractionState start;
    Hashtable        states;

    // command state
    public InteractionState current;
    /**
     * Unconsumed device output carried between handle() calls: a partial line, or a prompt that
     * got no answer.
     */
    StringBuffer     buf = new StringBuffer();
    /**
     * Set only when a trailing prompt is a CLI prompt. A CLI prompt found among complete lines
     * ends the scan but does not set it.
     */
    boolean          done;
    public OperationStatus     status;
    /**
     * Last nonblank line or prompt seen from the device.
     */
    public String    lastInteraction; 
   
    boolean strictParse;

    // Receives interaction update callbacks
    InteractionStatusHandlerIf statusHandler;

    // Create an Interaction engine instance.
    public InteractionEngine(InteractionState start, Hashtable states) {
	this.status = new OperationStatus();
	this.current = start;
	this.start = start;
	this.states = states;
	this.strictParse = false;
    }

    public InteractionEngine(InteractionState start, Hashtable states, 
			     InteractionStatusHandlerIf handler) {
	this(start, states);
	this.statusHandler = handler;
    }

    public boolean isStrictParse() {
        return strictParse;
    }

    /**
     * Called with each chunk of device output. Complete lines drive state changes and error
     * checks. The text after the last CRLF is tested as a prompt. Returns null when nothing is to
     * be sent.
     */
    public PromptHandlerAction handle(String devOutput) throws Exception {
	PromptHandlerAction action = null;
	String lines = null;
	String prompt = null;
	String resp = null;
	int marker = 0;

	if (Debug.debugInteractions)
	    Log.println("handle(): " + devOutput);

	StringBuffer interactions = new StringBuffer();

	buf = buf.append(devOutput);
	lines = buf.toString();

	// find the line boundary
	marker = lines.lastIndexOf("\r\n");

	if (Debug.debugInteractions)
	    Log.println("handle: " + "(" + marker + ")" + devOutput + 
			 "(" + devOutput.length() + ")");
	
	// separate last line if applicable
	if (marker == -1)
	    prompt = lines.substring(marker+1);
	else if (marker+2 < lines.length()) {
	    // Output not ending in CRLF splits here, e.g. "a\r\nSave? [yes/no]:" gives lines "a\r\n"
	    // and prompt "Save? [yes/no]:". When output ends in CRLF, prompt stays null.
	    prompt = lines.substring(marker+2);
	    lines = lines.substring(0, marker+2);
	}

	// We have potential message lines
	if (marker != -1) {
	    String line = null, lastLine = null;
	    int lineEnd = 0;

	    while (true) {
		// lines always ends in CRLF at this point, so lineEnd is never -1.
		lineEnd = lines.indexOf("\r\n");
		line = lines.substring(0, lineEnd);

		// Check state transition
		// Check current state
		if (line.toLowerCase().indexOf(current.stateStr) != -1) {
		    // this is my command line. (now lets issue my response)
		    resp = current.getResponse();
		} 

		// check if state transition needed
		else if ((current.next != null) &&   
		    line.toLowerCase().indexOf(current.next.stateStr) != -1) {

		    // Update interaction status for the current state
		    if (statusHandler != null) {
			// trigger the update callback
			if (!interactions.toString().equals(""))
			    statusHandler.interactionUpdate(
				current.stateName, interactions.toString());
			// The result is ignored, so a refused update does not stop the exchange.
			if (!statusHandler.statusUpdate(current.stateName, 
							status)) {
			    // update failed - no action taken
			}
		    }
		 
		    // move to the next state
		    current = current.next;

		    // This is the next command, lets issue our response
		    resp = current.getResponse();
		    // Text gathered so far belonged to the previous state. The new state starts empty.
		    interactions = new StringBuffer();
		    // Trigger start callback
		    if (statusHandler != null)
			statusHandler.interactionStart(
			    current.stateName, "");

		}

		if (Debug.debugInteractions)
		    Log.println(current.stateName + ": " + line);

		// Ignore empty lines
		if (!line.equals("")) {
		    // Check if CLI prompt
		    if (InteractionPrompt.isCLIPrompt(line)) {
			// All done!
			break;
		    }
		    lastInteraction = line; 
		    // check for error status
		    checkStatus(line);
		}

		// Add line to interaction
		// Squash blank lines and copy other lines.
		if (!line.equals("") || 
		    (lastLine == null) || !lastLine.equals("")) {
		    // A run of blank lines is recorded once; the first blank after text is kept.
		    status.record(line + "\n");
		    interactions = interactions.append(line + "\n");
		}

		// Stop after the last CRLF-terminated line has been consumed.
		if (lineEnd + 2 >= lines.length())
		    break;
		// 1 line down 
		lines = lines.substring(lineEnd+2);
		lastLine = line;
	    }
	}
	
	// We have a potential prompt message
	if ((prompt != null) && InteractionPrompt.isPrompt(prompt)) {
	    // translate the prompts
	    InteractionPrompt iprompt = new InteractionPrompt(prompt);

	    // type is never PROMPT_MESSAGE here, because isPrompt already matched. A CLI prompt ends
	    // the exchange with no response.
	    if (iprompt.type == InteractionPrompt.PROMPT_CLI) {
		// end of interaction to get back to CLI
		done = true;
	    } else if (iprompt.type != InteractionPrompt.PROMPT_MESSAGE) {


		if (Debug.debugInteractions)
		    Log.println(current.stateName + ": " + prompt);
		
		// Record the prompt
		lastInteraction = prompt;
		status.record(prompt);
		interactions = interactions.append(prompt);
		
		// check for response by prompt.
		resp = current.getResponse(iprompt.promptStr);
		
		// Notify response handler of prompt
		if ((resp == null) && (statusHandler != null)) 
		    resp = statusHandler.handlePrompt(
			current.stateName, iprompt,  interactions.toString());
		
		// else apply accept defaults
		if (resp == null) {
		    // Defaults apply only when neither the state's table nor the handler answered. A plain
		    // value prompt has no default, so nothing is sent and the prompt stays buffered.
		    if ((iprompt.type == InteractionPrompt.PROMPT_CONFIRM) ||
			(iprompt.type == InteractionPrompt.PROMPT_YES_NO) ||
			(iprompt.type == InteractionPrompt.PROMPT_DEF_VALUE))
			resp = iprompt.getDefaultResp(current.acceptDefaults);
		    else if (iprompt.type == InteractionPrompt.PROMPT_VALUE) {
			
			// Issue unknown prompt status.
			status.statusMsg = 
			    new StringBuffer().append(current.stateName).
			    append("(Unknown prompt)").toString();
			if (Debug.debugInteractions)
			    Log.println("Unknown prompt: " +  iprompt.promptStr);
		    } 
		}
	    }
	}
	
	// Drop processed text once lines were consumed or an answer is ready. An unanswered prompt or
	// a partial non-prompt line is kept so later output is appended to it. With no CRLF and no
	// answer, the whole buffer is kept.
	if ((marker != -1) || (resp != null)) {
	    // we have processed the new line as message or response
	    if((prompt != null) && 
	       ((resp == null) || !InteractionPrompt.isPrompt(prompt)))
		buf = new StringBuffer(prompt);
	    else
		buf = new StringBuffer();
	}
	
	// respond to prompt
	if (resp != null) {
	    if (Debug.debugInteractions)
		Log.println(resp);
	    
	    action = new PromptHandlerAction(resp);

	    // special handling for password to avoid echo remove
	    if ((prompt != null) && 
		InteractionPrompt.isPasswordPrompt(prompt)) {
		// do not remove the empty line.
		action._echoRemove = false;  
		// For password prompts only a newline is recorded, so the response text is not written to
		// the status or the interactions.
		status.record("\n");
		interactions = interactions.append("\n");
	    } else {
		status.record(resp + "\n");
		interactions = interactions.append(resp + "\n");
	    }
	}
	
	// Update interaction status for the current state
	if (statusHandler != null)
	    statusHandler.interactionUpdate(
		current.stateName, interactions.toString()); 
	
	return action;
    }

    // check incoming line for error conditions.
    // Return true if OK false otherwise.
    public boolean checkStatus(String line) {
	// Only the first matching prefix counts for a line. Matching is a case-sensitive substring
	// search anywhere in the line.
	for (int idx = 0; idx < current.errPrefix.length; idx++) {
	    if (line.indexOf(current.errPrefix[idx]) != -1) {
		// Interaction error - extract line containing error
		String msg = line;

		if (Debug.debugInteractions)
		    Log.println("Interaction failed: " + line);
		// Messages accumulate as "a, b". Nothing in this class sets status back to SUCCESS.
		status.status = OperationStatus.FAILURE;
		// allow for multiple status comments
		if (status.statusMsg == null)
		    status.statusMsg = msg;
		else
		    status.statusMsg = 
			new StringBuffer().append(status.statusMsg).
			append(", ").append(msg).toString();
		return false;
	    }
	}
	return true;
    }

    public boolean done() throws Exception {
	if (Debug.debugInteractions && done)
	    Log.println("Interaction complete: " + status.toString());
	return done;
    }  
    
    //
    // Static API
    //
    
    public static InteractionEngine getDefaultHandler(boolean acceptDefaults) { 
	// One state with no next state, no prompt table and no handler. Prompts get only type
	// defaults, and a value prompt gets no answer.
	InteractionState defaultState = new InteractionState("Default");
	defaultState.acceptDefaults = acceptDefaults;
	InteractionEngine defaultHandler = 
	    new InteractionEngine(defaultState, null);
	return defaultHandler;
    }
}
