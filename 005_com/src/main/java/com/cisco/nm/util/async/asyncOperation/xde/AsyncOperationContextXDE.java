/*
 * Supplies the async-operation framework with its logger, exception adapter and result thread
 * pool, with FunctionException as the failure type. The logger and adapter are static and shared
 * by every context. The result pool comes from the thread instance given to the constructor, so
 * each context hands results to that instance's global pool. The start and finish notifications
 * are accepted and do nothing.
 */
package com.cisco.nm.util.async.asyncOperation.xde;

import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;
import com.cisco.nm.runner.FunctionRunnerThreadInstance;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationContext;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationExceptionAdapter;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationLogger;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationType;
import com.cisco.nm.util.async.asyncOperation.util.AsyncOperationCallbackAdapter;

public class AsyncOperationContextXDE implements AsyncOperationContext<FunctionException> {
	/**
	 * One shared, public callback adapter typed for FunctionException, which callers can reuse
	 * wherever such a callback is asked for.
	 */
	public static AsyncOperationCallbackAdapter<FunctionException> nullCallback = new AsyncOperationCallbackAdapter<FunctionException>();

	private static AsyncOperationLogger logger = new AsyncOperationLoggerXDE();
	private static AsyncOperationExceptionAdapter<FunctionException> exceptionAdapter = new AsyncOperationExceptionAdapterXDE();
	private FunctionRunnerThreadInstance threadInstance;
	
	public AsyncOperationContextXDE(FunctionRunnerThreadInstance threadInstance) {
		this.threadInstance = threadInstance;
	}
	
	public AsyncOperationLogger getLogger() {
		return logger;
	}

	public PriorityQueueThreadPool getResultPool() {
		return threadInstance.getGlobalThreadPool(); // return xde global thread pool as the default result thread pool
	}

	public void operationStarted(AsyncOperationType asyncOperationType, String details, long operationExecutionIndex) {
	}

	public void operationFinished(AsyncOperationType asyncOperationType, long operationExecutionIndex) {
	}

	public AsyncOperationExceptionAdapter<FunctionException> getExceptionAdapter() {
		return exceptionAdapter;
	}

}
