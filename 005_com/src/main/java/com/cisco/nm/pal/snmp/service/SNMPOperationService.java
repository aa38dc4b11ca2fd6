package com.cisco.nm.pal.snmp.service;

import com.cisco.nm.pal.snmp.SNMPRequestException;
import com.cisco.nm.pal.snmp.snmp4j.SNMP4JAccess;
import com.cisco.nm.pal.snmp.snmp4j.SNMP4JAsyncGetTask;
import com.cisco.nm.pal.snmp.snmp4j.SNMP4JGetTask;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;

import java.util.List;
import java.util.Map;

/**
 * Queues SNMP operations and polling tasks, and reports per-queue and per-agent throttling state.
 */
public interface SNMPOperationService {
	/**
	 * The service is inactive until this method is called
	 * will not fail if already started
	 */
	public void start();
	
	/**
	 * Same as start(), but synchronous polling tasks run on the given pool.
	 */
	public void start(PriorityQueueThreadPool syncExecutor);
	/**
	 * After stop has been called, the service will fail.
	 * Implementations that provide polling or caching should use
	 * this method to stop all threads/timed tasks
	 */
	public void stop();
	
	/**
	 * Execute Poll / SCT task asynchronously with a request polling mechanism. The request provided by the task will be
	 * submitted for immediate execution to the queue at the given priority, but polling requests may be have a significantly
	 * longer delay between polls.
	 * @param asyncGetTask
	 * @param addToFront
	 * @throws SNMPServiceExeception is thrown if task has been rejected (since an identical request
	 * 								  is already queued, or in progress) 
	 */
	public <A,V> void executePollingTask(SNMP4JAsyncGetTask<A, V> asyncGetTask, boolean addToFront) 
	throws SNMPServiceExeception;
	
	/**
	 * Wraps the operation in an async polling task and returns that task. Throws when an identical
	 * request is already queued or running.
	 */
	public <A> SNMP4JAsyncGetTask<A,A> executePollingTask(SNMPOperation<A> opToExecute, boolean addToFront) 
	throws SNMPServiceExeception;
	
	/**
	 * Execute Poll / SCT Task synchronously with a polling mechanism. The request provided by the task will be
	 * submitted for immediate execution to the thread doing the polling, which may have a significant delay 
	 * between polls.
	 * @param snmpGetTask
	 * @param addToFront
	 */
	public <A> void executeSyncPollingTask(SNMP4JGetTask<A> snmpGetTask, boolean addToFront);
	
	/**
	 * Executes the provided SNMPRequest, or SNMPGetRequest with the default action specified
	 * in the SNMPOperationService implementation.
	 * 
	 * The implementation should change the state of SNMP Operation to IN_PROGRESS
	 * @param opToExecute 
	 * @param addToFront
	 * @throws SNMPServiceExeception 
	 */
	public <A> void executeOperation(SNMPOperation<A> opToExecute, boolean addToFront) throws SNMPServiceExeception;
	
	/**
	 * Blocks until the operation finishes and returns its result; request failures are thrown
	 * rather than handed to error callbacks.
	 */
	public <A> A executeSyncOperation(SNMPOperation<A> opToExecute, boolean addToFront) throws SNMPRequestException;
	
	/**
	 * The handler is meant to be called with an SNMPOperationError for each operation that fails.
	 */
	public void registerErrorCallback(SNMPErrorHandler errorHandler);
	
	public List<QueueOperationsState> getQueueStates();

	public void setOperationSnmpAccess(SNMP4JAccess snmpAccess);

	public void setPollingTaskSnmpAccess(SNMP4JAccess snmpAccess);

	/**
	 * Map key is the device agent id.
	 */
	public Map<String, AgentSemaphoreState> getDeviceAgentThrottlingState();
	
}
