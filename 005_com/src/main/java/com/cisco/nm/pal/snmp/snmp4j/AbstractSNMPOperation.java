/*
 * Base for SNMP operations. Each instance takes a distinct id from a counter shared by all
 * operations, keeps its request parameters, and builds its SNMP target through the session object
 * set by setSnmp4JAccess. Subclasses supply invokeSync, invokeASync and getResults, and call()
 * runs the synchronous path. notifyCallbacks records any exception, then tells the results
 * callback and then the completion listener, in that order. The volatile state field is what
 * isDone, isCancelled and cancelOp read and write.
 */
package com.cisco.nm.pal.snmp.snmp4j;

import com.cisco.nm.pal.snmp.SNMPRequestException;
import com.cisco.nm.pal.snmp.SNMPRequestParameters;
import com.cisco.nm.pal.snmp.service.OperationCompletionListener;
import com.cisco.nm.pal.snmp.service.SNMPOperation;

import java.util.concurrent.atomic.AtomicLong;

import org.snmp4j.PDU;
import org.snmp4j.Target;
import org.snmp4j.util.PDUFactory;

/**
 * Base SNMPOperation which handles common tasks.
 * 
 */
public abstract class AbstractSNMPOperation<A> implements SNMPOperation<A> {

	/**
	 * Shared by every operation in the process; getAndIncrement gives each instance a distinct id,
	 * starting at 0.
	 */
	public static AtomicLong idGen = new AtomicLong();
	protected SNMP4JAccess snmp4JRequest;
	protected long opId = 0;
	protected volatile OpState operationState;
	protected SNMPRequestParameters snmpProps;
	protected Target target;
	protected SNMPRequestCallback<A> resultsCallback;
	protected OperationCompletionListener compCallback;
	protected A fetchResults;
	protected SNMPRequestException exResult = null;
	
	public AbstractSNMPOperation(SNMPRequestParameters snmpParameters) {
		opId = idGen.getAndIncrement();
		snmpProps = snmpParameters;
	}
	
	@Override
	public long getOpId() {
		return opId;
	}
	
	@Override
	public void setSnmp4JAccess(SNMP4JAccess snmpSession) {
		// Only the first session is kept; later calls leave it unchanged.
		if(snmp4JRequest == null)
			this.snmp4JRequest = snmpSession;		
	}

	@Override
	public OpState getOperationState() {
		return operationState;
	}
	
	@Override
	public boolean isCancelled() {
		return operationState == OpState.CANCELLED;
	}
	
	@Override
	public boolean isDone() {
		return operationState == OpState.DONE;
	}
	
	@Override
	public void registerCallback(SNMPRequestCallback<A> callback) {
		resultsCallback = callback;
	}
	
	@Override
	public void registerCompletionListener(
			OperationCompletionListener listener) {
		compCallback = listener;
	}
	
	@Override
	public A call() throws SNMPRequestException {
		return invokeSync();
	}
	
	@Override
	public Target getTarget() throws SNMPRequestException {
		// Built once and then cached. snmp4JRequest is dereferenced here, so setSnmp4JAccess must
		// have been called before the first call.
		if(target == null)
			target = snmp4JRequest.buildTargetFromParams(snmpProps);
		return target;
	}
	
	@Override
	public abstract A invokeSync() throws SNMPRequestException;

	@Override
	public abstract void invokeASync();

	@Override
	public abstract A getResults();
	
	protected void notifyCallbacks(SNMPRequestException t) {
		// The exception is kept for getException whether or not a results callback is
		// registered.
		if(t != null)
			exResult = t;
		if(resultsCallback != null) {
			if(t != null) {
				resultsCallback.snmp4JRequestException(t);
			} else
				resultsCallback.snmp4JRequestComplete(getResults());
		}
		if(compCallback != null) {
			compCallback.done(this);
		}
	}
	
	protected PDUFactory getPDUFactory(SNMPRequestParameters params, int type) {
		// With forceGetNext set, GETBULK is swapped for GETNEXT; every other PDU type passes
		// through unchanged.
		if(params.isForceGetNext() && type == PDU.GETBULK) {
			return new PalPDUFactory(params.getContextName(), PDU.GETNEXT);
		}
		return new PalPDUFactory(params.getContextName(), type);
	}

	@Override
	public SNMPRequestParameters getOpParams() {		
		return snmpProps;
	}
	
	public String getDeviceId() {
		return snmpProps != null ? snmpProps.getDeviceId() : null;
	}
	
	protected SNMPRequestCallback<A> getResultCallback() {
		return resultsCallback;
	}

	@Override
	public SNMPRequestException getException() {
		return exResult;
	}

	@Override
	public boolean cancelOp(boolean interuptIfRunning) {
		// Only the state changes; the flag is not read. Once the operation is DONE it cannot be
		// cancelled and false is returned.
		if(!isDone()) {
			operationState = OpState.CANCELLED;
			return true;
		}
		return false;
	}
}
