/*
 * Read-only Velocity context over a map of Value objects. Subclasses supply lookup, containment
 * and key listing; this class converts each Value to a plain object on first read and caches it
 * per key.
 */
package com.cisco.nm.expression.function.system.velocity;

import com.cisco.nm.util.types.Value;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.velocity.context.AbstractContext;

public abstract class AbstractValueMapVelocityContext extends AbstractContext {

    /**
     * Guarded by the instance lock held by all three synchronized lookup methods; an entry, once
     * cached, is returned for the rest of this context's life even if the map later holds a
     * different Value for that key.
     */
    private Map<String, Object> conversionCache = new HashMap<String, Object>();

    /**
     * A null key throws NullPointerException from toString.
     */
    public final synchronized boolean internalContainsKey(Object key) {
        return valueMapContainsKey(key.toString());
    }

    @Override
    public final synchronized Object internalGet(String key) {
        Value value = valueMapGet(key);
        // Missing keys return null before the cache is consulted; a conversion that yields null is
        // not cached and is redone on the next read.
        if (value == null) {
            return null;
        }
        Object result = conversionCache.get(key);
        if (result != null) {
            return result;
        }
        result = VelocityValueConversion.toObject(value);
        conversionCache.put(key, result);
        return result;
    }

    @Override
    public final synchronized Object[] internalGetKeys() {
        return valueMapGetKeys().toArray(new Object[0]);
    }

    /**
     * Writes and removals are ignored and return null, so templates cannot change the underlying
     * map.
     */
    public final Object internalPut(String key, Object obj) {
        return null;
    }

    public final Object internalRemove(Object obj) {
        return null;
    }

    protected abstract boolean valueMapContainsKey(String key);
    protected abstract Value valueMapGet(String key);
    protected abstract Collection<String> valueMapGetKeys();

}
