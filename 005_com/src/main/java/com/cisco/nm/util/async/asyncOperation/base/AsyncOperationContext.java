/*
 * Supplies what AsyncOperationExecutor reads on each run: a logger, the pool that delivers
 * results, an adapter that turns any Throwable into E, and start and finish hooks tagged with an
 * execution index.
 */
package com.cisco.nm.util.async.asyncOperation.base;

import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;

public interface AsyncOperationContext<E extends Throwable>   {
	public AsyncOperationLogger getLogger();
	public PriorityQueueThreadPool getResultPool();
	
	public AsyncOperationExceptionAdapter<E> getExceptionAdapter();
	
	public void operationStarted(AsyncOperationType operation, String details, long operationExecutionIndex );
	public void operationFinished(AsyncOperationType operation, long operationExecutionIndex );
}
