package com.cisco.nm.util.properties;

/**
 * This event notifier implementation will notify all interested parties in the current thread
 * 
 *
 */
public class DefaultEventNotifierImplementation implements EventNotifierImplementation {

	public void notifyEvent(EventNotifierInterface eventNotifier,
			Object[] params) {
		// Runs every listener synchronously on the calling thread, so notifyEvent returns only
		// after all listeners have been called.
		eventNotifier.notifyListenersCurrentThread(params);
	}

}
