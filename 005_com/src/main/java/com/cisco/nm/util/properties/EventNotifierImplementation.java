package com.cisco.nm.util.properties;

/**
 * This is an interface that will actually notify a list of interested parties
 *
 */
public interface EventNotifierImplementation {

	/**
	 * Notify this event. The notifyListenersCurrentThread method on the eventNotifier can be called
	 * 
	 * @param eventNotifier
	 * @param params
	 */
	public void notifyEvent(EventNotifierInterface eventNotifier, Object[] params);
}
