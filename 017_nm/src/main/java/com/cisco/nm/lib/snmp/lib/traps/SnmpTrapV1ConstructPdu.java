package com.cisco.nm.lib.snmp.lib.traps;

import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpIpAddress;
import com.cisco.nm.lib.snmp.lib.SnmpOutputStream;

/**
*	Construct SNMP V1 Trap PDU.
*/


public final class SnmpTrapV1ConstructPdu extends SnmpTrapConstructPdu {

	/** For the message sequence */
	int pos1,mark1;

	/** For PDUType, enterprise, agentip, generic and specific type,
	timestamp */
	int pos2,mark2;

	/** For VarBindList */
	int pos3,mark3;

	/**
	 * Construct V1 PDU
	 */

	public SnmpTrapV1ConstructPdu(SnmpOutputStream os) {
		super(os);
	}

	/**
	 * Returns SNMP Version type
	 */

	public int getVersion() {
		// On the wire, version 0 is SNMPv1 and 1 is v2c.
		return 0;
	}

	/**
	 * Resets stack frame information to default values.
	 */

	public void reset() {
		super.reset();
	}

	/**
	 * Constructs SNMP PDU
	 */

	protected void constructSkeleton(SnmpTrapParams snmpTrapParams) throws SnmpException{

		SnmpV1TrapParams trapParams = (SnmpV1TrapParams)snmpTrapParams;
		_cmd=validateCommand(snmpTrapParams.getCmd());
		_requestId=snmpTrapParams.getReqid();
		try{
			reset();
			pos1 = ostream.getCurrPosition();
			// The length is written as 0 as a placeholder. makePduReady returns to pos1 and
			// rewrites it once the size is known. Each pos is where a header starts and each mark
			// is where its content starts.
			ostream.asnBuildSequence(0);
			mark1=ostream.getCurrPosition();

			ostream.asnBuildInteger(getVersion());

			// Authentication follows the version inside the message sequence, as the v1 message
			// layout requires.
			trapParams.getParameters().encodeAuthentication( _cmd, ostream );

			//Encode the PDU type
			pos2 = ostream.getCurrPosition();
			ostream.asnEncodeSequence((byte)_cmd,0);
			mark2=ostream.getCurrPosition();

			// The v1 Trap-PDU fields go in a fixed order: enterprise, agent address, generic-trap,
			// specific-trap, time-stamp. Receivers parse them by position.
			ostream.asnBuildObjectId(trapParams.getEnterpriseId());
			SnmpIpAddress agentIp=new SnmpIpAddress(trapParams.getAgentIp().getAddress());
			agentIp.encode(ostream);

			ostream.asnBuildInteger(trapParams.getgenericType());

			ostream.asnBuildInteger(trapParams.getSpecificType());
			ostream.asnBuildInteger(trapParams.getTimeStamp().getIntValue());

			pos3 = ostream.getCurrPosition();
			ostream.asnBuildSequence(0);
			mark3=ostream.getCurrPosition();

		}
		catch(ArrayIndexOutOfBoundsException ar){
			throw new SnmpException(ar.getMessage());
		}
		catch(SnmpException se){
			se.printStackTrace();
			throw se;
		}

	}

	/**
	 * Constructs SNMP PDU to send the packet
	 */

	protected void makePduReady(SnmpTrapParams snmpTrapParams) throws SnmpException {
		try{

			int totalPktSize=ostream.getCurrPosition();
			ostream.setCurrPosition(pos1);
			// Each length is the total minus the position just after that header, e.g. total 120
			// with mark1 4 gives 116. Rewriting in place assumes the new header takes the same
			// bytes as its 0-length placeholder.
			ostream.asnBuildSequence(totalPktSize-mark1);

			ostream.setCurrPosition(pos2);
			ostream.asnEncodeSequence((byte)_cmd,totalPktSize-mark2);

			ostream.setCurrPosition(pos3);
			ostream.asnBuildSequence(totalPktSize-mark3);

			// The write position goes back to the end so the stream covers the whole PDU.
			ostream.setCurrPosition(totalPktSize);
			ready=true;
		}
		catch(ArrayIndexOutOfBoundsException ar){
			throw new SnmpException(ar.getMessage());
		}
		catch(SnmpException se){
			throw se;
		}

	}
	
	/**
	 * v1 has no engine parameters, so the call is accepted and ignored.
	 */
	public void setEngineParams(byte[] engineId, int engineTime,int engineBoots){}

	/**
	 * Check for valid SNMP PDU command
	 */

	protected int validateCommand(int cmd) throws SnmpException {
		return super.validateCommand(cmd);
	}
}
