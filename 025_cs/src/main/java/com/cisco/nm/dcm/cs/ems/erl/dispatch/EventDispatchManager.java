package com.cisco.nm.dcm.cs.ems.erl.dispatch;

import com.cisco.nm.dcm.cs.ems.exception.DcmErlCacheException;
import com.cisco.nm.dcm.cs.platform.dispatcher.Dispatcher;
import com.cisco.nm.dcm.cs.platform.dispatcher.DispatcherFactory;
import com.cisco.nm.dcm.cs.sysapi.ems.EventMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.InfEventMsg;

import java.io.NotSerializableException;

public class EventDispatchManager {

	/**
	 * Built eagerly at class load, so the cache and dispatcher exist before any caller can reach
	 * getInstance.
	 */
	private static EventDispatchManager singleton = new EventDispatchManager();

	private EventCache cache;

	private Dispatcher dispatcher;

	public static final EventDispatchManager getInstance() {
		return singleton;
	}

	/**
	 * @return the cache
	 */
	public final EventCache getCache() {
		return cache;
	}

	/**
	 * create cache of normalized events
	 * 
	 */
	public final void initCache() {
		cache = new SimpleEventCache();
	}

	/**
	 * @return the dispatcher
	 */
	private final Dispatcher getDispatcher() {
		return dispatcher;
	}

	/**
	 * dispatcher to send events
	 * 
	 */
	private final void initDispatcher() {
		dispatcher = DispatcherFactory.makeEventDispatcher();
	}

	/**
	 * forward event for further handling
	 * 
	 * @param normalizedEvent
	 *            to handle
	 */
	public final void queueForDispatch(InfEventMsg normalizedEvent) {
		try {

			// if in cache then drop
			if (getCache().isCached(normalizedEvent))
				return;

			// not cached then send to dispatcher
			getDispatcher().dispatch((EventMsg) normalizedEvent);
		} catch (DcmErlCacheException e) {
			// Cache or serialization errors are printed and the event is lost, not retried.
			e.printStackTrace();
		} catch (NotSerializableException e1) {
			e1.printStackTrace();
		}
	}

	private EventDispatchManager() {
		// Cache is created before the dispatcher, so queueForDispatch never sees a null cache once
		// construction finishes.
		initCache();
	    initDispatcher();
	}

	public static void main(String[] args) {
		return;
	}
}
