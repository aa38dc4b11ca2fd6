/*
 * Adds an error status and an error index to the common trap parameters, both stored as given
 * without checks and both zero when built with the no-argument constructor.
 */
package com.cisco.nm.lib.snmp.lib.traps;

import com.cisco.nm.lib.snmp.lib.SnmpParameters;

class SnmpV2TrapParams extends SnmpTrapParams 
{
	private int errStatus;
	private int errIndex;
	
	//Constructor
	public SnmpV2TrapParams()
	{
		errStatus = 0;
		errIndex = 0;
	}
	
	public SnmpV2TrapParams(int command, int reqId, SnmpParameters snmpParam, int errStat, int errInd)
	{
		super(command,reqId,snmpParam);
		errStatus = errStat;
		errIndex = errInd;
	}
	
	//getMethod
	public int getErrStatus()
	{
		return errStatus;
	}
	
	//setMethod
	public void setErrStatus(int errStat)
	{
		errStatus= errStat;
	}
	
	//getMethod
	public int geterrIndex()
	{
		return errIndex;
	}
	//setMethod
	public void seterrIndex(int errInd)
	{
		errIndex = errInd;
	}

}
