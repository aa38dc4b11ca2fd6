/*
 * Per-command delivery extras: a prompt handler and a timeout in milliseconds, either of which may
 * be null.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.lib.cmdsvc.PromptHandlerIf;

import java.io.Serializable;

public
class
ExtendedCmdAttrs
implements
		Serializable
{
	public PromptHandlerIf _promptHandler;	// handles prompts raised during delivery
	public Long _deliveryTimeout;	// in milliseconds
	
	public ExtendedCmdAttrs() {}
	
	public ExtendedCmdAttrs(PromptHandlerIf promptHandler) {
		_promptHandler = promptHandler;
	}

	/**
	 * Each present attribute adds a leading space, so DeliveryCmd's " ;" prefix yields, for
	 * example, " ; timeout=5000". With both attributes null only " ;" remains.
	 */
	public
	String
	toString() {
		StringBuffer sb = new StringBuffer();
		
		if (_promptHandler != null)
			sb.append(" "+_promptHandler.toString());
		
		if (_deliveryTimeout != null)
			sb.append(" timeout="+_deliveryTimeout);
		
		return sb.toString();
	}
}
