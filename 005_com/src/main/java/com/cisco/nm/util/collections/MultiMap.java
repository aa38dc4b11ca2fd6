package com.cisco.nm.util.collections;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps each key to the list of values added under it, in the order they were added.
 */
@SuppressWarnings("serial")
public class MultiMap<K, V> implements Serializable {

	private final Map<K, List<V>> map = constructMap();

	/**
	 * The map that holds the lists; subclasses choose its key order.
	 */
	protected Map<K, List<V>> constructMap() {
		return new HashMap<K, List<V>>();
	}

	public synchronized void add(K key, V value) {
		List<V> values = map.get(key);
		if (values == null) {
			values = new ArrayList<V>();
			map.put(key, values);
		}
		values.add(value);
	}

	/**
	 * Adds the value to those of the key; nothing is replaced.
	 */
	public void put(K key, V value) {
		add(key, value);
	}

	/**
	 * @return the values of the key, or null if it has none
	 */
	public synchronized List<V> get(K key) {
		return map.get(key);
	}

	/**
	 * @return the number of keys
	 */
	public synchronized int size() {
		return map.size();
	}
}
