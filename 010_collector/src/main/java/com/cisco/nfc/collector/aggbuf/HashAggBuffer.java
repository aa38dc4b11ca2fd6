package com.cisco.nfc.collector.aggbuf;

import java.util.HashMap;

/**
 * An aggregation buffer based on the java.util.HashMap class.
 * 
 */
@SuppressWarnings("rawtypes")
public class HashAggBuffer extends HashMap implements AggBuffer {

	/**
	 * Number of flows represented in the buffer.
	 */
	protected long flowCount_ = 0;

	/**
	 * Constructor to initialize the internal HashMap to an initial capacity and
	 * load factor. See Java API for more details.
	 * 
	 * @param initialCapacity the initial capacity of the hash map.
	 * @param loadFactor the load factor of the hash map.
	 */
	public HashAggBuffer(int initialCapacity, float loadFactor) {
		// Both arguments go straight to HashMap, which rejects a negative capacity or a
		// non-positive load factor.
		super(initialCapacity, loadFactor);
	}

	/**
	 * Constructor with defaults for the initial capacity and load factor of the
	 * hash map. See Java API for more details.
	 */
	public HashAggBuffer() {
	}

	/**
	 * Increments the count of flows represented in the buffer.
	 */
	public void incrementFlowCount() {
		// The count is kept separately from size(): it counts flows added, while size() counts
		// aggregated entries.
		flowCount_++;
	}

	/**
	 * Gets the number of flows represented in the buffer.
	 * 
	 * @return Flow count.
	 */
	public long getFlowCount() {
		return flowCount_;
	}

	/**
	 * Checks if the data is sorted.
	 * 
	 * @return Always returns false.
	 */
	public boolean isSorted() {
		// A hash map has no key order, so this buffer never reports itself as sorted.
		return false;
	}

}
