package com.cisco.nm.pal.snmp.snmp4j;

import com.cisco.nm.expression.function.FunctionCanceledCallback;
import com.cisco.nm.pal.snmp.GetOperation;
import com.cisco.nm.pal.snmp.SNMP4JUtils;
import com.cisco.nm.pal.snmp.SNMPRequestException;
import com.cisco.nm.pal.snmp.SNMPRequestParameters;
import com.cisco.nm.pal.snmp.service.SNMPOperation;
import com.cisco.nm.run.CancelController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.snmp4j.PDU;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.util.PDUFactory;
import org.snmp4j.util.TableEvent;

/**
 * Base class for all SNMP get based operations. 
 *  
 */
public abstract class GetOperationBase<A> extends AbstractSNMPOperation<List<A>> 
												implements GetOperation<A>, FunctionCanceledCallback{
	
	
	public static final Logger logger = Logger.getLogger("XDE.snmp");
	
	/** The operation type (One of Scalar, Row, Table) set by the subclasses*/
	protected GetOperation.OpType operationType;
	
	/**
	 * Cached hash code
	 */
	private int hash = 0;
	
	/** List of Oids to fetch*/
	protected List<String> oidsToSend;
	
	/**
	 * The active column oid indexes being fetched from the device.
	 */
	protected List<Integer> activeOidIndexes;
	
	/** 
	 * The parsed list of column OIDs constructed from oids passed through the
	 * API.
	 */
	protected OID[] columnOids;
	
	/** The total number of Oids sent for the whole walk*/
	protected int totalOidCount;
	
	/** The number of OIDs attributes being fetched in a current pdu */
	protected int pduOidCount;
	
	/** The index of the first OID being sent in the current PDU (relative to the claculated list of columns)*/
	protected int firstPduOidIndex;
	
	/** Reference to the CancelController if any. */
	protected CancelController cancelController;
	
	/** The Log message prefix to be added to all log messages. */
	protected String logMsgPrefix;
	
	
	/**
	 * The number of unique OIDs each Pdu will target 
	 */
	protected int uniqueOidsPerPacket; 
	
	/**
	 * Call back listener for PDU Async events.
	 */
	private final PDUCompletionListener<ResponseEvent> pduListener = new PDUCompletionListener<ResponseEvent>() {
		
		public void onDone(Future<ResponseEvent> future) {
			onResponse(future);
		}
	};
	
	
	
	/**
	 * @param snmpParameters
	 * @param oidsToSend
	 * @param snmp4JRequest 
	 */
	public GetOperationBase(SNMPRequestParameters snmpParameters, 
			List<String> oidsToSend, SNMP4JAccess snmp4JRequest) {
		super(snmpParameters);
		
		this.oidsToSend = oidsToSend;
		this.snmp4JRequest = snmp4JRequest;
		this.operationState = SNMPOperation.OpState.CREATED;
		this.fetchResults = new ArrayList<A>(oidsToSend.size());
	}


	
	/**
	 * Initialise the walk and parse the instances into a usable form.
	 * @throws SNMPRequestException 
	 */
	protected void init() throws SNMPRequestException {
		
		if (logger.isDebugEnabled()) {
			logger.debug(getLogMsgPrefix() + " " + snmpProps.getNonSecureToString());
		}
		
		/* Set up the columnOids for processing */
		int numOfOids = oidsToSend.size();
		activeOidIndexes = new ArrayList<Integer>(numOfOids);
		columnOids = new OID[numOfOids];
		this.totalOidCount = numOfOids;
		
		// Caps the PDU size at the smaller of the configured OIDs per PDU and the maximum request
		// OIDs per PDU; e.g. 20 and 10 give 10 OIDs per packet.
		this.uniqueOidsPerPacket = snmpProps.getOidsPerPdu() < snmpProps.getMaxRequestOidsPerPdu() ? 
				snmpProps.getOidsPerPdu() : snmpProps.getMaxRequestOidsPerPdu();
		
		// activeOidIndexes starts as 0..n-1 and shrinks as errored OIDs are removed, while
		// columnOids and fetchResults keep the original positions so results stay in request
		// order.
		int colIndex = 0;
		for (String colOid : oidsToSend) {
			activeOidIndexes.add(colIndex);
			columnOids[colIndex++] = new OID(colOid.trim());
			if (getOpType() == GetOperation.OpType.SCALAR ||
					getOpType() == GetOperation.OpType.ROW) {
				// Scalar and row results are filled by position with set(), so the list is
				// pre-sized with nulls; an OID that never answers keeps a null slot.
				fetchResults.add(null);
			}
			if (logger.isDebugEnabled()) {
				logger.debug(getLogMsgPrefix() + " Adding Col Oid To Fetch List: " + colOid);
			}
		}
		
		// Checked after the loop, so an empty OID list still builds empty arrays before failing
		// here.
		if (totalOidCount == 0) {
			throw new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_REQUEST_FAILED, getOpParams().getDeviceId(),
					getLogMsgPrefix() + " Failed due to no valid OIDs supplied.");
		}
	}

	
	
	/**
	 * Sets the cancel controller on the operation which will set the canceled status of the operation
	 * @param controller
	 */
	public void setCancelController(CancelController controller) {
		cancelController = controller;
	}
	
	
	/**
	 * Return if the operation is cancelled
	 * @return
	 */
	public boolean isCancelled() {
		
		// A cancel controller, when set, is consulted in addition to operationState as a source
		// of cancellation.
		if (cancelController != null) {
			return cancelController.getCanceled() || (operationState == SNMPOperation.OpState.CANCELLED);
		} else {
			return (operationState == SNMPOperation.OpState.CANCELLED);
		}
	}
	
	
	/**
	 * Function that looks at the response and throws execptions or returns the 
	 * total length of instances returned.
	 * 
	 * @param response
	 * @param pduAttributes The number of instances expected or requested in this PDU
	 * @return The number of instances in the response to iterate over.
	 * @throws SNMPRequestException 
	 */
	protected int getResponseLength(PDU response, int pduAttributes) throws SNMPRequestException {
		int responseLength = response.size();
		// A zero count only happens after every OID in the PDU failed with noSuchName; there is
		// then nothing to read.
		if (pduAttributes == 0) {
			return 0;
		}
		// A GetBulk response may hold several repetitions of the requested OIDs, so its length is
		// rounded down to a whole multiple; e.g. 23 varbinds for 5 OIDs gives 20.
		if (!snmpProps.isForceGetNext()) {
			/* For GetBulk the number of instances returned must be minimum requested in one PDU attribute */
			if (responseLength < pduAttributes) {
				logger.error(getLogMsgPrefix() + " Response came back with too few VarBinds. Try requesting less columns per pdu.");
				throw new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_RESPONSE_ERRORED, getOpParams().getDeviceId(),
						getLogMsgPrefix() + "Too few varbinds returned for bulk operation");

			}
			/*Truncate response length to multiple */
			responseLength = responseLength / pduAttributes;
			responseLength = responseLength * pduAttributes;
		} else {
			/* Response length must match expected requests attributes in PDU */
			if (responseLength != pduAttributes) {
				logger.error(getLogMsgPrefix() + " Response came back with wrong number of VarBinds."
						+ "Try requesting less columns per pdu.");
				throw new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_RESPONSE_ERRORED, getOpParams().getDeviceId(),
						getLogMsgPrefix() + " Too few varbinds returned.");
			}
			
		}
		return responseLength;
	}
	

	
	/**
	 * Function to compute and set the number of oids to include in the next PDU.
	 */
	protected void computeNextPduOidCount() {
		// Counts from firstPduOidIndex within the active list; e.g. 25 active OIDs, start 20, 10
		// per packet gives a PDU of 5.
		int remainingAttributes = (activeOidIndexes.size() - firstPduOidIndex);
 		pduOidCount = remainingAttributes > uniqueOidsPerPacket ?
				uniqueOidsPerPacket 
				: remainingAttributes;
	}
	
	/**
	 * Perform the SNMP get synchronously by sending the request PDU and 
	 * processing the response. If instances are to be processed, the relevant
	 * prameters should already have been computed.
	 * Relies on the pdoOIdCount and firstPDUOidIndex to have been set.
	 * @throws SNMPRequestException 
	 */
	protected void performGetFragment() throws SNMPRequestException {
		
		SNMP4JCarrier carrier = null;
		try {
			ResponseEvent responseEvent = null;
			
			boolean tryPdu = true;
			// The loop repeats while checkResponse drops a noSuchName OID and asks for a retry;
			// pduOidCount shrinks by one each time, so the loop ends.
			while (tryPdu) {
				
				/* Create the PDU and send */
				PDU request = createRequestPdu(firstPduOidIndex, pduOidCount);
				// A new carrier is taken on each try; the previous one is cleaned up first and
				// the last one in the finally block.
				if (carrier != null) {
					carrier.cleanup();
					carrier = null;
				}
				carrier = snmp4JRequest.getCarrier(snmpProps);
				responseEvent = carrier.sendPDU(getTarget(), request);
				/* Check for errors and re-create PDU to retry */
				tryPdu = checkResponse(responseEvent);
			}
			
			/* Process the results from the response OIDs */
			processResponsePDU(responseEvent.getResponse(), firstPduOidIndex, pduOidCount);
			
			/* Compute the next starting index */
			computeFirstPDUOidIndex();
			
		} catch (IOException e) {
			// Only I/O failures set DONE here; SNMPRequestExceptions from the response checks pass
			// through without changing the state.
			operationState = SNMPOperation.OpState.DONE;
			throw new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_REQUEST_FAILED, getOpParams().getDeviceId() ,
					getLogMsgPrefix() + " Failed: " + e.getMessage(), e);
		} finally {
			if (carrier != null) {
				carrier.cleanup();
			}
		}
	}
	
	
	/**
	 * Perform the SNMP Get request asynchronously. The number of oids for the
	 * next PDU is computed here, and the response will be notified on the
	 * {@link PDUCompletionListener}.
	 * @throws SNMPRequestException 
	 */
	protected void performGetFragmentAsync() throws SNMPRequestException {
		// The async path computes the PDU size itself, while the sync path expects the caller to
		// have done it first.
		computeNextPduOidCount();
		
		/* Create the PDU and send */
		PDU request = createRequestPdu(firstPduOidIndex, pduOidCount);
		SNMP4JCarrier carrier = snmp4JRequest.getCarrier(snmpProps);
		// The outcome arrives on another thread through pduListener, then onResponse.
		carrier.sendAsync(pduListener, getTarget(), request, cancelController);
	}
	
		
	/**
	 * Create a single pdu starting at a given column/attribute.
	 * 
	 * @param startIndex The index of the oid in the columns oid array to start from
	 * @param pduOids The number of oids to add to the PDU
	 * @return
	 * @throws SNMPRequestException 
	 */
	protected PDU createRequestPdu(int startIndex, int pduOids) throws SNMPRequestException {
		
		if (logger.isDebugEnabled()) {
			logger.debug(getLogMsgPrefix() + " Creating GET PDU. Requesting " + pduOids + " OIDs in PDU");
		}
		/* Get the PDU Factory */
		PDUFactory pduFactory = this.getPDUFactory(snmpProps, PDU.GET);

		/* Create the PDU */
		PDU request = pduFactory.createPDU(getTarget());

		/* Add Oids to the PDU */
		for (int i = 0; i < pduOids; i++) {
			// Maps the position in the active list back to the original column, so removed OIDs
			// are skipped.
			int walkColIndex = activeOidIndexes.get(startIndex + i);
			request.add(new VariableBinding(columnOids[walkColIndex]));
		}
		return request;
	}
	
	
	/**
	 * Function to check the response and see if the PDU has to be retried because
	 * of an errored OID.
	 * 
	 * @param responseEvent
	 * @return true if the PDU must be retried. False if processing can be done/
	 * @throws SNMPRequestException 
	 */
	protected boolean checkResponse(ResponseEvent responseEvent) throws SNMPRequestException {
		boolean attemptRetry = false;
		
		// A null event and a null response PDU both mean a timeout or no reply.
		PDU response = responseEvent != null ? responseEvent.getResponse() : null;
		
		if (response == null) {
			String errMsg = getLogMsgPrefix() + " Received no response from " + target.getAddress();
			throw new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_NO_RESPONSE, getOpParams().getDeviceId(), errMsg);
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug(getLogMsgPrefix() + " Received response from: " + responseEvent.getPeerAddress());
			logger.debug(getLogMsgPrefix() + " Raw response for Op id: "+response.toString());
			
		}

		/* Check for No Such Name Errors (status 2) and remove the error'd column */
		int errStatus = response.getType() == PDU.RESPONSE ? response.getErrorStatus() : 0;
		/* -1 as errorIndex is a human readable index */
		if (errStatus == PDU.noSuchName) {
			// errorIndex is 1-based within this PDU, so the active-list position is
			// firstPduOidIndex + errorIndex - 1.
			int errorIndex = response.getErrorIndex();
			if (logger.isDebugEnabled()) {
				logger.debug(getLogMsgPrefix() + " Removing errored OID at index: " + errorIndex + 
						" OID: " + columnOids[activeOidIndexes.get(firstPduOidIndex + (errorIndex - 1))]);
			}
			
			/* Remove the offending column from the total set of columns
			 * in the original column OIDs array */
			if (getOpType() != GetOperation.OpType.SIMPLE_TABLE_WALK) {
				removeOidAt(firstPduOidIndex + (errorIndex - 1));
			}
			
			/* Decrement the number for pdu oids. Retry the GET Pdu if needed*/
			pduOidCount --;
			attemptRetry = true;
			if (pduOidCount == 0) {
				/* No more Generic OIDs to retry */
				logger.debug(getLogMsgPrefix() + " No OIDs remaining to retry, all oids errored.");
				// With nothing left to send, the caller goes on to process this errored response
				// as a normal one.
				attemptRetry = false;
			}
			return attemptRetry;
		}
		
		if (responseEvent.getError() != null) {

			logger.error(getLogMsgPrefix() + " Error: " + response.getErrorStatusText());
			throw new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_RESPONSE_ERRORED, getOpParams().getDeviceId(),
					getLogMsgPrefix() + "Failed due to transport exception: ", responseEvent.getError());
		}
		
		/* Check for USM Authentication problem. First check if it is a Report PDU with a USM Error oID */
		List<?> varbinds = response.getVariableBindings();
		if (response.getType() == PDU.REPORT) {
			// A REPORT PDU carrying a USM error OID is turned into an authentication failure, not
			// a result.
			OID v3ErrorUSMOID = SNMP4JUtils.isAuthError((List<VariableBinding>) varbinds);
			if (v3ErrorUSMOID != null) {
				throw new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_V3_USM_AUTHENTICATION,getOpParams().getDeviceId(),
						getLogMsgPrefix() + "Failed due to v3 USM Authentication error: " +  v3ErrorUSMOID );
			}
		}
		
		return attemptRetry;
	}
	
	
	/**
	 * Helper function to process the response OIDs and assign their results.
	 * @param response
	 * @param startIndex
	 * @param pduOidCount
	 * @throws SNMPRequestException 
	 */
	protected void processResponsePDU(PDU response, int startIndex, int pduOidCount) throws SNMPRequestException {

		int responseLength = getResponseLength(response, pduOidCount);
		for (int i = 0; i < responseLength; i++) {

			// For bulk replies varbinds cycle through the requested OIDs, so i modulo the PDU size
			// picks the column; e.g. 3 OIDs, i = 4 maps to the second one.
			int oidIndex = (i % pduOidCount) + startIndex;
			/* find the index of the parsed response Oid in the original oid array */
			int walkColIndex = activeOidIndexes.get(oidIndex);
			/* This may be the same OID or exactly the next oid */						
			VariableBinding responseVb = response.get(i);
			// Later repetitions overwrite earlier ones, so each column keeps the last varbind
			// returned.
			fetchResults.set(walkColIndex, (A) responseVb);
		}
	}
	
	
	
	/**
	 * Function called when a PDU response is received asynchronously. 
	 * @param future The future holding the ResponseEvent received from the device.
	 */
	protected void onResponse(Future<ResponseEvent> future ) {
		SNMPRequestException ex = null;

		// Both the operation flag and the future's own cancellation are checked; either one
		// reports ERROR_CANCELLED to callbacks.
		if (isCancelled() || future.isCancelled()) {
    		ex = new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_CANCELLED,getOpParams().getDeviceId(),
    				getLogMsgPrefix() + "Operation Cancelled while talking to device");
    		operationState = SNMPOperation.OpState.CANCELLED;
    		notifyCallbacks(ex);
		} else {
			boolean retryPdu = false;
			
    		try {
    			
    			// A zero timeout works because this runs only once the future has completed.
    			ResponseEvent response = future.get(0, TimeUnit.MILLISECONDS);
    			retryPdu = checkResponse(response);
        		// checkResponse has already thrown for a null event, so this check never fails.
        		if (response != null) {
    				if (response.getError() != null) {
        				ex = processException(response.getError());
    				} else if (retryPdu) {
    	    			/* Resend the PDU without the errored OID */
    					performGetFragmentAsync();
    	    		} else {
    	    			/* Response was received successfully, record the results and send the next PDU if any */
    	    			processResponsePDU(response.getResponse(), firstPduOidIndex, pduOidCount);
    	    			/* Compute the next starting index */
    					computeFirstPDUOidIndex();

    	    			// More PDUs remain while the start index is inside the active list; each
    	    			// response triggers the next send, so PDUs go out one at a time.
    	    			if (firstPduOidIndex < activeOidIndexes.size()) {
    	    				performGetFragmentAsync();
    	    			} else {
    		    			/* O.K. Operation has completed. Trigger any callbacks*/
    		    			operationState = SNMPOperation.OpState.DONE;
    		    			dumpRowResult((List<VariableBinding>)fetchResults);
    		    			notifyCallbacks(null);
    	    			}
    	    		}
        		} 
    		} catch (Throwable t) {
    			// Every failure, including one from the next send, is passed to callbacks as an
    			// SNMPRequestException instead of escaping the listener thread.
    			ex = processException(t);
    		} finally {
	    		if (ex != null) {
	    			notifyCallbacks(ex);
	    		}
    		}
		}
	}
	
	
 	/**
 	 * Compute next first OID Index for the next pdu
 	 */
 	protected void computeFirstPDUOidIndex() {
 		// Must run after processResponsePDU, which reads the current start index.
 		firstPduOidIndex = firstPduOidIndex + pduOidCount;
 	}
 	  
 
 	/**
 	 * Helper function to process exception passed by the async observer.
 	 * @param t
 	 * @return
 	 */
 	protected SNMPRequestException processException(Throwable t) {
 		// Every error path ends the operation, even when a cancellation error is returned.
 		operationState = SNMPOperation.OpState.DONE;
		SNMPRequestException toReturn = null;
		
		if (t instanceof SNMPRequestException) {
			toReturn = (SNMPRequestException)t;
		} else if (t instanceof CancellationException) {
			toReturn = new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_CANCELLED,getOpParams().getDeviceId(),
					getLogMsgPrefix() + "Operation Cancelled while talking to device" );
			
		} else {
			/* Check for exception wrappers */
    		Throwable tcause = t.getCause();
    		
    		// A wrapped SNMPRequestException is returned as it is, keeping its error code.
    		if (tcause != null && tcause instanceof SNMPRequestException) {
    			toReturn = (SNMPRequestException)tcause;
    		} else if (t instanceof ExecutionException) {
    			// Unwraps nested ExecutionExceptions so the reported cause is the underlying
    			// failure.
    			while (tcause instanceof ExecutionException && tcause != null) {
    				tcause = tcause.getCause();
    			}
    			toReturn = new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_REQUEST_FAILED, getOpParams().getDeviceId(), 
            			getLogMsgPrefix() + "Failed due to exception: " , tcause);
    		} else {
    			toReturn = new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_REQUEST_FAILED, getOpParams().getDeviceId(), 
            			getLogMsgPrefix() + "Failed due to exception: " , t);
    		}

		}
		return toReturn;
	}

	
	/**
	 * Function to remove the oid from the active OID fetch list. Subclasses
	 * can override to handle other actions
	 * @param oidColIndex
	 * @return
	 */
	protected int removeOidAt(int oidColIndex) {
		// Removes by position (an int index), not by value, and returns the original column index
		// of the removed entry.
		return activeOidIndexes.remove(oidColIndex);
	}
	
	
	/**
	 * Helper function to indicate if the operation has started
	 * @return
	 */
	public boolean isStarted() {
		return operationState == SNMPOperation.OpState.IN_PROGRESS;
	}
	
	/**
	 * Helper function to indicate if the operation is in the INIT state
	 * @return
	 */
	public boolean isInit() {
		return operationState == SNMPOperation.OpState.INIT;
	}
	

	
	/**
	 * Function that dumps the raw results from the walk 
	 * @param results
	 */
	@SuppressWarnings("unchecked")
	protected void dumpTableResult(List<?> results) {
		if (logger.isDebugEnabled()) {
			Iterator<?> itor = results.iterator();
			StringBuffer sb = new StringBuffer();
			while (itor.hasNext()) {
				sb.append("--------------------------------------Table Row--------------------------------------------\n");
				TableEvent row = (TableEvent) itor.next();

				VariableBinding[] varBinds = row.getColumns();
				for (int i = 0; i < varBinds.length; i++) {
					VariableBinding varBind = varBinds[i];
					sb.append(varBind);
					sb.append("\n");
				}
			}
			
			logger.debug(getLogMsgPrefix() + "Raw Result:\n" + sb.toString());
		}
	}
	
	@SuppressWarnings("unchecked")
	protected void dumpRowResult(List<?> results) {
		if (logger.isDebugEnabled()) {
			Iterator<?> itor = results.iterator();
			StringBuffer sb = new StringBuffer("------------------------------------Start Row Details--------------------------------------------------------------\n");
			while (itor.hasNext()) {
				VariableBinding varBind = (VariableBinding) itor.next();
				sb.append(varBind);
				sb.append("\n");
			}
			sb.append("------------------------------------End Row Details--------------------------------------------------------------\n");			
			logger.debug(getLogMsgPrefix() + "Raw Result:\n" + sb.toString());
		}
		
	}

	

	/**
	 * @return the operationType
	 */
	public GetOperation.OpType getOpType() {
		return operationType;
	}
	
	/**
	 * Return the log message prefix
	 * @return
	 */
	public String getLogMsgPrefix() {
		if (logMsgPrefix == null) {
			logMsgPrefix = getOpType() + "[Op ID: "+getOpId()+"] ";
		}
		return logMsgPrefix;
	}
	

	/* (non-Javadoc)
	 * @see com.cisco.nm.expression.function.FunctionCanceledCallback#canceled()
	 */
	public void canceled() {
		// A finished operation is never moved back to CANCELLED.
		if (!isDone()) {
			operationState = SNMPOperation.OpState.CANCELLED;
		}
	}
	

	@Override
	public boolean cancelOp(boolean interuptIfRunning) {
		canceled();
		// Always reports success, whatever the state.
		return true;
	}



	@Override
	public List<A> getResults() {
		return fetchResults;
	}
	
	
	@Override
	public int hashCode() {
		int result = hash;
		// A computed hash of 0 is never cached, so it is recomputed each time.
		if ( result == 0 ) {
			final int prime = 31;
	        // The hash uses device id and OIDs only; equals also compares operation type, which is
	        // allowed since equal objects still hash equally.
	        result = prime * result + ((getDeviceId() == null) ? 0 : getDeviceId().hashCode());
	        result = prime * result + ((oidsToSend == null) ? 0 : oidsToSend.hashCode());
	        hash = result;
		}
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof GetOperationBase<?>))
            return false;
        GetOperationBase<?> other = (GetOperationBase<?>) obj;
        if (getDeviceId() == null) {
        	if (other.getDeviceId() != null) {
                return false;
        	}
        } else if (!(getDeviceId().equals(other.getDeviceId()))) { 
                return false;
        }
        if (operationType != other.operationType)
            return false;
        if (oidsToSend == null) {
            if (other.oidsToSend != null)
                return false;
        } else if (!oidsToSend.equals(other.oidsToSend))
            return false;
        return true;
    }



	public List<String> getOperationOids() {
		return oidsToSend;
	}
}
