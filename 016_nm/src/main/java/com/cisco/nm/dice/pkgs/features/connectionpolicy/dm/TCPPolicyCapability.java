/*
 * Four switches, false until enableAll sets them, that TCPPolicyCLIImpl.generateCfg reads before
 * emitting delayed-ack, forced-ack, nagle and tos commands.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

public class TCPPolicyCapability {

	public boolean delayedACKCfgEnabled = false; 
	public boolean forcedACKCfgEnabled = false;
	public boolean tosCfgEnabled = false; 
	public boolean nagleCfgEnabled = false;
	
	public void enableAll()
	{
		delayedACKCfgEnabled = true;
		forcedACKCfgEnabled = true;
		tosCfgEnabled = true;
		nagleCfgEnabled = true;
	}
}
