/*
 * Command values that carry an ExtendedCmdAttrs, which the field initializer creates for every
 * instance. A prompt handler, a delivery timeout or both travel with a parsed command, and
 * DeliveryCmds shares this attributes object when it builds a DeliveryCmd.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.lib.cmdsvc.PromptHandlerIf;
import com.cisco.nm.xms.cliparser.CmdValues;

public
class
ExtendedCmdValues
extends
		CmdValues
{
	public ExtendedCmdAttrs _extAttrs = new ExtendedCmdAttrs();

	public ExtendedCmdValues(String cmd)
	{
		super(cmd);
	}

	public ExtendedCmdValues(String cmd, PromptHandlerIf promptHandler)
	{
		super(cmd);
		_extAttrs._promptHandler = promptHandler;
	}

	public ExtendedCmdValues(String cmd, long deliveryTimeoutMillisecs)
	{
		super(cmd);
		_extAttrs._deliveryTimeout = new Long(deliveryTimeoutMillisecs);
	}

	public ExtendedCmdValues(String cmd, PromptHandlerIf promptHandler, long deliveryTimeoutMillisecs)
	{
		super(cmd);
		_extAttrs._promptHandler = promptHandler;
		_extAttrs._deliveryTimeout = new Long(deliveryTimeoutMillisecs);
	}
}
