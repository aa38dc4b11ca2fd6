package com.cisco.nm.util.types.jstypes;

import com.cisco.nm.expression.js.JavaScriptVariableConversion;
import com.cisco.nm.util.types.Type;
import com.cisco.nm.util.types.Value;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/**
 * Map view over a Rhino NativeObject, so Java callers see the script object's properties as Value
 * objects keyed by property name. Writes go straight into the wrapped object, with no copy.
 */
public class NativeObjectValueMap extends AbstractMap<String, Value> {

    private NativeObject nativeObject;

    public NativeObjectValueMap(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private List<String> keys() {
        List<String> keys = new ArrayList<String>();
        for (Object id : nativeObject.getIds())
            keys.add(id.toString());
        return keys;
    }

    private Object property(String key) {
        Object o = ScriptableObject.getProperty(nativeObject, key);
        return o == Scriptable.NOT_FOUND ? null : o;
    }

    @Override
    public Value get(Object key) {
        if (!(key instanceof String))
            return null;
        Object o = property((String) key);
        return o == null ? null : JavaScriptVariableConversion.asValue(o);
    }

    @Override
    public boolean containsKey(Object key) {
        return key instanceof String && ScriptableObject.hasProperty(nativeObject, (String) key);
    }

    @Override
    public Value put(String key, Value value) {
        Value currentValue = get(key);
        Context cx = Context.enter();
        try {
            Scriptable scope = Type.getConstructorScope(cx);
            ScriptableObject.putProperty(nativeObject, key, JavaScriptVariableConversion.asObject(cx, scope, value));
        } finally {
            Context.exit();
        }
        return currentValue;
    }

    @Override
    public Value remove(Object key) {
        Value currentValue = get(key);
        if (key instanceof String)
            ScriptableObject.deleteProperty(nativeObject, (String) key);
        return currentValue;
    }

    @Override
    public int size() {
        return nativeObject.getIds().length;
    }

    @Override
    public Set<Map.Entry<String, Value>> entrySet() {
        return new AbstractSet<Map.Entry<String, Value>>() {
            @Override
            public Iterator<Map.Entry<String, Value>> iterator() {
                final Iterator<String> keyIterator = keys().iterator();
                return new Iterator<Map.Entry<String, Value>>() {
                    private String lastKey;

                    @Override
                    public boolean hasNext() {
                        return keyIterator.hasNext();
                    }

                    @Override
                    public Map.Entry<String, Value> next() {
                        lastKey = keyIterator.next();
                        final String key = lastKey;
                        return new AbstractMap.SimpleEntry<String, Value>(key, get(key)) {
                            private static final long serialVersionUID = 1L;

                            @Override
                            public Value setValue(Value value) {
                                super.setValue(value);
                                return put(key, value);
                            }
                        };
                    }

                    @Override
                    public void remove() {
                        if (lastKey == null)
                            throw new IllegalStateException();
                        NativeObjectValueMap.this.remove(lastKey);
                        lastKey = null;
                    }
                };
            }

            @Override
            public int size() {
                return NativeObjectValueMap.this.size();
            }
        };
    }
}
