package com.cisco.nfc.collector.aggbuf;

import java.util.Map;

/**
 * An aggregation buffer map that also counts flows.
 * 
 */
public interface AggBuffer extends Map {
	
	/**
	 * Increment flow count.
	 */
	public void incrementFlowCount();
	
	/**
	 * Get flow count.
	 * 
	 * @return flow count.
	 */
	public long getFlowCount();
	
	/**
	 * Check if the buffer is sorted.
	 * 
	 * @return true if sorted, false otherwise.
	 */
	public boolean isSorted();
}
