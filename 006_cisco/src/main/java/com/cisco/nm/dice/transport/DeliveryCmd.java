/*
 * Wraps one command line for delivery. It holds the ASCII text, an optional indent used only when
 * the command is printed, and optional extended attributes (a prompt handler and a timeout).
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.lib.cmdsvc.PromptHandlerIf;

public
class
DeliveryCmd {
	String _indent;
	String _asciiCmdRepr;
	ExtendedCmdAttrs _extAttrs;
	
	DeliveryCmd() {}
	
	public
	DeliveryCmd(String cmd) {
		_asciiCmdRepr = cmd;
	}
	
	public
	DeliveryCmd(String cmd, PromptHandlerIf promptHandler) {
		_asciiCmdRepr = cmd;
		_extAttrs = new ExtendedCmdAttrs(promptHandler);
	}
	
	DeliveryCmd(String indent, CliCmd ccmd) {
		_indent = indent;
		_asciiCmdRepr = ccmd._cmd;
		_extAttrs = new ExtendedCmdAttrs(ccmd._promptHandler);
	}

	/**
	 * The prompt handler and the timeout are copied only when extended attributes exist. The
	 * indent is never carried over, so it affects display only.
	 */
	CliCmd
	toCliCmd() {
		CliCmd ccmd = new CliCmd(_asciiCmdRepr);
		if (_extAttrs != null) {
			ccmd._promptHandler = _extAttrs._promptHandler;
			ccmd._timeout = _extAttrs._deliveryTimeout;
		}
		return ccmd;
	}
	
	@Override
	public String 
	toString() {
		StringBuffer sb = new StringBuffer();
		if (_indent != null) {
			sb.append(_indent);
		}
		sb.append(_asciiCmdRepr);
		if (_extAttrs != null) {
			sb.append(" ;");
			sb.append(_extAttrs.toString());
		}
		return sb.toString();
	}

	String
	getPreviewRepr() {
		return _indent  ==  null  ?  _asciiCmdRepr  :  (new StringBuffer().append(_indent).append(_asciiCmdRepr).toString());
	}
}
