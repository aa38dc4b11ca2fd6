/*
 * Abstract base for service objects. It supplies empty lifecycle hooks, keeps a device id behind
 * underscore-prefixed accessors, and renders the object graph as text. toString walks values by
 * reflection: scalars and enums print directly, arrays and collections become bracketed lists, and
 * maps and other objects become brace maps, recursing into each value. A shared seen set holds
 * only the objects on the current path, so a cycle prints "..." while an object reached by two
 * separate paths prints fully both times.
 */
package com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class ServiceObjectSkeleton implements ServiceObject  {
    
    private String _deviceId;
    private static final boolean ignore_null_fields = true;

    // hook methods for shared behaviour =======
    public void postGet() {};
    /**
     * Empty by default; subclasses override only the hooks they need.
     */
    public void preCreate() {};
    public void preGet() {};

    // internal methods for devId ================================
    public String _getDeviceId() {
        return _deviceId;
    }
    public void _setDeviceId(String id) {
        _deviceId = id;
    }

    // recursive toString() implementation for all types of fields ================
    public String toString() {
        // A fresh seen set per call keeps cycle tracking independent between calls.
        return toStringInternal(this, new HashSet<Object>());
    }

    private static String toStringInternal(Object obj, Set<Object> seen) {
        if (obj == null)
            return "" + null;
        Class<?> clazz = obj.getClass();
        // Strings and boxed scalars end the recursion and print with their own toString.
        if (clazz.isPrimitive() || clazz == String.class || obj instanceof Number || clazz == Boolean.class || clazz == Character.class)
            return obj.toString();
        // Prints the constant's name, ignoring any toString override on the enum.
        if (clazz.isEnum())
            return ((Enum<?>) obj).name();
        // objects already being printed higher up are not followed again (cycles)
        if (seen.contains(obj))
            return "...";
        // Added before descending, so a child that points back to this object prints "..." instead
        // of recursing forever.
        seen.add(obj);
        try {
            if (clazz.isArray()) {
                ArrayList<String> list = new ArrayList<String>();
                for (int i = 0; i < Array.getLength(obj); ++i) {
                    Object item = Array.get(obj, i);
                    list.add(toStringInternal(item, seen));
                }
                return list.toString();
            }
            else if (obj instanceof Collection<?>) {
                ArrayList<String> list = new ArrayList<String>();
                for (Object o : (Collection<?>) obj)
                    list.add(toStringInternal(o, seen));
                return list.toString();
            }
            else if (obj instanceof Map<?, ?>) {
                Map<?, ?> map = (Map<?, ?>) obj;
                // HashMap output has no fixed key order, so two prints of equal maps may differ in
                // order.
                Map<String, String> m = new HashMap<String, String>();
                for (Object k : map.keySet()) {
                    Object val = map.get(k);
                    m.put(toStringInternal(k, seen), toStringInternal(val, seen));
                }
                return m.toString();
            }
            else {  // own recursive fields
                // getDeclaredFields gives only this class's own fields, static ones included;
                // inherited fields such as _deviceId are not printed.
                Field[] fields = clazz.getDeclaredFields();
                HashMap<String, String> m = new HashMap<String, String>();
                for (Field f : fields) {
                    f.setAccessible(true);   // suppress Java language access checking on private etc
                    String key = f.getName();
                    Object val;
                    try {
                        val = f.get(obj);
                    } catch (IllegalAccessException e) {
                        // A field that still can't be read is left out rather than failing the
                        // whole print.
                        continue;
                    }
                    // Null fields are omitted, whereas null array or collection elements print as
                    // "null".
                    if(null != val) {
                        m.put(key, toStringInternal(val, seen));
                    }
                }
                return m.toString();
            }
        }
        finally {
            // Removing on exit limits seen to the current path. For example, a list holding the
            // same object twice prints it fully both times.
            seen.remove(obj);
        }
    }
}
