package com.cisco.nm.util.types;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Textual data, character by character.
 */
public class StringType extends Type {
	public static final StringType instance = new StringType();

	/**
	 * Returns the object as a String.
	 * 
	 * @return object as a String.
	 */
	@Override
	public String toString(Object object) {
		// A null object gives NullPointerException here and in every conversion below.
		return object.toString();
	}

	/**
	 * Returns the object as a Boolean.
	 * 
	 * @return object as a Boolean.
	 * @throws TypeException
	 */
	@Override
	public Boolean toBoolean(Object object) throws TypeException {
		// "t", "1", "0" and "" are accepted as booleans, as defined by BooleanType.fromString.
		return BooleanType.fromString(object.toString());
	}

	/**
	 * Returns the object as a Integer.
	 * 
	 * @return object as a Integer.
	 * @throws TypeException
	 */
	@Override
	public Integer toInteger(Object object) throws TypeException {
		// An integer string outside the int range is rejected with a TypeException.
		return IntegerType.fromString(object.toString());
	}

	/**
	 * Returns the object as a Float.
	 * 
	 * @return object as a Float.
	 * @throws TypeException
	 */
	@Override
	public Float toFloat(Object object) throws TypeException {
		// Any string that parseFloat rejects is also tried as an int, which fails the same way, so
		// both paths reject the same input.
		return DoubleType.fromStringFloat(object.toString());
	}

	/**
	 * Returns the object as a Double.
	 * 
	 * @return object as a Double.
	 * @throws TypeException
	 */
	@Override
	public Double toDouble(Object object) throws TypeException {
		return DoubleType.fromString(object.toString());
	}

	/**
	 * Returns the object as a Long.
	 * 
	 * @return object as a Long.
	 * @throws TypeException
	 */
	@Override
	public Long toLong(Object object) throws TypeException {
		return IntegerType.fromStringLong(object.toString());
	}

	/**
	 * Returns the object as a copy of the list type.
	 * 
	 * @return object as a List.
	 * @throws TypeException
	 */
	@Override
	public List<Value> toListCopy(Object object) throws TypeException {
		// Parsing always produces a new list, so the copy and read forms behave the same.
		return this.toListRead(object);
	}

	/**
	 * Returns the object as a list type.
	 * 
	 * @return object as a List.
	 * @throws TypeException
	 */
	@Override
	public List<Value> toListRead(Object object) throws TypeException {
		return ValueListType.fromString(object.toString());
	}

	/**
	 * Returns the object as a copy of the map type.
	 * 
	 * @return object as a Map.
	 * @throws TypeException
	 */
	@Override
	public Map<String, Value> toMapCopy(Object object) throws TypeException {
		// Map parsing also builds a new map on each call, so there is no shared state between the
		// two forms.
		return this.toMapRead(object);
	}

	/**
	 * Returns the object as a map type.
	 * 
	 * @return object as a Map.
	 * @throws TypeException
	 */
	@Override
	public Map<String, Value> toMapRead(Object object) throws TypeException {
		return ValueMapType.fromString(object.toString());
	}

	/**
	 * Returns the object as an XML document.
	 * 
	 * @return a org.w3c.dom.Document containing an XML document that is
	 *         structurally equivalent to the wrapped object.
	 * @throws TypeException
	 */
	@Override
	public Document toXmlCopy(Object object) throws TypeException {
		// The text must be well-formed XML; otherwise XmlType.fromString throws.
		return XmlType.fromString(object.toString());
	}

	/**
	 * Returns the string as an XML document.
	 * 
	 * @return a org.w3c.dom.Document containing an XML document that is
	 *         structurally equivalent to the wrapped object.
	 * @throws TypeException
	 */
	@Override
	public Document toXmlCopy(Object object, String characterEncoding)
			throws TypeException {
		return XmlType.fromString(object.toString(), characterEncoding);
	}

	/**
	 * Returns the object as a shallow reference of the XML document document.
	 * 
	 * @return object as a org.w3c.dom reference.
	 * @throws TypeException
	 */
	@Override
	public Node toXmlRead(Object object) throws TypeException {
		// Every call parses the text again and returns a new document, never a cached one.
		return toXmlCopy(object);
	}

	@Override
	public Value.ValueType getValueType() {
		return Value.ValueType.STRING;
	}
}
