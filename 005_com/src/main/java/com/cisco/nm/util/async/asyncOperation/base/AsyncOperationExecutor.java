/*
 * Runs one AsyncOperation invocation and routes its outcome to the caller's callback on a
 * result-pool thread. invoke logs, calls context.operationStarted, then calls the operation's
 * internal method with this object as its callback; any Throwable thrown during that call is
 * adapted to E and reported as a failure. asyncOperationSucceeded and asyncOperationFailed accept
 * only the first report. They then call run() directly when already on a result-pool thread, or
 * submit this object to that pool. run logs timing, calls operationFinished and then the final
 * callback.
 */
package com.cisco.nm.util.async.asyncOperation.base;

import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;

import java.util.concurrent.atomic.AtomicLong;

class AsyncOperationExecutor<C extends AsyncOperationContext<E>, E extends Throwable> implements PriorityQueueThreadPool.PriorityRunnable, AsyncOperationCallback<E> {
	/**
	 * Shared by all executors, so every invocation gets its own index even when one operation,
	 * with its fixed number, is invoked many times.
	 */
	private static AtomicLong operationExecutionIndexAllocator = new AtomicLong(0);
	
	private AsyncOperation<C, E> operation;
	private AsyncOperationCallback<E> finalCallback;
	private E finalException = null;
	/**
	 * Read and set under this object's lock in the callbacks; once true, later success or failure
	 * reports are dropped.
	 */
	private boolean finished = false;
	private C context;
	private int threadPriority;
	/**
	 * Set only when debug logging is on at invoke time; run() subtracts it to get the elapsed
	 * time.
	 */
	private long startTime;
	private long operationExecutionIndex = operationExecutionIndexAllocator.incrementAndGet();
	
	public AsyncOperationExecutor(AsyncOperation<C, E> operation, AsyncOperationCallback<E> callback, C context, int threadPriority) {
		this.operation = operation;
		this.finalCallback = callback;
		this.context = context;
		this.threadPriority = threadPriority;
	}
	
	public void invoke() {
		if (finished) {
			E finalException = context.
				getExceptionAdapter().
					adaptException(
							new Exception("Cannot reuse AsyncOperationExecutor classes"),
							"Failed to execute operation "+operation.asString(context));
			asyncOperationFailed(threadPriority, finalException);
			return;
		}
		try {
			String details = operation.asString(context);
			if (context.getLogger().isDebugEnabled()) {
				startTime = System.currentTimeMillis();
				context.getLogger().logDebug(
						"Invoking operation - Priority "+threadPriority+", "+details);
			}

			// The start hook runs before the operation, so the context already knows this index
			// when any completion path reaches operationFinished.
			context.operationStarted(operation, details, operationExecutionIndex);
			operation.invokeOperationInternal(this, context, threadPriority);
		} catch (Throwable th) {
			E finalException = context.
				getExceptionAdapter().
					adaptException(
							th,
							"Failed to execute operation "+operation.asString(context));
			asyncOperationFailed(threadPriority, finalException);			
		}
	}
	
	@Override
	public void asyncOperationSucceeded(int threadPriority) {
		// Checking and setting the flag together means that, if reports race, only the first takes
		// effect.
		synchronized(this) {
			if (finished) return;
			finished = true;
		}
		// Transfer control from the executing thread to one of the threads in the result thread pool
		if (context.getResultPool().ownsThread(Thread.currentThread())) {
			run();
		} else {
			context.getResultPool().execute(this);
		}
	}
	
	@Override
	public void asyncOperationFailed(int threadPriority, E th) {
		synchronized(this) {
			if (finished) return;
			finished = true;
		}
		
		// run() treats a non-null value as failure and null as success.
		finalException = th;
		
		// Transfer control from the executing thread to one of the threads in the result thread pool
		if (context.getResultPool().ownsThread(Thread.currentThread())) {
			run();
		} else {
			context.getResultPool().execute(this);
		}
	}
	
	/**
	 * Reached only after the first completion report, either inline or on a result-pool thread.
	 */
	public void run() {
		if (context.getLogger().isDebugEnabled()) {
			String details = operation.asString(context);
			long endTime = System.currentTimeMillis();
			long totalTime = endTime - startTime;
			
			context.getLogger().logDebug(
					"Finished operation with "+
					(finalException == null ? "success" : "exception")+
					" - Priority "+threadPriority+
					", time "+totalTime+" ms"+
					", "+details);
		}
		
		try {
			// A failing finish hook is swallowed, so the final callback still runs.
			context.operationFinished(operation, operationExecutionIndex);
		} catch (Throwable th) {
			// callback functionality, ignore
		}

		if (finalException != null) {
			finalCallback.asyncOperationFailed(threadPriority, finalException);
		} else {
			finalCallback.asyncOperationSucceeded(threadPriority);
		}
	}

	@Override
	public int getThreadPriority() {
		return threadPriority;
	}

}
