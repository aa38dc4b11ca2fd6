/*
 * Reports success, or failure with its exception, along with the thread priority.
 */
package com.cisco.nm.util.async.asyncOperation.base;

public interface AsyncOperationCallback<E extends Throwable> {
	public void asyncOperationSucceeded(int threadPriority);
	public void asyncOperationFailed(int threadPriority, E ex);
}
