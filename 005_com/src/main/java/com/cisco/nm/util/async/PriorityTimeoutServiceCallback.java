/*
 * Timeout callback that also picks the thread pool priority for its run.
 */
package com.cisco.nm.util.async;

public interface PriorityTimeoutServiceCallback extends TimeoutServiceCallback {
	public int getTimeoutCallbackThreadPriority();
}
