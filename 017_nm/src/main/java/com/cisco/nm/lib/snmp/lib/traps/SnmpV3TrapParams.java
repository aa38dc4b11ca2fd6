package com.cisco.nm.lib.snmp.lib.traps;

import com.cisco.nm.lib.snmp.lib.SnmpParameters;

/**
 * Adds a mode to the v2 trap parameters; it defaults to 1, which SnmpTrapV3ConstructPdu treats as
 * deriving no keys.
 */
class SnmpV3TrapParams extends SnmpV2TrapParams
{
	private int mode;
	
	public SnmpV3TrapParams()
	{
		mode= 1;
	}
	
	public SnmpV3TrapParams(int command, int reqId, SnmpParameters snmpParam, int errStat, int errInd, int mod )
	{
		super(command,reqId,snmpParam,errStat,errInd);
		mode= mod;
	}
	
	
	//getMethod
	public int getMode()
	{
		return mode;
	}
	
	//setMethod
	public void setMode(int mod)
	{
		mode = mod;
	}

}
