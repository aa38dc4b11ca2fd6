/*
 * Receives the timeout call, which runs on the TimeoutService thread pool.
 */
package com.cisco.nm.util.async;

public interface TimeoutServiceCallback {
	public void timeout();
}
