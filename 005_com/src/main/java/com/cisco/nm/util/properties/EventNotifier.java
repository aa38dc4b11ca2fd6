package com.cisco.nm.util.properties;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * This class will fire off a event to interested parties
 *
 * @param <T> interface class to fire off events
 */
public class EventNotifier<T> implements EventNotifierInterface {

	/**
	 * Guarded by its own monitor for add, remove, clear and snapshot, but listener calls happen
	 * outside that lock.
	 */
	private ArrayList<T> listeners = new ArrayList<T>();
	/**
	 * Resolved once in the constructor from notificationClass, so every listener must be
	 * assignable to that class for invoke to succeed.
	 */
	private Method callingMethod;
	
	/**
	 * May be null, and then notifyListeners drops events without calling any listener.
	 */
	private EventNotifierImplementation notifierImplementation;
	
	/**
	 * This will create a new EventNotifier without a notifier implementation.
	 * Events are only delivered through notifyListeners once an implementation has been set.
	 * 
	 * @param notificationClass
	 * @param notifyMethodName
	 * @param notifyMethodParams
	 */
	public EventNotifier(Class<T> notificationClass, String notifyMethodName, Class<?>[] notifyMethodParams) {
		this(null, notificationClass, notifyMethodName, notifyMethodParams);
	}
	
	/**
	 * Create a new Event notifier that will notify all interested parties
	 * 
	 * @param notifierImplementation the implementation to notify the events in different styles
	 * @param notificationClass
	 * @param notifyMethodName
	 * @param notifyMethodParams
	 */
	public EventNotifier(EventNotifierImplementation notifierImplementation, Class<T> notificationClass, String notifyMethodName, Class<?>[] notifyMethodParams) {
		this.notifierImplementation = notifierImplementation;
		try {
			// getMethod finds only public methods, including inherited ones, so a non-public
			// callback fails here with NoSuchMethodException.
			callingMethod = notificationClass.getMethod(notifyMethodName, notifyMethodParams);
		} catch (SecurityException e) {
			throw new RuntimeException("Security exception while trying to setup notifier", e);
		} catch (NoSuchMethodException e) {
			throw new RuntimeException("Failed to find event notifier class", e);
		}
	}
	
	/**
	 * Add a new listener that will be notified
	 * 
	 * @param listener
	 */
	public void addListener(T listener) {
		synchronized(listeners) {
			listeners.add(listener);
		}
	}
	
	/**
	 * remove a listener that was added previously
	 * 
	 * @param listener
	 */
	public void removeListener(T listener) {
		synchronized(listeners) {
			listeners.remove(listener);
		}
	}
	
	/**
	 * remove all listeners
	 */
	public void clearListeners() {
		synchronized(listeners) {
			listeners.clear();
		}
	}
	
	/**
	 * Set a new event notifier implementation
	 * 
	 * @param notifierImplementation
	 */
	public void setEventNotifierImplementation(EventNotifierImplementation notifierImplementation) {
		this.notifierImplementation = notifierImplementation;
	}
	
	/**
	 * fire off the event notification to all interested parties
	 * 
	 * @param params the paramaters to apply to the specified class notification method
	 */
	public void notifyListeners(Object[] params) {
		if (notifierImplementation != null) {
			notifierImplementation.notifyEvent(this, params);
		}
	}

	/**
	 * @see com.cisco.nm.util.properties.EventNotifierInterface#notifyListenersCurrentThread(Object[])
	 */
	public void notifyListenersCurrentThread(Object[] params) {
    	// Copying under the lock lets listeners add or remove listeners during dispatch without a
    	// ConcurrentModificationException, and a change made mid-dispatch only takes effect for
    	// the next event.
    	List<T> newListeners = null;
    	synchronized(listeners) {
    		newListeners = new ArrayList<T>(listeners);
    	}
		for (T listener : newListeners) {
			try {
				// params must match the resolved method's parameter count and types, otherwise
				// IllegalArgumentException is wrapped and rethrown.
				callingMethod.invoke(listener, params);
			} catch (IllegalArgumentException e) {
				// The first failing listener aborts the loop, so listeners after it in the
				// snapshot are not notified for this event.
				throw new RuntimeException("Error while trying to notify listener", e);
			} catch (IllegalAccessException e) {
				throw new RuntimeException("Error while trying to notify listener", e);
			} catch (InvocationTargetException e) {
				throw new RuntimeException("Error while trying to notify listener", e);
			}
		}
	}
}
