/*
 * Single-method callback for ResourceEvent notifications; ResourceEventListenerPrinter is one
 * implementation.
 */
package com.cisco.nm.resource;

public interface ResourceEventListener {
	public void resourceChange(ResourceEvent event);
}
