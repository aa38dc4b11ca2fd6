/*
 * A Future for an async operation that adds a non-blocking result read and completion callbacks.
 */
package com.cisco.nm.util.async.asyncOperation.base;

import java.util.concurrent.Future;

public interface AsyncOperationFuture<E extends Throwable, R> extends
		Future<R> {
	public R getResult();
	public void addCompletionCallback(AsyncOperationCallback<E> callback);
	public void removeCompletionCallback(AsyncOperationCallback<E> callback);
}
