/*
 * Wraps the inherited CliContext delivery in enable mode. deliverIt enables at the default level
 * when _level is null or at _level otherwise, keyed by the device's DAA key. It then runs the
 * parent's delivery and disables.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.lib.cmdsvc.CmdSvc;

/**
* CliContext that enters enable mode (optionally at a given level)
* before delivering and leaves it afterwards.
**/

public class EnableContext extends CliContext {
	Integer _level;		// null means default	
	
	protected
	void
	advanceCmdSvc(CmdSvc cs)
	throws 		Exception
	{
		if (_level == null)
			cs.enable(getDeviceId().getDAAKey());
		else
			cs.enable(getDeviceId().getDAAKey(), _level.intValue());
	}
	
	@Override
	protected
	void
	deliverIt(CmdSvc cs, DeliveryProgress dprogress)
	throws 		Exception
	{
		if (_level == null)
			cs.enable(getDeviceId().getDAAKey());
		else
			cs.enable(getDeviceId().getDAAKey(), _level.intValue());
		super.deliverIt(cs, dprogress);
		cs.disable();
	}	
		
	@Override
	public String 
	toString() {
		String s = super.toString()+"/enable";
		if (_level != null)
			s += (" "+_level);
		return s;
	}

	/**
	 * Surrounds the parent's text with enable and disable lines at the same indent; for example,
	 * level 15 starts with "enable 15".
	 */
	@Override
	protected
	void 
	toAscii(StringBuffer sb, String ind) {
		sb.append(ind); sb.append("enable");
		if (_level != null) {
			sb.append(" ");
			sb.append(_level);
		}
		sb.append("\n");
		super.toAscii(sb, ind);
		sb.append(ind); sb.append("disable\n");
	}
}
