package com.cisco.nm.pal.snmp.service;

import com.cisco.nm.pal.snmp.SNMPRequestException;
import com.cisco.nm.pal.snmp.SNMPRequestParameters;
import com.cisco.nm.pal.snmp.snmp4j.SNMP4JAccess;
import com.cisco.nm.pal.snmp.snmp4j.SNMPRequestCallback;

import java.util.List;
import java.util.concurrent.Callable;

import org.snmp4j.Target;

/**
 * An SNMP request unit whose call() result is of type A, so it can be submitted to executors as a
 * Callable.
 */
public interface SNMPOperation<A> extends Callable<A>{
	
	/**
	 * Set the SNMP access layer implementation used for this request
	 * methods in this class should prioritize using the given access layer
	 * over the access layer specified in request parameters/orthersimilar
	 * parameter options
	 * 
	 * @param snmpAccess
	 */
	public void setSnmp4JAccess(SNMP4JAccess snmpAccess);
	
	/**
	 * Lifecycle runs CREATED to INIT to IN_PROGRESS, then ends in DONE or CANCELLED.
	 */
	public enum OpState {
		CREATED, // created, but not scheduled for execution
		INIT, // waiting in queue, or waiting for max requests condition to clear
		IN_PROGRESS, // currently making SNMP requests
		DONE,
		CANCELLED
	}
	
	public OpState getOperationState();
	public boolean isCancelled();

	public boolean isDone();
	
	public long getOpId();
	
	public void registerCallback(SNMPRequestCallback<A> callback);

	public void registerCompletionListener(OperationCompletionListener completionHandler);
	
	public A invokeSync() throws SNMPRequestException;

	public void invokeASync();

	/**
	 * Throws SNMPRequestException when no target can be built from the operation's parameters.
	 */
	public Target getTarget() throws SNMPRequestException;
	
	public A getResults();
	
	public SNMPRequestParameters getOpParams();
	
	public List<String> getOperationOids();
	
	/**
	 * Holds the failure of the last execution, if there was one.
	 */
	public SNMPRequestException getException();

	public boolean cancelOp(boolean mayInterruptIfRunning);
}
