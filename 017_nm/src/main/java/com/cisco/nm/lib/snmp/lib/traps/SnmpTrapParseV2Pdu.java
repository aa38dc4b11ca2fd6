/*
 * Decodes a v2c trap PDU in two steps. parseRequestId calls istream.reset, rereads the outer
 * sequence and version, and fails unless the version is 1. It then takes the community, PDU type
 * and request id. parseUntilVarbind follows with error status, error index and the varbind
 * sequence header. parseTrapPdu runs them in that order with the community check between, because
 * auth is set only by parseRequestId.
 */
package com.cisco.nm.lib.snmp.lib.traps;

import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpInputStream;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;

import java.util.Hashtable;

class SnmpTrapParseV2Pdu extends SnmpTrapParsePdu {

	SnmpTrapEvent event = new SnmpTrapEvent();
	
	public SnmpTrapParseV2Pdu(SnmpInputStream is) {
		super(is);
		event.setVersion(1);
	}

	public int getVersion() {
		return 1;
	}

	void parseUntilVarbind() throws SnmpException {

		try {
			// These two integers are stored in the inherited error fields. On failure the catch
			// blocks overwrite _errorStatus with 194 or 193.
			_errorStatus = istream.asnParseInteger();
			_errorIndex = istream.asnParseInteger();
			istream.asnParseSequence();

			return;
		} catch (ArrayIndexOutOfBoundsException ar) {
			_errorStatus = 194;
			throw new SnmpException(ar.getMessage());
		} catch (SnmpException se) {
			_errorStatus = 193;
			throw se;
		}
	}

	int parseRequestId() throws SnmpException {

		try {
			istream.reset();
			istream.asnParseSequence();
			if ((istream.asnParseInteger()) != getVersion()) {
				throw new SnmpException("Need version 2");
			}
			auth = istream.asnParseString();
			_cmd = istream.asnParseType();
			istream.asnParseLength();
			_requestId = istream.asnParseInteger();
			return _requestId;
		} catch (ArrayIndexOutOfBoundsException ar) {
			throw new SnmpException(ar.getMessage());
		} catch (SnmpException se) {
			throw se;
		}
	}

	SnmpVarbindList parseVarbindList(SnmpVarbindList vblist) throws SnmpException {
		return super.parseVarbindList(vblist);
	}

	SnmpTrapEvent parseTrapPdu(String agentAddess, Hashtable deviceCredentials ) {
        // As in v1, an error before the community matches returns null, and a later error returns
        // the event without a varbind list.
        boolean credentialsChecked = false;
        try {
    	   parseRequestId();
		   if ( !checkCredentials(agentAddess, deviceCredentials))
	   	       return null;
		   credentialsChecked = true;
    	   parseUntilVarbind();
		   SnmpVarbindList vb = new SnmpVarbindList();
		   SnmpVarbindList vbfinal = parseVarbindList(vb);
           event.setVarbindList(vbfinal);
        }catch (SnmpException e)
        {
           e.printStackTrace();
           if (!credentialsChecked)
               return null;
        }
    	return event;
	}
}
