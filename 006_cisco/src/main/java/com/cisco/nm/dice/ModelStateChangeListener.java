/*
 * Callback invoked with the ModelController whose state changed; it may throw any exception.
 */
package com.cisco.nm.dice;

public interface ModelStateChangeListener {
	
	void modelStateChange(ModelController mc) throws Exception;
}
