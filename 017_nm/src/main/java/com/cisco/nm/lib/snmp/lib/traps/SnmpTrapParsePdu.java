/*
 * Abstract base for decoding received trap PDUs from an SnmpInputStream. snmpVersionFactory picks
 * a v1, v2c or v3 parser from the version number. Each subclass reads the PDU header and stores
 * the community in auth. parseTrapPdu combines header parsing, a community check against a
 * per-agent credentials table, and varbind parsing into an SnmpTrapEvent. The helpers here share
 * istream's position with the subclasses, so they must be called in stream order.
 */
package com.cisco.nm.lib.snmp.lib.traps;

import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpIOStream;
import com.cisco.nm.lib.snmp.lib.SnmpInputStream;
import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.lib.snmp.lib.SnmpParameters;
import com.cisco.nm.lib.snmp.lib.SnmpPduPacket;
import com.cisco.nm.lib.snmp.lib.SnmpVar;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;

import java.util.Hashtable;

public abstract class SnmpTrapParsePdu extends SnmpPduPacket {

	protected SnmpInputStream istream;

	/**
	 * Raw community bytes read by a subclass from the header. checkCredentials compares them, so
	 * they must be set before that call.
	 */
	byte[] auth;

	private final int PADLENGTH = 7;

	protected SnmpTrapParsePdu(SnmpInputStream is) {
		istream = is;

	}
/**
 * This Function facilitates a factory to parse PDU for different version types.
 */

	public static SnmpTrapParsePdu snmpVersionFactory(SnmpInputStream is,
			int version) throws SnmpException {
		switch (version) {
		case 0:
			return new SnmpTrapParseV1Pdu(is);
		case 1:
			return new SnmpTrapParseV2Pdu(is);
		case 3:
			return new SnmpTrapParseV3Pdu(is);
		default:
			throw new SnmpException("Invalid Snmp version.");
		}
	}

	/**
	 * Names match case-insensitively, so "SNMPv2c" gives 1. "snmpV2" gives 5, which neither the
	 * factory nor isVersionSupported accepts, and an unknown name gives -1.
	 */
	public static int stringToVersion(String version) {
		if (version.equalsIgnoreCase("snmpV1")) {
			return 0;
		} else if (version.equalsIgnoreCase("snmpV2c")) {
			return 1;
		} else if (version.equalsIgnoreCase("snmpV2")) {
			return 5;
		} else if (version.equalsIgnoreCase("snmpV3")) {
			return 3;
		} else {
			return -1;
		}
	}
	 /**
		 * This Function checks whether the particular version is supported or not.
	 */
public static boolean isVersionSupported(int Version) {
	switch (Version) {
	case 0:
		return true;
	case 1:
		return true;
	case 3:
		return true;
	default:
		return false;
	}
}

public abstract int getVersion();
	
	public SnmpIOStream getIOStream() {
		return null;
	}

	abstract void parseUntilVarbind() throws SnmpException;

	SnmpVarbindList parseVarbindList(SnmpVarbindList vblist)
			throws SnmpException {
		// Varbinds are read only while more than PADLENGTH (7) bytes remain. With exactly 7 bytes
		// left the loop stops and those bytes stay unread.
		while ((istream.getBytesLeft() > PADLENGTH)) {
			vblist.addVariable(parseAndGetSnmpVar());

		}
		return vblist;

	}

	public boolean checkCredentials (String agentAddess, Hashtable deviceCredentials)
	throws SnmpException
	{
	  // Looks up the agent's parameters by address and compares their trap community with auth,
	  // decoded using the platform default charset. A mismatch prints both strings and returns
	  // false.
	  SnmpParameters param = ( SnmpParameters ) deviceCredentials.get(agentAddess);
      
      if ( new String(auth).equals(param.getTrapCommunity() ))
          return true;
      else {
           System.out.println("Community String set by Listener  " + param.getTrapCommunity() +
           				 " is not matching by agent Response " + new String( auth)  ); 
           return false;
          }
   }

	private SnmpVar parseAndGetSnmpVar() throws SnmpException {
		try {
			SnmpOid aoid;
			// Each varbind is a sequence holding an OID followed by its value. A failure sets
			// _errorStatus to 194 for an index error or 193 for an SnmpException before the
			// exception leaves.
			istream.asnParseSequence();
			aoid = istream.asnParseObjectId(null);
			SnmpVar avar = new SnmpVar(aoid);
			istream.poke();
			avar.decode(istream);
			return avar;
		} catch (ArrayIndexOutOfBoundsException ar) {
			_errorStatus = 194;
			throw new SnmpException(ar.getMessage());
		} catch (SnmpException se) {
			_errorStatus = 193;
			throw se;
		}
	}

    abstract SnmpTrapEvent parseTrapPdu(String agentAddess, Hashtable deviceCredentials);
}

;
