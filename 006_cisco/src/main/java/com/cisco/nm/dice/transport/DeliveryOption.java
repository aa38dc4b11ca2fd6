/*
 * Pairs a title with one delivery command and an enabled flag. toString renders the quoted title,
 * a question mark and the command.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.util.Str;

public
class
DeliveryOption {
	String _title;
	DeliveryCmd _dcmd;
	boolean _enabled;
	
	public
	DeliveryOption(String title, String cmd) {
		_title = title;
		_dcmd = new DeliveryCmd(cmd);
	}
	
	public 
	DeliveryOption(String title, DeliveryCmd dcmd) {
		_title = title;
		_dcmd = dcmd;
	}

	@Override
	public String 
	toString() {
		return new StringBuffer().append(Str.quoted(_title)).append("? ").append(_dcmd).toString();
	}
}
