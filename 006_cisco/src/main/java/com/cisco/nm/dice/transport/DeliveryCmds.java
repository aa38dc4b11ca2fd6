/*
 * Builds an array of DeliveryCmd from either raw strings or parsed CliContainers, and reports
 * emptiness, length and a debug listing. A null input yields an empty array rather than null, so
 * length and isEmpty need no null checks.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.dice.Env;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CliContainer;

/**
* Commands prepared for delivery, held as an array of ASCII commands
* with optional extended attributes.
**/

class
DeliveryCmds {
	DeliveryCmd[] _deliveryCmds;

	DeliveryCmds(String[] rawCmds) {
		if (rawCmds == null)
			_deliveryCmds = new DeliveryCmd[0];
		else {
			_deliveryCmds = new DeliveryCmd[rawCmds.length];
			for (int i = 0;  i < rawCmds.length;  i++)
				_deliveryCmds[i] = new DeliveryCmd(rawCmds[i]);
		}			
	}
	
	/**
	* Creates DeliveryCmds instance containing ASCII representation
	* of CliContainer array.
	*/
	DeliveryCmds(CliContainer[] ccs) {
		if (ccs == null) { 
			_deliveryCmds = new DeliveryCmd[0];
		}
		else
		{
			_deliveryCmds = new DeliveryCmd[ccs.length];
			for (int i = 0;  i < ccs.length; i++)
			{
				CliContainer cc = ccs[i];
				if (Env.traceDelivery)
					Log.println("CliContainer["+i+"] = "+cc);
					
				DeliveryCmd dcmd = new DeliveryCmd();
				dcmd._asciiCmdRepr = cc._cli;
				// A prompt-handled value gets new attributes holding only its handler. An
				// ExtendedCmdValues shares its own attributes object rather than copying it. Any
				// other value leaves _extAttrs null.
				if (cc._cmdValue instanceof PromptHandledCmdValues)
					dcmd._extAttrs = new ExtendedCmdAttrs(((PromptHandledCmdValues)cc._cmdValue)._promptHandler);
				else if (cc._cmdValue instanceof ExtendedCmdValues)
					dcmd._extAttrs = ((ExtendedCmdValues)cc._cmdValue)._extAttrs;
					
				_deliveryCmds[i] = dcmd;
			}
		}
	}

	boolean
	isEmpty() {
		return isEmpty(_deliveryCmds);
	}
	
	/**
	 * Returns false at the first non-null element whose text Helper.isEmpty does not treat as
	 * empty. A null array, or one holding only nulls, counts as empty, so a non-zero length does
	 * not mean non-empty.
	 */
	static
	boolean
	isEmpty(DeliveryCmd[] dcmds) {
		if (dcmds != null) {
			for (int i = 0; i < dcmds.length; i++) {
				DeliveryCmd dcmd = dcmds[i];
				if (  dcmd != null  &&  !Helper.isEmpty(dcmd._asciiCmdRepr)  ) {
					return false;
				}
			}
		}
		return true;
	}
	
	int length() {
		return _deliveryCmds == null  ?  0 	: 
				_deliveryCmds.length;
	}
	
	@Override
	public String
	toString() {
		return toString(_deliveryCmds);
	}
	
	static
	String
	toString(DeliveryCmd[] dcmds) {
		if (dcmds == null)
			return null;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < dcmds.length; i++) {
			DeliveryCmd dcmd = dcmds[i];
			sb.append("dcmd["+i+"] = ");
			if (dcmd == null)
				sb.append("null");
			else
				sb.append(dcmd.toString());
			sb.append("\n");
		}
		
		return sb.toString();
	}
}
