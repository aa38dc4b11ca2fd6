package com.cisco.nm.util.types;

import com.cisco.nm.expression.js.JavaScriptContextFactory;

import java.util.List;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptableObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Type objects convert values between the supported value types.
 * 
 */
public abstract class Type {

	private static ScriptableObject constructorScope;

	/**
	 * Get the constructor scope for creating new data types
	 * 
	 * @param cx
	 *            the JS context
	 * @return a scope
	 */
	public static synchronized ScriptableObject getConstructorScope(Context cx) {
		ScriptableObject scope = JavaScriptContextFactory
				.getExecutionScope(cx);
		if (scope != null)
			return scope;
		if (constructorScope == null) {
			// The shared scope is set up with the standard objects of the first context that asks
			// for it.
			constructorScope = cx.initStandardObjects();
		}
		return constructorScope;
	}

	/**
	 * Create a new type
	 */
	public Type() {
	}

	/**
	 * Returns the type as a String.
	 * 
	 * @return type as a String.
	 */
	public abstract String toString(Object object);

	/**
	 * Returns the object as a Boolean.
	 * 
	 * @return type as a Boolean.
	 */
	public Boolean toBoolean(Object object) throws TypeException {
		throw new TypeException("xde.types.NotImplemented",
				"Coercion from " + this.getName()
						+ " to boolean is not implemented");
	}

	/**
	 * Returns the object as a Integer.
	 * 
	 * @return type as a Integer.
	 */
	public Integer toInteger(Object object) throws TypeException {
		throw new TypeException("xde.types.NotImplemented",
				"Coercion from " + this.getName()
						+ " to integer is not implemented");
	}

	/**
	 * Returns the object as a Long.
	 * 
	 * @return type as a Long.
	 */
	public Long toLong(Object object) throws TypeException {
		throw new TypeException("xde.types.NotImplemented",
				"Coercion from " + this.getName()
						+ " to long is not implemented");
	}

	/**
	 * Returns the object as a Float.
	 * 
	 * @return type as a Float.
	 */
	public Float toFloat(Object object) throws TypeException {
		throw new TypeException("xde.types.NotImplemented",
				"Coercion from " + this.getName()
						+ " to float is not implemented");
	}

	/**
	 * Returns the object as a Double.
	 * 
	 * @return type as a Double.
	 */
	public Double toDouble(Object object) throws TypeException {
		throw new TypeException("xde.types.NotImplemented",
				"Coercion from " + this.getName()
						+ " to double is not implemented");
	}

	/**
	 * Returns the object as a copy of the List type.
	 * 
	 * @return type as a List.
	 */
	public List<Value> toListCopy(Object object) throws TypeException {
		throw new TypeException("xde.types.NotImplemented",
				"Coercion from " + this.getName()
						+ " to list is not implemented");
	}

	/**
	 * Returns the object as a shallow reference of the List type.
	 * 
	 * @return type as a List.
	 */
	public List<Value> toListRead(Object object) throws TypeException {
		throw new TypeException("xde.types.NotImplemented",
				"Coercion from " + this.getName()
						+ " to list is not implemented");
	}

	/**
	 * Returns the type as a reference to the List type.
	 * 
	 * @return type as a List.
	 */
	public List<Value> toListReadWrite(Object object) throws TypeException {
		throw new TypeException("xde.types.NotImplemented",
				"Coercion from " + this.getName()
						+ " to list read/write is not implemented");
	}

	/**
	 * Returns the object as a copy of the Map type.
	 * 
	 * @return type as a Map.
	 */
	public Map<String, Value> toMapCopy(Object object) throws TypeException {
		throw new TypeException("xde.types.NotImplemented",
				"Coercion from " + this.getName()
						+ " to map is not implemented");
	}

	/**
	 * Returns the object as a shallow reference of the Map type.
	 * 
	 * @return type as a Map.
	 */
	public Map<String, Value> toMapRead(Object object) throws TypeException {
		throw new TypeException("xde.types.NotImplemented",
				"Coercion from " + this.getName()
						+ " to map is not implemented");
	}

	/**
	 * Returns the object as a reference to the Map type.
	 * 
	 * @return type as a Map.
	 */
	public Map<String, Value> toMapReadWrite(Object object) throws TypeException {
		throw new TypeException("xde.types.NotImplemented",
				"Coercion from " + this.getName()
						+ " to map read/write is not implemented");
	}

	/**
	 * Returns the object as an XML document.
	 * 
	 * @return a org.w3c.dom.Document containing an XML document that is a copy
	 *         of the wrapped object.
	 */
	public Document toXmlCopy(Object object) throws TypeException {
		throw new TypeException("xde.types.NotImplemented",
				"Coercion from " + this.getName()
						+ " to xml is not implemented");
	}

	/**
	 * Returns the object as an XML document using the given encoding.
	 * 
	 * @return a org.w3c.dom.Document containing an XML document that is a copy
	 *         of the wrapped object.
	 */
	public Document toXmlCopy(Object object, String characterEncoding)
			throws TypeException {
		throw new TypeException("xde.types.NotImplemented",
				"Coercion from " + this.getName()
						+ " to xml is not implemented");
	}

	/**
	 * Returns the type as a shallow reference of the XML document document.
	 * 
	 * @return type as a org.w3c.dom reference.
	 */
	public Node toXmlRead(Object object) throws TypeException {
		throw new TypeException("xde.types.NotImplemented",
				"Coercion from " + this.getName()
						+ " to xml is not implemented");
	}

	/**
	 * Returns the type as a reference of the XML document document.
	 * 
	 * @return type as a org.w3c.dom reference.
	 */
	public Node toXmlReadWrite(Object object) throws TypeException {
		throw new TypeException("xde.types.NotImplemented",
				"Coercion from " + this.getName()
						+ " to xml read/write is not implemented");
	}

	/**
	 * Returns the object as an object shallow copy.
	 * 
	 * @return a copy of the wrapped object.
	 */
	public Object toObjectCopy(Object object) throws TypeException {
		throw new TypeException("xde.types.NotImplemented",
				"Coercion from " + this.getName()
						+ " to object copy is not implemented");
	}

	public abstract Value.ValueType getValueType();

	/**
	 * The name is the name of the ValueType, so DoubleType reports FLOAT in error messages.
	 */
	public String getName() {
		return getValueType().toString();
	}

	/**
	 * The default compares the string forms, so a Boolean TRUE equals the string "TRUE" but not
	 * "true".
	 */
	public boolean equals(Object value, Type otherType, Object otherValue)
			throws TypeException {
		// A null from either toString gives NullPointerException here.
		return this.toString(value).equals(otherType.toString(otherValue));
	}
}
