/*
 * Static helpers that convert between Value and plain strings or objects, element by element, for
 * lists, string maps and arrays, plus two accessors that read a Value as an internal list or map
 * and prefix any failure with caller-supplied text. Each converter returns a new container,
 * keeping list and array order and map keys.
 */
package com.cisco.nm.util.types;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class contains static utility methods for dealing with Value objects.
 *
 */
public class ValueUtils {

	/**
	 * Rethrows with errorMessage placed in front of the original message, keeping the name, cause
	 * and custom stack. Example: "Argument 1: " plus "Not a list" gives "Argument 1: Not a list",
	 * so the prefix must carry its own separator.
	 */
	public static List<Value> asInternalList(Value value, String errorMessage) throws TypeException {
		try {
			return value.asInternalList();
		}
		catch(TypeException ex) {				
			TypeException newEx = new TypeException(ex.getName(), errorMessage + ex.getMessage(), ex);
			newEx.setCustomExceptionStack(ex.getCustomExceptionStack());
			throw newEx;	
		}		
	}

	public static Map<String, Value> asInternalMap(Value value, String errorMessage) throws TypeException {
		try {
			return value.asInternalMap();
		}
		catch(TypeException ex) {				
			TypeException newEx = new TypeException(ex.getName(), errorMessage + ex.getMessage(), ex);
			newEx.setCustomExceptionStack(ex.getCustomExceptionStack());
			throw newEx;	
		}		
	}

	/**
	 * A null string becomes an empty-string Value through Value(String).
	 */
	public static List<Value> asValues(List<String> strings) {
		ArrayList<Value> values = new ArrayList<Value>();
		for(String s : strings) {
			values.add(new Value(s));
		}
		return values;
	}


	public static List<String> asStrings(List<Value> values) {
		ArrayList<String> strings = new ArrayList<String>();
		for(Value v : values) {
			strings.add(v.asString());
		}
		return strings;
	}


	/**
	 * Goes through Value(Object): null becomes "<NULL>" under ObjectType, and a Type instance is
	 * held as its own Type.
	 */
	public static List<Value> asValuesFromObjects(List<Object> objects) {
		ArrayList<Value> values = new ArrayList<Value>();
		for(Object o : objects) {
			values.add(new Value(o));
		}
		return values;
	}

	/**
	 * Returns the stored objects as held, e.g. a long for integers or a NativeArray for lists.
	 */
	public static List<Object> asObjects(List<Value> values) {
		ArrayList<Object> objects = new ArrayList<Object>();
		for(Value v : values) {
			objects.add(v.asObject());
		}
		return objects;
	}

	public static Map<String, Value> asValues(Map<String, String> strings) {
		Map<String, Value> values = new HashMap<String, Value>();
		for(Map.Entry<String, String> e : strings.entrySet()) {
			values.put(e.getKey(), new Value(e.getValue()));
		}
		return values;
	}

	public static Map<String, String> asStrings(Map<String, Value> values) {
		Map<String, String> strings = new HashMap<String, String>();
		for(Map.Entry<String, Value> e : values.entrySet()) {
			Value value = e.getValue();
			// A null Value is kept as a null string, as maps read from NULL entries may contain.
			strings.put(e.getKey(), value != null ? value.asString() : null);
		}
		return strings;
	}

	/**
	 * The result is index-aligned with the input; null entries become empty-string Values.
	 */
	public static Value [] asValues(String [] strings) {
		Value [] values = new Value[strings.length];
		for(int i = 0; i < strings.length;++i) {
			values[i] = new Value(strings[i]);
		}
		return values;
	}


	public static String [] asStrings(Value [] values) {
		String [] strings = new String[values.length];
		for(int i = 0; i < values.length;++i) {
			strings[i] = values[i].asString();
		}
		return strings;
	}

}
