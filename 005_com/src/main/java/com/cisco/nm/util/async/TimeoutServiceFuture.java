/*
 * Declares a single cancel operation that returns a boolean result.
 */
package com.cisco.nm.util.async;

public interface TimeoutServiceFuture {
	public boolean cancel();
}
