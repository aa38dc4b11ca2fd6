/*
 * Holds the fields specific to a version 1 trap (enterprise OID, agent address, generic and
 * specific type, and time stamp) on top of the command, request id and SnmpParameters kept by
 * SnmpTrapParams. The methods are plain getters and setters with no checks, so any value,
 * including null, is stored as given.
 */
package com.cisco.nm.lib.snmp.lib.traps;

import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.lib.snmp.lib.SnmpParameters;
import com.cisco.nm.lib.snmp.lib.SnmpTimeTicks;

import java.net.InetAddress;

public class SnmpV1TrapParams extends SnmpTrapParams
{
	private SnmpOid enterpriseID;
	private InetAddress agentIp;
	private int specificType;
	private int genericType;
	private SnmpTimeTicks timeStamp;
	
	//Constructor
	public SnmpV1TrapParams()
	{
		// The no-argument constructor leaves the object fields null and both types zero until the
		// setters fill them.
		enterpriseID= null;
		agentIp = null;
		specificType = 0;
		genericType = 0;
		timeStamp= null;
	}
	
	public SnmpV1TrapParams(int command, int reqId, SnmpParameters snmpParam, SnmpOid eOid, InetAddress agentAddr, 
			int specType, int genType, SnmpTimeTicks timeTicks)
	{
		// The command, request id and parameters go to the superclass; the rest is kept here.
		super(command,reqId,snmpParam);
		enterpriseID= eOid;
		agentIp = agentAddr;
		specificType = specType;
		genericType = genType;
		timeStamp= timeTicks;
	}
	
	//getMethod
	public SnmpOid getEnterpriseId()
	{
		return enterpriseID;
	}
	
	//setMethod
	public void setEnterpriseID(SnmpOid oid)
	{
		enterpriseID= oid;
	}
	
	//getMethod
	public InetAddress getAgentIp()
	{
		return agentIp;
	}
	
	//setMethod
	public void setagentIp(InetAddress AgentAddr)
	{
		agentIp= AgentAddr;
	}
	
	//getMethod
	public SnmpTimeTicks getTimeStamp()
	{
		return timeStamp;
	}
	
	//setMethod
	public void setTimeStamp(SnmpTimeTicks timeTicks)
	{
		timeStamp=timeTicks;
	}
	
	//getMethod
	public int getSpecificType()
	{
		return specificType;
	}
	
	//setMethod
	public void setSpecificType(int specType)
	{
		specificType= specType;
	}
	
	//getMethod
	public int getgenericType()
	{
		return genericType;
	}
	
	//setMethod
	public void setgenericType(int genType)
	{
		genericType= genType;
	}
	
}
