/*
 * Moves data between value objects and XML-RPC values by reflection, in both directions.
 * fromValueType walks an object graph outward and picks a branch by each value's runtime class.
 * toValueType walks inward, guided by a target Class and an optional GenericImpl.ClassMapper that
 * can replace the class to build. The convert methods are the entry points the service classes
 * use, and they wrap checked reflection failures into WSException. toString renders any graph for
 * debugging and marks cycles.
 */
package com.cisco.nm.dcm.wsa.nbi.xmlrpc;

import com.cisco.nm.dcm.wsa.impl.GenericImpl;
import com.cisco.nm.dcm.wsa.vt.WSException;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

/**
 * Converts value objects to and from XML-RPC types. <br>
 * Basic types passed through unchanged: <br>
 * boolean: Boolean <br> double: Double <br> int: Integer <br>
 * base64: Byte[] or byte[] <br> string: String <br> Date <br>
 * 
 * Short and Long values are sent as Integer. Enum types are flattened into
 * their name. Arrays are flattened into Object arrays, maps into a Hashtable
 * and any other object into a map of its non-transient fields.
 */

public class Converter {

    /**
     * getClass on a real object only yields boxed or array classes, so the primitive entries here
     * never match in fromValueType.
     */
    @SuppressWarnings("unchecked")
    private static Class[] basic = { Integer.class, int.class, Double.class,
            double.class, Boolean.class, boolean.class, Byte[].class,
            byte[].class, String.class, Date.class };

    /**
     * Set form of basic, filled once by the static block, used for the pass-through membership
     * test.
     */
    private static HashSet<Class> basicSet = new HashSet<Class>();
    static {
        for (Class c : basic)
            basicSet.add(c);
    }

    @SuppressWarnings("unchecked")
    private static Class[] apache_extensions = { Byte.class, byte.class,
            Float.class, float.class, Long.class, long.class, Short.class,
            short.class, };

    /**
     * Private and never assigned in this class, so it stays false: short and long are narrowed to
     * Integer and null fields are left out of field maps.
     */
    private static boolean enableExtensions = false;

    private static final boolean ignore_null_fields = false;

    public Converter() {
    }

    /**
     * Recursive. The branches are tried in order: scalar-like types, enums, arrays, maps, then any
     * other object as a field map. A null input returns null.
     */
    public Object fromValueType(Object obj) throws SecurityException,
            NoSuchFieldException, IllegalArgumentException,
            IllegalAccessException {
        if (obj == null)
            return null;
        Class clazz = obj.getClass();

        // Every Number lands here, so a Float, Byte, BigDecimal or Character that is not in
        // basicSet and is not Short or Long reaches the IllegalArgumentException below.
        if (clazz.isPrimitive() || (clazz == String.class)
                || (obj instanceof Number) || (clazz == Boolean.class)
                || (clazz == Character.class) || (clazz == Date.class)) {
            if (basicSet.contains(clazz))
                return obj;
            // Without the Apache extensions, short and long values are sent as int.
            if (!enableExtensions) {
                if (clazz == Short.class || clazz == short.class) {
                    // A short always fits in an int, so parsing its decimal text cannot fail.
                    return new Integer(obj.toString());
                } else if (clazz == Long.class || clazz == long.class) {
                    // A long outside int range, such as 3000000000, fails to parse, so a message
                    // goes to stderr and Integer.MIN_VALUE is sent in its place.
                    try {
                        return new Integer(obj.toString());
                    } catch (NumberFormatException ex) {
                        System.err
                                .println("XML-RPC: long to int conversion failure: "
                                        + obj);
                        return Integer.MIN_VALUE;
                    }
                }
            }
            throw new IllegalArgumentException("Not a XML-RPC type: "
                    + clazz + " (" + obj + ")");
        } else if (Enum.class.isAssignableFrom(clazz)) {
            Enum e = (Enum) obj;
            return e.name();
        } else if (obj.getClass().isArray()) {
            // Primitive arrays are read through java.lang.reflect.Array, which boxes each element,
            // so int[] {3, 4, 5} becomes Object[] {3, 4, 5} of Integers.
            Object[] newArray = new Object[Array.getLength(obj)];
            for (int i = 0; i < newArray.length; i++) {
                Object el = Array.get(obj, i);
                newArray[i] = fromValueType(el);
            }
            return newArray;
        } else if (obj instanceof Map) {
            // Hashtable rejects null keys and values, so a source map holding a null key or value
            // throws NullPointerException here.
            Hashtable<Object, Object> newMap = new Hashtable<Object, Object>();
            for (Object key : ((Map) obj).keySet()) {
                Object value = ((Map) obj).get(key);
                newMap.put(fromValueType(key), fromValueType(value));
            }
            return newMap;
        } else {
            // Field names are gathered from the class and every superclass below Object. Names
            // starting with $, serialVersionUID and transient fields are excluded.
            String[] attributes = getAttributes(clazz);
            Map<String, Object> map = new HashMap();
            for (String fname : attributes) {
                Field field = getDeclaredField(clazz, fname, true);
                field.setAccessible(true);
                Object value = field.get(obj);
                // With extensions off, a null field produces no key at all, so the receiver sees a
                // missing entry rather than a nil value.
                if (value == null) {
                    if (enableExtensions)
                        map.put(fname, null);
                } else {
                    Object newValue = fromValueType(value);
                    map.put(fname, newValue);
                }
            }
            return map;
        }
    }

    /**
     * Outgoing direction. SecurityException, IllegalArgumentException, NoSuchFieldException and
     * IllegalAccessException are printed and rethrown as WSException with the original as cause.
     */
    public Object convert(Object vt) throws WSException {
        try {
            return fromValueType(vt);
        } catch (SecurityException e) {
            e.printStackTrace();
            throw new WSException("Internal Exception", e);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            throw new WSException("Internal Exception", e);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            throw new WSException("Internal Exception", e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new WSException("Internal Exception", e);
        }
    }

    /**
     * Incoming direction with no class remapping. The service classes use it to build SessionToken
     * and other value objects from request maps.
     */
    public Object convert(Class clazz, Object m) throws WSException {
        return convert(clazz, null, m);
    }

    /**
     * Wraps SecurityException, InstantiationException, IllegalAccessException and
     * NoSuchFieldException into WSException. Other runtime exceptions from toValueType pass
     * through as they are.
     */
    public Object convert(Class clazz, GenericImpl.ClassMapper mapper, Object m)
            throws WSException {
        try {
            return toValueType(clazz, mapper, m);
        } catch (SecurityException e) {
            e.printStackTrace();
            throw new WSException("Internal Exception", e);
        } catch (InstantiationException e) {
            e.printStackTrace();
            throw new WSException("Internal Exception", e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new WSException("Internal Exception", e);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            throw new WSException("Internal Exception", e);
        }
    }

    // This is recursive, turning the xmlrpcObject into a ValueTransfer object
    public Object toValueType(Class clazz, GenericImpl.ClassMapper mapper,
            Object xmlrpcObj) throws InstantiationException,
            IllegalAccessException, SecurityException, NoSuchFieldException {
        // A null input yields null whatever the target class; the map branch skips such values for
        // primitive fields.
        if (xmlrpcObj == null)
            return null;
        // The target class decides this branch, not the incoming value, and the value's toString
        // must equal a constant name exactly.
        if (Enum.class.isAssignableFrom(clazz)) {
            try {
                return Enum.valueOf(clazz, xmlrpcObj.toString());
            } catch (IllegalArgumentException e) {
                throw e;
            }
        } else if (xmlrpcObj.getClass().isArray()) {
            // This branch keys on the incoming value but takes the element type from clazz, so
            // clazz must be an array class. The mapper may replace the element class before the
            // new array is created.
            Class type = clazz.getComponentType();
            if (mapper != null) {
                type = mapper.toClass(type);
            }
            int length = Array.getLength(xmlrpcObj);
            // Array.set unboxes into primitive arrays, so Integer[] {6, 7, 8} for an int[] target
            // becomes int[] {6, 7, 8}.
            Object newArray = Array.newInstance(type, length);
            for (int i = 0; i < length; i++) {
                Object val = Array.get(xmlrpcObj, i);
                Array.set(newArray, i, toValueType(type, mapper, val));
            }
            return newArray;
        } else if (Map.class.isAssignableFrom(xmlrpcObj.getClass())) {
            // The map becomes a new instance of clazz, or of the mapper's replacement, built with
            // its accessible no-argument constructor. Each key must name a field declared
            // somewhere up the superclass chain, otherwise NoSuchFieldException is thrown.
            Map m = (Map) xmlrpcObj;
            if (mapper != null) {
                clazz = mapper.toClass(clazz);
            }
            Object obj = clazz.newInstance();
            for (Object k : m.keySet()) {
                Object value = m.get(k);
                String fname = k.toString();
                Field field = getDeclaredField(clazz, fname, true);
                Class<?> ftype = field.getType();
                // A null cannot be stored in a primitive field, so that key is skipped and the
                // field keeps its default.
                if (value == null && ftype.isPrimitive())
                    continue;
                // Final fields are skipped, so they keep whatever the constructor set.
                if (!Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    // Scalars fall through to the last branch unchanged, so field.set only accepts
                    // a value whose type matches the field, apart from unboxing such as Integer
                    // into int.
                    Object newVal = toValueType(ftype, mapper, value);
                    field.set(obj, newVal);
                }
            }
            return obj;
        } else {
            // Strings, numbers, booleans, dates and byte arrays are returned as they arrive, with
            // no narrowing or widening.
            return xmlrpcObj;
        }
    }

    /**
     * Each call starts with a fresh seen set, so no state is kept between calls.
     */
    public String toString(Object obj) {
        return toStringInternal(obj, new HashSet<Object>());
    }

    @SuppressWarnings("unchecked")
    private static String toStringInternal(Object obj,
            Set<Object> seen) {
        if (obj == null)
            return "" + obj;
        Class clazz = obj.getClass();

        if (clazz.isPrimitive() || (clazz == String.class)
                || (obj instanceof Number) || (clazz == Boolean.class)
                || (clazz == Character.class)) {
            return obj.toString();
        } else if (Enum.class.isAssignableFrom(clazz)) {
            Enum e = (Enum) obj;
            return e.name();
        }
        
        // seen holds only the objects on the current path. A cycle therefore prints as "...",
        // while an object reached twice by separate paths prints in full both times. HashSet
        // compares with equals, so an equal but distinct object on the path also prints "...".
        if (seen.contains(obj))
            return "...";

        seen.add(obj);

        try {

        if (clazz.isArray()) {
            ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; i < Array.getLength(obj); i++) {
                Object item = Array.get(obj, i);
                list.add(toStringInternal(item, seen));
            }
            return list.toString();
        } else if (obj instanceof Collection) {
            ArrayList<String> list = new ArrayList<String>();
            for (Object o : (Collection) obj) {
                list.add(toStringInternal(o, seen));
            }
            return list.toString();
        } else if (obj instanceof Map) {
            Map map = (Map) obj;
            Map<String, String> m = new HashMap<String, String>();
            for (Object k : map.keySet()) {
                Object val = map.get(k);
                m.put(toStringInternal(k, seen),
                        toStringInternal(val, seen));
            }
            return m.toString();
        } else {
            HashMap m = new HashMap<String, String>();
            // Only fields declared on the runtime class itself are listed, with static and
            // transient fields included, unlike getAttributes.
            for (Field f : clazz.getDeclaredFields()) {
                f.setAccessible(true);
                String key = f.getName();
                Object val;
                try {
                    val = f.get(obj);
                } catch (IllegalAccessException e) {
                    val = null;
                }
                m.put(key, toStringInternal(val, seen));
            }
            return m.toString();
        }
        
        } finally {
        	// Removing the object in finally ends its place on the path even when a nested call
        	// throws.
        	seen.remove(obj);
        }
        
    }

    /**
     * Static fields other than serialVersionUID are kept, so they appear in field maps too.
     */
    private String[] getAttributes(Class clazz) {
        Field[] fields = getFields(clazz, true);
        ArrayList<String> list = new ArrayList<String>();
        for (Field f : fields) {
            String fname = f.getName();
            if (fname.startsWith("$"))
                continue;
            else if (fname.equals("serialVersionUID"))
                continue;
            else if (Modifier.isTransient(f.getModifiers()))
                continue;
            list.add(fname);
        }
        return list.toArray(new String[0]);
    }

    @SuppressWarnings("unchecked")
    private Field[] getFields(Class clazz, boolean climb) {
        ArrayList<Field> fields = new ArrayList<Field>();
        int pass = 0;
        while (clazz != null && clazz != Object.class) {
            for (Field f : clazz.getDeclaredFields()) {
                fields.add(f);
            }
            pass++;
            if (!climb && pass == 1)
                break;
            clazz = clazz.getSuperclass();
        }
        return fields.toArray(new Field[fields.size()]);
    }

    @SuppressWarnings("unused")
    private void validate(Class clazz) throws SecurityException,
            NoSuchFieldException {
        String[] attributes = getAttributes(clazz);
        for (String fname : attributes) {
            Field field = getDeclaredField(clazz, fname, true);
            Class type = field.getType();
            if (type.isPrimitive())
                throw new IllegalArgumentException("Field is primitive: "
                        + clazz.getName() + ":" + field.getName());

        }
    }

    /**
     * Searches clazz, then each superclass, and returns the first declaration of fname. If none
     * declares it, it rethrows the exception from the last class tried, or the first one at once
     * when climb is false.
     */
    private Field getDeclaredField(Class clazz, String fname,
            boolean climb) throws NoSuchFieldException {
        NoSuchFieldException ex = null;
        while (clazz != null) {
            try {
                return clazz.getDeclaredField(fname);
            } catch (NoSuchFieldException e) {
                if (!climb)
                    throw e;
                ex = e;
                clazz = clazz.getSuperclass();
            }
        }
        throw ex;
    }

    /**
     * Sample value type for main, mixing boxed, primitive, String and int[] fields.
     */
    public static class Foo {
        private Integer i = 33;

        private Double d = 33.33;

        private String s = "foobar";

        private int x = 99;

        private int[] ia = { 3, 4, 5 };

        @Override
        public String toString() {
            return "" + i + " " + d + " " + s + " " + Arrays.asList(ia) + " "
                    + x;
        }
    }

    /**
     * Round trip: Foo to map, edit the map, then back to Foo. Integer 66 is unboxed into int x,
     * and the Integer[] for ia becomes int[] through the array branch.
     */
    public static void main(String[] args) throws Exception {
        Converter converter = new Converter();
        Foo foo = new Foo();
        System.out.println("foo: " + converter.toString(foo));
        // The result is a HashMap of i=33, d=33.33, s=foobar, x=99 and ia as Object[] {3, 4, 5}.
        Map m = (Map) converter.fromValueType(foo);
        System.out.println("Map: " + converter.toString(m));
        m.put("i", 42);
        m.put("d", 42.42);
        m.put("s", "zulu");
        m.put("ia", new Integer[] { 6, 7, 8 });
        m.put("x", 66);
        foo = (Foo) converter.toValueType(Foo.class, null, m);
        System.out.println("foo: " + converter.toString(foo));
    }

}
