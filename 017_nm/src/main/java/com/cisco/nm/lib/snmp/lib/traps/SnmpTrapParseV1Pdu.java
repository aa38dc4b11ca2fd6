/*
 * Decodes a v1 trap PDU into an SnmpTrapEvent. The stream must already be past the outer sequence
 * and version, because parseUntilVarbind begins with the community. It then reads the PDU type,
 * enterprise OID, agent address, generic and specific trap numbers and the time stamp, and copies
 * most of them into the event. parseTrapPdu checks the community after that header and then
 * appends the remaining varbinds.
 */
package com.cisco.nm.lib.snmp.lib.traps;

import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpInputStream;
import com.cisco.nm.lib.snmp.lib.SnmpIpAddress;
import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.lib.snmp.lib.SnmpTimeTicks;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;

import java.util.Hashtable;

class SnmpTrapParseV1Pdu extends SnmpTrapParsePdu {
	
SnmpOid oid = null;

SnmpIpAddress agentIP = null;

int genericTrap = 0;

int specificTrap = 0;

SnmpTimeTicks time = null;

SnmpTrapEvent event = new SnmpTrapEvent( );

public SnmpTrapParseV1Pdu(SnmpInputStream is)
{
	 super(is);
	 event.setVersion(0);
}

public int getVersion()
{
	return 0;
}
	
void parseUntilVarbind() throws SnmpException {

	try {

		auth = istream.asnParseString();
		_cmd = istream.asnParseType();
		istream.asnParseLength();
		oid = new SnmpOid(istream);
		// Reading the address advances the stream past it; this must happen before the two trap
		// integers are read.
		agentIP = new SnmpIpAddress(istream);
		genericTrap = istream.asnParseInteger();
		specificTrap = istream.asnParseInteger();
		time = new SnmpTimeTicks(istream);
		istream.asnParseSequence();
		event.setEnterpriseOID(oid);
		event.setGenericTrap(genericTrap);
        event.setSpecificTrap(specificTrap);
		event.setTimeStamp(time);
		return;
	} catch (ArrayIndexOutOfBoundsException ar) {
		_errorStatus = 194;
		throw new SnmpException(ar.getMessage());
	} catch (SnmpException se) {
		_errorStatus = 193;
		throw se;
	}
}

SnmpVarbindList parseVarbindList(SnmpVarbindList vblist)
throws SnmpException {
   return super.parseVarbindList(vblist);
  }

SnmpTrapEvent parseTrapPdu( String agentAddess, Hashtable deviceCredentials )
{
    // This flag decides the result on failure. An error before the community matches returns null,
    // while an error while reading varbinds still returns the event, with its varbind list left
    // unset.
    boolean credentialsChecked = false;
    try{
	   parseUntilVarbind();
	   if ( !checkCredentials(agentAddess, deviceCredentials))
	   	   return null;
	   credentialsChecked = true;
	   SnmpVarbindList vb = new SnmpVarbindList();
	   SnmpVarbindList vbfinal = parseVarbindList(vb);
	   //  Parse The VarbindList
	   // And add it to the event.
	   event.setVarbindList(vbfinal);
	} catch (SnmpException e) 
	{
	  e.printStackTrace();
	  if (!credentialsChecked)
	      return null;
	}

  return event;
}

}
