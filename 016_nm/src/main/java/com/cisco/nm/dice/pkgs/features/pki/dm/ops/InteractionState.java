/*
 * Defines one step in a chain of CLI interaction steps linked through `next`. `stateStr` is the
 * text that marks the step in device output and starts equal to the name. A step answers either
 * with a single fixed response or with a per-prompt table, and `errPrefix` lists substrings that
 * mark a line as failed.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.ops;

import java.util.Hashtable;

// 
// Interaction state def for CLI interactions
// 
public class InteractionState {
    public String stateStr;
    public String stateName;
    public String response;
    public Hashtable responseTab;
    public boolean acceptDefaults = true;
    public String[] errPrefix = 
        {"Error", "error", "Fail", "fail", "% Invalid"};
    public StringBuffer interactions = new StringBuffer();
    // next state in the series
    public InteractionState next;

    public InteractionState(String stateName) {
	this.stateStr = stateName;
	this.stateName = stateName;  // interaction name
	responseTab = new Hashtable();
    }

    public String getResponse() {
	return response;
    }

    public String getResponse(String prompt) {
	// Keys are lowercased on both store and lookup, so setResponse("Name", "x") followed by
	// getResponse("NAME") returns "x".
	String key = prompt.toLowerCase();
	return (String)responseTab.get(key);
    }

    public void setResponse(String resp) {
	response = resp;
    }
    
    public void setResponse(String prompt, String resp) {
	String key = prompt.toLowerCase();
	responseTab.put(key, resp);
    }

    public void record(String interaction) {
	interactions = interactions.append(interaction);
    }

    public boolean isAcceptDefaults() {
	return acceptDefaults;
    }

    public void setAcceptDefaults(boolean b) {
	acceptDefaults = b;
    }
}
