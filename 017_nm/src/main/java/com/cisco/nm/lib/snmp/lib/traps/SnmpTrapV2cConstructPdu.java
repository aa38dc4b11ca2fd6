package com.cisco.nm.lib.snmp.lib.traps;

import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpOutputStream;

/**
*	Construct SNMP V2 Trap PDU.
*
*/

public  class SnmpTrapV2cConstructPdu extends SnmpTrapConstructPdu {

	/** For the message sequence */
	int pos1,mark1;

	/** For PDUType, RequestId, ErrorStatus,ErrorIndex */
	int pos2,mark2;

	/** For VarBindList */
	int pos3,mark3;

	int pos4,mark4;

	/**
	 * Construct V2 PDU
	 */

	public SnmpTrapV2cConstructPdu (SnmpOutputStream os) {
		super(os);
	}//End of constructor

	/**
	 * Returns SNMP Version type
	 */

	public int getVersion() {
		// On the wire, version 1 is SNMPv2c.
		return 1;
	}//End of getVersion()

	/**
	 * Check for valid SNMP PDU command
	 */
	protected int validateCommand(int cmd) throws SnmpException {
		return super.validateCommand( cmd );
	}

	/**
	 * Constructs SNMP trap PDU
	 */

	protected void constructSkeleton(SnmpTrapParams snmpTrapParams) throws SnmpException{
		SnmpV2TrapParams trapParam=(SnmpV2TrapParams)snmpTrapParams;
		
		// getVersion returns 1 here, so both version checks always pass. They take effect only if
		// getVersion is overridden.
		if(getVersion()!=3){
			_cmd=validateCommand( snmpTrapParams.getCmd() );
			_requestId=snmpTrapParams.getReqid();

			reset();
		}
		try{
			if ( getVersion() == 1 )
			{
          		pos1=ostream.getCurrPosition();
          		ostream.asnBuildSequence(0);
          		mark1=ostream.getCurrPosition();
			  	ostream.asnBuildInteger(getVersion());
			  	snmpTrapParams.getParameters().encodeAuthentication( _cmd, ostream );
        	}

			pos2=ostream.getCurrPosition();
			ostream.asnEncodeSequence((byte)_cmd ,0);
			mark2=ostream.getCurrPosition();

			// The v2 trap PDU uses the common PDU layout of request-id, error-status and
			// error-index followed by varbinds, unlike the v1 Trap-PDU.
			ostream.asnBuildInteger(_requestId);
			ostream.asnBuildInteger(trapParam.getErrStatus());
			ostream.asnBuildInteger(trapParam.geterrIndex());

			pos3=ostream.getCurrPosition();
			ostream.asnBuildSequence(0);
			mark3=ostream.getCurrPosition();

			
		} // End of 1st Try
		catch(ArrayIndexOutOfBoundsException ar)
		{
			// The error status is set before rethrowing, so the caller can tell the failure: 164
			// after an array overrun, 163 after an SnmpException.
			_errorStatus = 164;
			_errorIndex = 0;
			throw new SnmpException(ar.getMessage());
		}
		catch(SnmpException se)
		{
			_errorStatus = 163;
			_errorIndex = 0;
			throw se;
		}
	}// End of constructSkeleton()

	/**
	 * Constructs SNMP PDU to send the packet
	 */
	protected void makePduReady(SnmpTrapParams snmpTrapParams) throws SnmpException{
		try{
			int totalPktSize = ostream.getCurrPosition();

			if ( getVersion() == 1 )
			{
				ostream.setCurrPosition( pos1 );
				ostream.asnBuildSequence( totalPktSize - mark1 );
			}

			// pos2 and pos3 are always rewritten. For example, with mark3 at 40 and 90 bytes
			// written, the varbind list length becomes 50.
			ostream.setCurrPosition( pos2 );
			ostream.asnEncodeSequence( (byte)_cmd, totalPktSize - mark2 );

			ostream.setCurrPosition( pos3 );
			ostream.asnBuildSequence( totalPktSize - mark3 );

			ostream.setCurrPosition( totalPktSize );
			ready = true;
		}
		catch(ArrayIndexOutOfBoundsException ar){
			_errorStatus = 164;
			_errorIndex=0;
		throw new SnmpException(ar.getMessage());
		}
		catch(SnmpException se){
			_errorStatus = 163;
			_errorIndex=0;
			throw se;
		}

	}
	
	/**
	 * v2c has no engine parameters, so the call is ignored.
	 */
	public void setEngineParams(byte[] engineId, int engineTime,int engineBoots){}

}//End of class
