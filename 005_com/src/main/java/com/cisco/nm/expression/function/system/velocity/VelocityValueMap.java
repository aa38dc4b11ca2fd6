package com.cisco.nm.expression.function.system.velocity;

import com.cisco.nm.util.types.Value;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Map view over Values in which each value is converted on every read, with no caching, so
 * templates see maps of plain objects. getValueMap returns the backing map itself.
 */
public class VelocityValueMap extends AbstractMap<String, Object> {

	private Map<String, Value> valueMap;

	public VelocityValueMap(Map<String, Value> map) {
		this.valueMap = map;
	}

	@Override
	public Object get(Object key) {
		Value result = this.valueMap.get(key);
		if (result == null) {
			return null;
		}
		return VelocityValueConversion.toObject(result);
	}

	@Override
	public boolean containsKey(Object key) {
		return this.valueMap.containsKey(key);
	}

	@Override
	public Set<Map.Entry<String, Object>> entrySet() {
		return new AbstractSet<Map.Entry<String, Object>>() {
			@Override
			public Iterator<Map.Entry<String, Object>> iterator() {
				final Iterator<String> keys = valueMap.keySet().iterator();
				return new Iterator<Map.Entry<String, Object>>() {
					public boolean hasNext() {
						return keys.hasNext();
					}

					public Map.Entry<String, Object> next() {
						String key = keys.next();
						return new AbstractMap.SimpleImmutableEntry<String, Object>(key, get(key));
					}
				};
			}

			@Override
			public int size() {
				return valueMap.size();
			}
		};
	}

	public Map<String, Value> getValueMap() {
		return this.valueMap;
	}
}
