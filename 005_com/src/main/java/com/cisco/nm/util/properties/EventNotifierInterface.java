/*
 * Contract for delivering an event to listeners on the calling thread.
 */
package com.cisco.nm.util.properties;

public interface EventNotifierInterface {

	public abstract void notifyListenersCurrentThread(Object[] params);

}
