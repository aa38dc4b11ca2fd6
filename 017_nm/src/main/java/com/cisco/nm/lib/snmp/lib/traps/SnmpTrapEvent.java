/*
 * Plain holder for the decoded parts of one received trap. It is filled either through the full
 * constructor or by a parser's setters as it reads each part of a PDU.
 */
package com.cisco.nm.lib.snmp.lib.traps;

import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.lib.snmp.lib.SnmpTimeTicks;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;

public class SnmpTrapEvent {
private int version;
private SnmpOid enterpriseOID;
private String agentIpAddress;
private int genericTrap;
private int specificTrap ;
private SnmpTimeTicks timeStamp;
private SnmpVarbindList varbindList;
/**
 * Indexed by the generic trap number, so a value of 0 selects entry 0 and a value of 5 selects the
 * last entry.
 */
private static final String genericTrapString[] = { "Cold Start",
           "Warm Start",
           "Link Down",
           "Link Up",
           "Authentication Failure",
           "EGP Neighbor Loss" 
};

public SnmpTrapEvent(int version, SnmpOid enterpriseID, String agentIpAddress,
                     int genericTrap, int specificTrap,
                 SnmpTimeTicks timeStamp, SnmpVarbindList varbindList)
{
     this.version = version;
	 this.enterpriseOID = enterpriseID;
	 this.agentIpAddress = agentIpAddress;
	 this.genericTrap = genericTrap;
	 this.specificTrap = specificTrap;
	 this.timeStamp = timeStamp;
	 this.varbindList = varbindList;
}

/**
 * Leaves every field at its default of 0 or null. The v1 and v2c parsers start from this and fill
 * fields with setters, so a getter returns null for any part a parser never sets.
 */
public SnmpTrapEvent() {}

public int getVersion()
  { return version; }

public SnmpOid getEnterpriseOid()
  { return enterpriseOID; }

public String getAgentIpAddress()
  { return agentIpAddress; }

public int getGenericTrap()
  { return genericTrap; }
  
public String getGenericTrapStr()
{
   // Values 0 to 5 select a name from genericTrapString. Anything else, such as 6 in the v1 test
   // packet, reports "Enterprise Trap".
   if((genericTrap < 0) || (genericTrap > 5)) {
      return "Enterprise Trap";
   } else {
      return genericTrapString[genericTrap];
   }	 
}

public int getSpecificTrap()
  { return specificTrap; }


public SnmpTimeTicks getTimeStamp() 
{ return timeStamp; }

/**
 * Returns the same field as getEnterpriseOid; the two names differ only in case.
 */
public SnmpOid getEnterpriseOID()
 { return enterpriseOID; }

public SnmpVarbindList getVarbindList()
{ return varbindList; }

public void setVersion(int version) 
{
	this.version = version;
}

public void setVarbindList ( SnmpVarbindList varbindList)
{
	this.varbindList = varbindList;
}

public void setEnterpriseOID(SnmpOid enterpriseoid)
{
	this.enterpriseOID = enterpriseoid;
}

public void setGenericTrap( int trap)
{
	this.genericTrap = trap;
}

public void setSpecificTrap(int trap)
{
 this.specificTrap = trap;
}

public void setTimeStamp(SnmpTimeTicks stamp)
{
	this.timeStamp = stamp;
}

public void setAgentIpAddress(String agentIpAddress)
{
	this.agentIpAddress = agentIpAddress;
}

}
