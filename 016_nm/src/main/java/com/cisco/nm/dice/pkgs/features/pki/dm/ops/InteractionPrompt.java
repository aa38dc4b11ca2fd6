/*
 * Sorts one line of device output by its trailing characters into a prompt type and pulls out the
 * question text and any bracketed default. The static checks `isPrompt`, `isCLIPrompt` and
 * `isPasswordPrompt` test raw lines. The constructor runs `consume` to fill `type`, `promptStr`
 * and `defaultVal`. `getDefaultResp` then turns that type and an accept flag into an automatic
 * answer.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.ops;

// 
// Internal representation of a prompt
// 
public class InteractionPrompt extends OperationStatus {
    public static final int PROMPT_MESSAGE  = 0;
    public static final int PROMPT_YES_NO   = 1;
    public static final int PROMPT_CONFIRM  = 2;
    public static final int PROMPT_VALUE    = 3;
    public static final int PROMPT_DEF_VALUE= 4;
    public static final int PROMPT_CLI      = 5;
   
    static final String[] PROMPT_YES_NO_STR  = {"[yes/no]:", "[yes/no]?"};
    static final String[] PROMPT_CONFIRM_STR = {"[confirm]", "[confirm]:", "[confirm]?"};
    static final String[] PROMPT_CLI_STR     = {"#", ">"};
    /**
     * A trimmed line ending in any of these characters counts as a prompt, so "Enter name:" and
     * "Key size [512]" both pass while "Done." does not.
     */
    static String[] promptID                 = {"?", ":", "#", ">", "]"};

    public String promptStr;
    public int    type;
    public String defaultVal;

    public InteractionPrompt(String prompt) {
	consume(prompt);
    }

    public String getDefaultResp(boolean accept) {
	String resp = null;

	// With accept set, a yes/no prompt gets "yes" and a confirm prompt gets an empty string, which
	// is a bare Enter. Without it they get "no" and "n". A default-value prompt returns its
	// bracketed text either way, and any other type returns null.
	switch (type) {
	case PROMPT_YES_NO:
	    if (accept)
		resp = "yes";
	    else 
		resp = "no";
	    break;
	case PROMPT_CONFIRM:
	    if (accept)
		resp = "";
	    else 
		resp = "n";
	    break;
	case PROMPT_DEF_VALUE:
	    // accept the default
	    resp = defaultVal;
	    break;
	default:
	    break;
	}

	return resp;
    }
    
    /**
     * The match is a case-insensitive substring, so "Password:" and "Enter password" both qualify.
     */
    public static boolean isPasswordPrompt(String prompt) {
	// Handle password prompt
	return prompt.toLowerCase().indexOf("password") != -1;
    }

    /**
     * Trimming first lets "router# " still match; a line such as "Continue?" does not.
     */
    public static boolean isCLIPrompt(String prompt) {
	String line = prompt.trim();

	// match device CLI based prompts
	for (int idx = 0; idx < PROMPT_CLI_STR.length; idx++)
	    if (line.endsWith(PROMPT_CLI_STR[idx]))
		// Found cli
		return true;
	return false;
    }

    public static boolean isPrompt(String prompt) {
	String line = prompt.trim();

	// match an interaction prompt
	for (int idx = 0; idx < promptID.length; idx++)
	    if (line.endsWith(promptID[idx]))
		// match!
		return true;
	return false;
    }

    // classify the prompt: yes/no, confirm, CLI, default value or value
    void consume(String prompt) {
	String line = prompt.trim();
	int defStart = 0, defEnd = 0;
 
	// first check if not a prompt
	if (!isPrompt(line)) {
	    // `type` keeps its initial 0, which is PROMPT_MESSAGE, so non-prompt lines read as
	    // messages.
	    promptStr = line;
	    return;
	}

	// extract the prompt bits		   
	for (int idx = 0; 
	     idx < PROMPT_YES_NO_STR.length; idx++)
	    if (line.endsWith(PROMPT_YES_NO_STR[idx])){
		type = PROMPT_YES_NO;
		promptStr = line.substring(
		     0, line.indexOf(PROMPT_YES_NO_STR[idx])).trim();
		return;
		
	    }
	for (int idx = 0;
	     idx < PROMPT_CONFIRM_STR.length; idx++)
	    if (line.endsWith(PROMPT_CONFIRM_STR[idx])) {
		type = PROMPT_CONFIRM;
		promptStr = line.substring(
		    0, line.indexOf(PROMPT_CONFIRM_STR[idx])).trim();
		return;
	    }
	// Because yes/no and confirm are tested first, "[confirm]" is never taken as a default-value
	// prompt even though it has brackets.
	for (int idx = 0; idx < PROMPT_CLI_STR.length; idx++)
	    if (line.endsWith(PROMPT_CLI_STR[idx])) {	
		type = PROMPT_CLI;
		promptStr = line.substring(
                    0, line.indexOf(PROMPT_CLI_STR[idx])).trim();
		return;
	    }
	// The first "[" and first "]" are used, so "Key size [512]:" gives promptStr "Key size" and
	// defaultVal "512".
	if (((defStart = line.indexOf("[")) != -1) && 
	    ((defEnd = line.indexOf("]")) != -1)) {
	    type = PROMPT_DEF_VALUE;
	    promptStr = line.substring(0, defStart).trim();
	    defaultVal = line.substring(defStart + 1, defEnd);
	    return;
	} else {
	    // If none of the above it is a value prompt
	    type = PROMPT_VALUE;
	    // Only the final prompt character is dropped, so "Enter name:" becomes "Enter name".
	    promptStr = line.substring(0, line.length() - 1);
	    return;
	}
    }
}
