/*
 * Answers device prompts during a crypto CLI exchange by looking at how the output gathered so far
 * ends. Each handle call appends the new output to inBuf, and the ending decides the reply. A
 * password prompt gets the stored password plus a newline. Text ending "on a new line." gets the
 * cmds array with no newline. The end of a PEM private key or certificate gets quit. A "# " prompt
 * sets done, which done() reports to the caller.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm;

import com.cisco.nm.dice.pkgs.features.pki.Debug;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.OperationStatus;
import com.cisco.nm.lib.cmdsvc.PromptHandler;
import com.cisco.nm.lib.cmdsvc.PromptHandlerAction;
import com.cisco.nm.util.Log;

import java.util.Hashtable;

public class CryptoOperationsPromptHandler extends PromptHandler {

	Hashtable states;
	public OperationStatus status;

	private String password;
	private String inBuf;
	private StringBuffer buf;
	boolean done;
	boolean strictParse;
	public String lastInteraction;
	public String prompt = null;
	public String[] cmds;

	public CryptoOperationsPromptHandler() {
		super();
		buf = new StringBuffer();
		status = new OperationStatus();
		strictParse = false;
	}

	public CryptoOperationsPromptHandler(String[] cmds) {
		this();
		this.cmds = cmds;
	}

	/**
	 * Surrounding whitespace is trimmed. A null argument leaves password null.
	 */
	public CryptoOperationsPromptHandler(String password) {
		this();
		if (password != null) {
			this.password = password.trim();
		}
	}

	public boolean isStrictParse() {
		return false;
	}

	public PromptHandlerAction handle(String devOutput) throws Exception {

		PromptHandlerAction action = null;
		String lines = null;
		String resp = null;
		int marker = 0;

		// accumulate the device output so the prompt is matched against everything seen so far
		inBuf = inBuf + devOutput;

		prompt = inBuf;

		if (prompt.endsWith("password: ")) {
			Log.println("Prompt ends with the password prompt");
		}

		// Both capitalisations are accepted. This test runs before the others, so a password
		// prompt always gets the password.
		if (prompt.endsWith("Password: ") || prompt.endsWith("password: ")) {
			action = new PromptHandlerAction(password);
			action._sendNewline = true;
		} else {

			// The trim lets trailing spaces or newlines after the phrase still match. cmds must be
			// non-null here, or cmds.length throws.
			if (prompt.trim().endsWith("on a new line.")) {
				Log.println("Now going to send the cmds array");
				Log.println("Size of the cmds we send in is:" + cmds.length);
				action = new PromptHandlerAction(cmds);
				action._sendNewline = false;
			}

			else if (prompt.trim().endsWith("END RSA PRIVATE KEY-----")
					|| prompt.trim().endsWith("END CERTIFICATE-----")) {
				action = new PromptHandlerAction("quit");
				action._sendNewline = true;
			} else if (prompt.endsWith("# ")) {
				done = true;
				action = new PromptHandlerAction("");
				return action;
			}
		}

		return action;
	}

	public boolean checkStatus(String line) {
		boolean valid = true;

		return valid;
	}

	public boolean done() throws Exception {

		if (Debug.debugInteractions && done) {
			Log.println("Interaction complete: " + status.toString());
		}

		return done;
	}

	public static CryptoOperationsPromptHandler getDefaultHandler(boolean acceptDefaults) {
		CryptoOperationsPromptHandler defaultHandler = new CryptoOperationsPromptHandler();

		return defaultHandler;
	}

}
