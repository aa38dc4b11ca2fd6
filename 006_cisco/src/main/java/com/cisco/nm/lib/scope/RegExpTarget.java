/*
 * Copies one regular-expression group into one field of an object, converting the string to the
 * field's type. The base class stores strings as they are. create picks a subclass by field type:
 * arrays, types assignable to Base (case-sensitive through lookupEnum, otherwise
 * case-insensitive), or an entry of the map filled by initRegExpTargetMap. The static Class fields
 * cache Class.forName results on first use.
 */
package com.cisco.nm.lib.scope;

import java.lang.reflect.Field;
import java.util.Hashtable;

import org.apache.oro.text.regex.MatchResult;

class RegExpTarget {
	/**
	 * Must be set before any consume or toString call, and create does so.
	 */
	Field _field; // in base object (not the same object as map holder)

	public String toString () {
		return _field.getName ();
	}

	/**
	 * RegExpElem uses the returned index as the group for the next target, so an override can take
	 * several groups.
	 */
	int consumeMatch (Object o, MatchResult mr, int idx) throws Exception {
		consumeString (o, mr.group (idx));
		return idx + 1;
	}

	void consumeString (Object o, String s) throws Exception {
		_field.set (o, s);
	}

	String toString (Object o) throws Exception {
		Object v = _field.get (o);
		// A null field value gives null, which RegExpElem shows as no value.
		return v == null ? null : valStr (v);
	}

	/**
	 * Hook for subclasses to format a non-null value.
	 */
	String valStr (Object v) {
		return v.toString ();
	}

	static RegExpTarget create (boolean isCaseSensitive, Field f) throws Exception {
		Class t = f.getType ();
		RegExpTarget target;
		if (t.isArray ()) {
			target = new StringArray_RegExpTarget ();
		} else if ((RegExpTarget.enumBaseClass != null ? RegExpTarget.enumBaseClass : (RegExpTarget.enumBaseClass = classForName ("com.cisco.nm.util.enum_.Base"))).isAssignableFrom (t)) {
			if (isCaseSensitive) {
				// The enumeration type must declare lookupEnum(String) itself, because
				// getDeclaredMethod does not look at superclasses.
				target = new CaseSensitiveEnum_RegExpTarget (t.getDeclaredMethod ("lookupEnum", _PT_STRING));
			} else {
				target = new CaseInsensitiveEnum_RegExpTarget (t);
			}
		} else {
			// A type absent from the map makes get return null, so newInstance then throws
			// NullPointerException. The map must already exist, which RegExpElem.create ensures.
			target = (RegExpTarget) ((Class) _RegExpTargetMap.get (t)).newInstance ();
		}
		target._field = f;
		return target;
	}

	static void initRegExpTargetMap () {
		_RegExpTargetMap = new Hashtable ();
		// Each primitive and its wrapper map to the same target class. The ternaries fill the
		// cache fields so later lookups skip Class.forName.
		_RegExpTargetMap.put (boolean.class,       RegExpTarget.booleanTargetClass != null ? RegExpTarget.booleanTargetClass   : (RegExpTarget.booleanTargetClass   = classForName ("com.cisco.nm.lib.scope.Boolean_RegExpTarget")));
		_RegExpTargetMap.put (RegExpTarget.booleanClass != null ? RegExpTarget.booleanClass : (RegExpTarget.booleanClass = classForName ("java.lang.Boolean")),         RegExpTarget.booleanTargetClass != null ? RegExpTarget.booleanTargetClass   : (RegExpTarget.booleanTargetClass   = classForName ("com.cisco.nm.lib.scope.Boolean_RegExpTarget")));
		_RegExpTargetMap.put (int.class,           RegExpTarget.integerTargetClass != null ? RegExpTarget.integerTargetClass   : (RegExpTarget.integerTargetClass   = classForName ("com.cisco.nm.lib.scope.Integer_RegExpTarget")));
		_RegExpTargetMap.put (RegExpTarget.integerClass != null ? RegExpTarget.integerClass : (RegExpTarget.integerClass = classForName ("java.lang.Integer")),        RegExpTarget.integerTargetClass != null ? RegExpTarget.integerTargetClass   : (RegExpTarget.integerTargetClass   = classForName ("com.cisco.nm.lib.scope.Integer_RegExpTarget")));
		_RegExpTargetMap.put (long.class,          RegExpTarget.longTargetClass != null ? RegExpTarget.longTargetClass      : (RegExpTarget.longTargetClass      = classForName ("com.cisco.nm.lib.scope.Long_RegExpTarget")));
		_RegExpTargetMap.put (RegExpTarget.longClass != null ? RegExpTarget.longClass    : (RegExpTarget.longClass    = classForName ("java.lang.Long")),           RegExpTarget.longTargetClass != null ? RegExpTarget.longTargetClass      : (RegExpTarget.longTargetClass      = classForName ("com.cisco.nm.lib.scope.Long_RegExpTarget")));
		_RegExpTargetMap.put (RegExpTarget.stringClass != null ? RegExpTarget.stringClass  : (RegExpTarget.stringClass  = classForName ("java.lang.String")),         RegExpTarget.stringTargetClass != null ? RegExpTarget.stringTargetClass    : (RegExpTarget.stringTargetClass    = classForName ("com.cisco.nm.lib.scope.String_RegExpTarget")));
		_RegExpTargetMap.put (RegExpTarget.inetAddressClass != null ? RegExpTarget.inetAddressClass : (RegExpTarget.inetAddressClass = classForName ("java.net.InetAddress")), RegExpTarget.inetAddressTargetClass != null ? RegExpTarget.inetAddressTargetClass : (RegExpTarget.inetAddressTargetClass = classForName ("com.cisco.nm.lib.scope.InetAddress_RegExpTarget")));
	}

	static Hashtable _RegExpTargetMap;

	/**
	 * Initialized while the class loads, where classForName turns a missing class into
	 * NoClassDefFoundError.
	 */
	private static final Class[] _PT_STRING = { RegExpTarget.stringClass != null ? RegExpTarget.stringClass : (RegExpTarget.stringClass = classForName ("java.lang.String")) };
	static Class stringClass;
	static Class enumBaseClass;
	static Class booleanTargetClass;
	static Class booleanClass;
	static Class integerTargetClass;
	static Class integerClass;
	static Class longTargetClass;
	static Class longClass;
	static Class stringTargetClass;
	static Class inetAddressClass;
	static Class inetAddressTargetClass;
	
	static Class classForName(String className) {
		try {
			 return Class.forName(className);
		 }

		 catch (ClassNotFoundException e) {
			  // Rethrowing as an error lets field initializers call this without handling a
			  // checked exception.
			  throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		 }
	}
}
