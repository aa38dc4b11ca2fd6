package com.cisco.nm.dcm.cs.ems.erl.dispatch;

import com.cisco.nm.dcm.cs.ems.exception.DcmErlCacheException;
import com.cisco.nm.dcm.cs.sysapi.ems.InfEventMsg;

/**
 * interface allow management of events cache
 * 
 */
public interface EventCache {

	/**
	 * return number of events in cache
	 * 
	 * @return number of events in cache
	 */
	public int numCached();

	/**
	 * number of hits
	 * 
	 * @return number of hits
	 */
	public int numHits();

	/**
	 * return number of misses
	 * 
	 * @return number of misses
	 */
	public int numMisses();

	/**
	 * number of expired events
	 * 
	 * @return number of expired events
	 */
	public int numExpired();

	/**
	 * check if event is cached
	 * 
	 * @param event
	 *            to check
	 * @return true if event already cached, false if not
	 */
	public boolean isCached(InfEventMsg event) throws DcmErlCacheException;

	/**
	 * add an event to cache
	 * 
	 * @param event
	 *            to add
	 * @return the event added or replaced
	 */
	public InfEventMsg cache(InfEventMsg event) throws DcmErlCacheException;

	/**
	 * clear cached
	 * 
	 * @return number cleared
	 */
	public int clear() throws DcmErlCacheException;

}
