package com.cisco.nm.util.collections;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A version of MultiMap that is ordered.
 * The ordering comes from constructMap returning a LinkedHashMap instead of a plain HashMap.
 */
@SuppressWarnings("serial")
public class MultiMapOrdered<K, V> extends MultiMap<K, V> {
	
	/**
	 * A LinkedHashMap keeps keys in first-insertion order, so iteration follows insertion order.
	 */
	@Override
	protected Map<K, List<V>> constructMap() {
		return new LinkedHashMap<K, List<V>>();
	}

}
