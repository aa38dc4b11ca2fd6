/*
 * Returns the shared Client, whose worker thread queues and forwards dispatched events.
 */
package com.cisco.nm.dcm.cs.platform.dispatcher;

public class DispatcherFactory {
	public final static Dispatcher makeEventDispatcher() {
		return Client.getInstance();
	}
}
