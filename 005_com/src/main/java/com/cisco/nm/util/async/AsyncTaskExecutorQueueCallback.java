/*
 * Notified with the caller's own Runnable once AsyncTaskExecutorQueue finishes it.
 */
package com.cisco.nm.util.async;

public interface AsyncTaskExecutorQueueCallback {
	public void taskComplete(Runnable task);
}
