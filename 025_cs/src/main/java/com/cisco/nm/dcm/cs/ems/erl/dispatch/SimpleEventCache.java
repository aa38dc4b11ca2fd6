package com.cisco.nm.dcm.cs.ems.erl.dispatch;

import com.cisco.nm.dcm.cs.ems.exception.DcmErlCacheException;
import com.cisco.nm.dcm.cs.sysapi.ems.InfEventMsg;

import java.util.concurrent.TimeUnit;

/**
 * simple cache of previously seen events
 * 
 * 
 */
public class SimpleEventCache implements EventCache {

	class CacheTrimmer extends Thread {

		public static final String THREAD_TITLE = "ERL Cache Trimmer";

		private int interval; // measured in unit

		private TimeUnit unit;

		private SimpleEventCache cache;

		public final int getInterval() {
			return interval;
		}

		public final TimeUnit getUnits() {
			return unit;
		}

		/**
		 * @return the cache
		 */
		private final SimpleEventCache getCache() {
			return cache;
		}

		CacheTrimmer(SimpleEventCache eventCache, int interval, TimeUnit unit) {
			super(THREAD_TITLE);
			this.interval = interval;
			this.cache = eventCache;
			this.unit = unit;

		}

		public void run() {
		}
	}

	private CacheTrimmer trimmer;

	private int num_hits; // lookup success

	private int num_misses; // lookup failure

	private int num_expired; // events expired prematurely

	private final void initTrimmer() {
		// Trims every 10 seconds; the thread is created but never started here.
		trimmer = new CacheTrimmer(this, 10, TimeUnit.SECONDS);
	}

	public SimpleEventCache() {
		initCache();
	}

	private final void initCache() {
		// Counters are plain ints read without synchronization, so readers on other threads may
		// see stale values.
		num_expired = num_misses = num_hits = 0;
		initTrimmer();

	}

	public int numCached() {
		return 0;
	}

	public boolean isCached(InfEventMsg normalizedEvent)
			throws DcmErlCacheException {
		// Always false, so every event passes to the dispatcher.
		return false;
	}

	/**
	 * @return the num_hits
	 */
	public final int numHits() {
		return num_hits;
	}

	/**
	 * @return the num_misses
	 */
	public final int numMisses() {
		return num_misses;
	}

	/**
	 * @return the num_expired
	 */
	public final int numExpired() {
		return num_expired;
	}

	/**
	 * cache an event
	 * 
	 * @param normalizedEvent
	 *            to cache
	 */
	synchronized public InfEventMsg cache(InfEventMsg normalizedEvent) {
		// Always returns null and stores nothing, leaving numCached at zero.
		return null;
	}

	/**
	 * clear cache
	 * 
	 * @return number removed
	 */
	synchronized public int clear() {
		return 0;
	}

}
