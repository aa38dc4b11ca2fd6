package com.cisco.nm.pal.snmp.snmp4j;

import com.cisco.nm.pal.snmp.GetOperation;
import com.cisco.nm.pal.snmp.SNMPRequestException;
import com.cisco.nm.pal.snmp.SNMPRequestParameters;
import com.cisco.nm.pal.snmp.service.SNMPOperation;

import java.util.List;

import org.snmp4j.smi.VariableBinding;

/**
 * Class to implement a GET Row operation in snmp4j.
 *  
 */
public class GetRowOperation extends GetOperationBase<VariableBinding>{

	/**
	 * Constructor. Snmp Properties info to be used in the config
	 * and list of OIDs of the row to query.
	 * 
	 * @param snmpParameters  The creds and the agent to query.
	 * @param oidsToSend      The List of OIDs to send over SNMP
	 */
	public GetRowOperation(SNMPRequestParameters snmpParameters, List<String> oidsToSend, SNMP4JAccess  snmp4jRequest) { 

		super(snmpParameters, oidsToSend,snmp4jRequest);
		// Must be set before init(), which reads the type to pre-size fetchResults.
		operationType = GetOperation.OpType.ROW;
	}
	
	/**
	 * Constructor. Snmp Properties info to be used in the config
	 * and list of OIDs of the row to query.
	 * 
	 * @param snmpParameters  The creds and the agent to query.
	 * @param oidsToSend      The List of OIDs to send over SNMP
	 */
	public GetRowOperation(SNMPRequestParameters snmpParameters, List<String> oidsToSend) { 

		// A null SNMP4JAccess is passed on as is; sending will need a non-null one.
		this(snmpParameters, oidsToSend, null);
	}

	/**
	 * Invoke the row of Oids on the target device. 
	 * Returns the list of VarBinds in the order of the requested OIDs.
	 * 
	 * @throws SNMPRequestException 
	 */
	public List<VariableBinding> invokeSync() throws SNMPRequestException {
		if (logger.isDebugEnabled()) {
			logger.debug(getLogMsgPrefix() + " invoked (sync).");
		}
				
		try {
			// init runs inside the try so the completion callback fires even when validation
			// fails.
			init();
			operationState = SNMPOperation.OpState.IN_PROGRESS;
			
			/* Do the GetRow operation */
			performGetOperation();
			operationState = SNMPOperation.OpState.DONE;
			dumpRowResult(fetchResults);
			
			return fetchResults;
		} finally {
			// The callback also runs on failure, before the exception reaches the caller.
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
			logger.debug(getLogMsgPrefix() + " invoked (aSync).");
		}
	 	SNMPRequestException ex = null;
	 	try {
			init();
	 		// A cancellation before the first send is reported through callbacks, not thrown.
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
		// Loops on the active list, which can shrink during a fragment as errored OIDs are
		// removed.
		while (firstPduOidIndex < activeOidIndexes.size()) {
			computeNextPduOidCount();
			performGetFragment();
		}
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
}
