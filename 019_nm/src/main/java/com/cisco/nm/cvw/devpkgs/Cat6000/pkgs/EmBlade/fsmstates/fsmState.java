/*
 * Models one state of a send-and-match state machine: an xmit string, a map from received strings
 * to next-state names, and a final flag. addTransition fills that map and also an ordered list of
 * the receive strings. getNextState looks up a received string and spends one of three retries on
 * each call. It throws FailedStateException, with errorMsg appended, when the retries run out or
 * no transition matches.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.fsmstates;

import com.cisco.nm.cvw.guiservice.CmdLineOpts;
import com.cisco.nm.cvw.interfaces.CvException;
import com.cisco.nm.cvw.msglog.LogMsg;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class fsmState
	implements Serializable
{

	public fsmState(String name, String xmit, boolean isFinalState)
	{
		retries = 3;
		vec = new Vector();
		stateName = name;
		xmitString = xmit;
		finalState = isFinalState;
		hash = new Hashtable();
		errorMsg = "";
		validState = true;
	}

	public fsmState(String name, String xmit, String errMsg, boolean isFinalState)
	{
		this(name, xmit, isFinalState);
		errorMsg = errMsg;
		validState = true;
	}

	public fsmState(String name, String xmit, String errMsg, boolean isFinalState, boolean isValidState)
	{
		this(name, xmit, errMsg, isFinalState);
		validState = isValidState;
	}

	public void addTransition(String recv, String name)
	{
		hash.put(recv, name);
		vec.addElement(recv);
	}

	public boolean isFinal()
	{
		return finalState;
	}

	public Vector getRecvStrings()
	{
		return vec;
	}

	public int getNoofRetries()
	{
		return retries;
	}

	public String getXmitString()
	{
		return xmitString;
	}

	public String getNextState(String name)
		throws CvException
	{
		// Every call spends a retry, even a successful one. Starting from 3, the first and second
		// calls return, and the third drops retries to 0 and throws; nothing in this class
		// restores the count.
		retries--;
		if(retries <= 0)
		{
			if(CmdLineOpts.traceLog)
				LogMsg.trace(this, "Retries=0");
			throw new FailedStateException((new StringBuffer()).append("Unable to Connect to the device.\n").append(errorMsg).toString());
		}
		if(CmdLineOpts.traceLog)
			LogMsg.trace(this, (new StringBuffer()).append("Moving --- > ").append((String)hash.get(name)).toString());
		if(hash.get(name) == null)
			throw new FailedStateException((new StringBuffer()).append("Unable to connect to the device.\n").append(errorMsg).toString());
		else
			return (String)hash.get(name);
	}

	public String getName()
	{
		return stateName;
	}

	String stateName;
	String xmitString;
	public String errorMsg;
	Hashtable hash;
	boolean finalState;
	public boolean validState;
	int retries;
	Vector vec;
}
