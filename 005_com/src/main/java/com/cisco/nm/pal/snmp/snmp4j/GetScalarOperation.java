package com.cisco.nm.pal.snmp.snmp4j;

import com.cisco.nm.pal.snmp.GetOperation;
import com.cisco.nm.pal.snmp.SNMPRequestException;
import com.cisco.nm.pal.snmp.SNMPRequestParameters;
import com.cisco.nm.pal.snmp.service.SNMPOperation;

import java.util.List;

import org.snmp4j.PDU;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.VariableBinding;

/**
 * Class to implement a GET Scalar operation in snmp4j.
 *  
 */
public class GetScalarOperation extends GetOperationBase<VariableBinding>{

	/**
	 * Constructor. Snmp Properties info to be used in the config
	 * and list of OIDs to query.
	 * 
	 * @param snmpParameters  The creds and the agent to query.
	 * @param oidsToSend      The List of OIDs to send over SNMP
	 */
	public GetScalarOperation(SNMPRequestParameters snmpParameters, 
			List<String> oidsToSend, SNMP4JAccess snmp4jRequest) { 

		super(snmpParameters, oidsToSend, snmp4jRequest);
		operationType = GetOperation.OpType.SCALAR;
	}
	
	/**
	 * Constructor. Snmp Properties info to be used in the config
	 * and list of OIDs to query.
	 * 
	 * @param snmpParameters  The creds and the agent to query.
	 * @param oidsToSend      The List of OIDs to send over SNMP
	 */
	public GetScalarOperation(SNMPRequestParameters snmpParameters, List<String> oidsToSend) { 

		this(snmpParameters, oidsToSend, null);
	}

	/**
	 * Invoke the scalar Oids on the target device. 
	 * Returns the list of VarBinds in the order of the requested OIDs.
	 * 
	 * @throws SNMPRequestException 
	 */
	public List<VariableBinding> invokeSync() throws SNMPRequestException {
		if (logger.isDebugEnabled()) {
			logger.debug(getLogMsgPrefix() + "invoked (sync).");
		}
		try {
			init();
			operationState = SNMPOperation.OpState.IN_PROGRESS;
			
			/* Do the Get operation */
			performGetOperation();
			operationState = SNMPOperation.OpState.DONE;
			dumpRowResult(fetchResults);
			
			return fetchResults;
		} finally {
			if (compCallback != null) {
				compCallback.done(this);
			}
		}
	}
	


	/**
	 * Invoke method for the operation.
	 * 
	 */
	public void invokeASync() {
		if (logger.isDebugEnabled()) {
			logger.debug(getLogMsgPrefix() + "invoked (aSync).");
		}
	 	SNMPRequestException ex = null;
	 	try {
			init();			
	 		if (!isCancelled()) {
	 	    	operationState = SNMPOperation.OpState.IN_PROGRESS;
				performGetOperationAsync();
			} else {
	    		ex = new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_CANCELLED,getOpParams().getDeviceId(),
	    				getLogMsgPrefix() + "Operation Cancelled while talking to device" );
				operationState = SNMPOperation.OpState.CANCELLED;
			}
		} catch (Exception e) {
			if (e instanceof SNMPRequestException) {
				ex = (SNMPRequestException)e;
			} else {
				ex = new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_REQUEST_FAILED,getOpParams().getDeviceId(), 
							getLogMsgPrefix() + "Failed due to: ", e);
			}
		} finally {
			if (ex != null) {
				notifyCallbacks(ex);
			}
		}
	}
	


	/**
	 * Perform the get synchronously, one PDU batch at a time.
	 * @throws SNMPRequestException 
	 */
	protected void performGetOperation() throws SNMPRequestException {
		
		/* Loop through the pdu batches and send them and process the response */
		firstPduOidIndex = 0;
		while (firstPduOidIndex < activeOidIndexes.size()) {
			computeNextPduOidCount();
			performGetFragment();
		}
	}
	
	
	/**
	 * Checks the response and throws an execption or returns the 
	 * total length of instances returned. Scalar version of GetOperationBase.getResponseLength
	 * 
	 * @param response
	 * @param pduAttributes The number of instances expected or requested in this PDU
	 * @return The number of instances in the response to iterate over.
	 * @throws SNMPRequestException 
	 */
	protected int getResponseLength(PDU response, int pduAttributes) throws SNMPRequestException {
		int responseLength = response.size();
 		/* Response length must match expected requests attributes in PDU, SCALAR supports error in MPv1 */
		if (responseLength != pduAttributes) {
			// A zero count only happens after every OID in the PDU failed with noSuchName; the
			// response is then taken as empty instead of an error.
			if(pduAttributes == 0) {
				logger.error(getLogMsgPrefix() + " Response came back with no varbinds (noSuchName or noSuchObject). Check agent MIB support.");
				// The OIDs removed along the way keep their null or placeholder results.
				responseLength = 0;
			} else {
				logger.error(getLogMsgPrefix() + " Response came back with wrong number of VarBinds."
						+ "Try requesting less columns per pdu and check agent MIB support.");
				throw new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_RESPONSE_ERRORED, getOpParams().getDeviceId(),
						getLogMsgPrefix() + " Too few varbinds returned.");
			}	
		}
		return responseLength;
	}
	
	
	/**
	 * Start the get asynchronously.
	 * @throws SNMPRequestException 
	 */
	protected void performGetOperationAsync() throws SNMPRequestException {
		
		/* Start sending PDUs */
		firstPduOidIndex = 0;
		performGetFragmentAsync();
	}


	protected int removeOidAt(int oidColIndex) {
		// The returned value is the original column position, which keeps fetchResults in request
		// order.
		int oidToFailPos = activeOidIndexes.remove(oidColIndex);
		/* Put dummy varbind into results Set if SNMP version is 1 */
		if (snmpProps.getVersion().equals("1")) {
			fetchResults.set(oidToFailPos, new VariableBinding(columnOids[oidToFailPos], Null.noSuchObject));
		}		
		return oidToFailPos;
	}
}
