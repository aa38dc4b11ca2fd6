/*
 * Base for an asynchronous operation with a context type C and a failure type E. invokeOperation
 * is final and always wraps the call in a new AsyncOperationExecutor, so subclasses implement
 * invokeOperationInternal and report to that executor. Each instance takes a process-wide
 * increasing number when constructed.
 */
package com.cisco.nm.util.async.asyncOperation.base;

import java.util.concurrent.atomic.AtomicLong;

public abstract class AsyncOperation<C extends AsyncOperationContext<E>, E extends Throwable> implements AsyncOperationType {
	private static AtomicLong operationNumberAllocator = new AtomicLong(0);
	private long operationNumber = operationNumberAllocator.incrementAndGet();
	
	public final void invokeOperation(AsyncOperationCallback<E> callback,
			C context, int threadPriority) {
		new AsyncOperationExecutor<C, E>(this, callback, context, threadPriority).invoke();
	}
	
	protected abstract void invokeOperationInternal(
			AsyncOperationCallback<E> callback,
			C context, int threadPriority);
	
	public String asString(C context) { return getClass().getName()+":"+context.toString(); }
	
	public long getOperationNumber() { return this.operationNumber; }
}
