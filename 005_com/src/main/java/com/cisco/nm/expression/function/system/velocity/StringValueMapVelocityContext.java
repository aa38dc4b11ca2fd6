/*
 * Supplies the lookups for AbstractValueMapVelocityContext by delegating directly to a
 * String-to-Value map.
 */
package com.cisco.nm.expression.function.system.velocity;

import com.cisco.nm.util.types.Value;

import java.util.Collection;
import java.util.Map;

public class StringValueMapVelocityContext extends AbstractValueMapVelocityContext {

    private Map<String, Value> valueMap;

    public StringValueMapVelocityContext(Map<String, Value> valueMap) {
        super();
        // Keeps the given map itself, so later changes show through, except for keys the
        // superclass has already converted and cached.
        this.valueMap = valueMap;
    }

    @Override
    protected boolean valueMapContainsKey(String key) {
        return valueMap.containsKey(key);
    }

    @Override
    protected Value valueMapGet(String key) {
        return valueMap.get(key);
    }

    @Override
    protected Collection<String> valueMapGetKeys() {
        return valueMap.keySet();
    }

}
