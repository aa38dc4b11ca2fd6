package com.cisco.nm.util.types;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Wraps an exception as a Type object.
 * 
 * A Throwable object used as a Value type
 */
public class ExceptionType extends Type {

	/**
	 * The Throwable object
	 */
	private Throwable th;

	/**
	 * Create a new Throwable wrapper
	 * 
	 * @param th
	 */
	public ExceptionType(Throwable th) {
		this.th = th;
	}

	@Override
	public String toString(Object object) {
		// The object argument is ignored. If getMessage returns null, most conversions below pass
		// null on to the parsers; the float and double conversions pass the text "null" instead.
		return th.getMessage();
	}

	/**
	 * Each conversion parses the exception message, so a message such as "1" converts to TRUE or
	 * to 1.
	 */
	@Override
	public Boolean toBoolean(Object object) throws TypeException {
		return BooleanType.fromString(this.toString(object));
	}

	@Override
	public Integer toInteger(Object object) throws TypeException {
		return IntegerType.fromString(this.toString(object));
	}

	@Override
	public Float toFloat(Object object) throws TypeException {
		return DoubleType.fromStringFloat(String.valueOf(this.toString(object)));
	}

	@Override
	public Double toDouble(Object object) throws TypeException {
		return DoubleType.fromString(String.valueOf(this.toString(object)));
	}

	@Override
	public Long toLong(Object object) throws TypeException {
		return IntegerType.fromStringLong(this.toString(object));
	}

	/**
	 * Returns the exception's value as a copy of the list type.
	 * 
	 * @return exception value as an List type.
	 */
	@Override
	public List<Value> toListCopy(Object object) throws TypeException {
		return this.toListRead(object);
	}

	/**
	 * Returns the exception's value as a list type.
	 * 
	 * @return exception value as an List type.
	 */
	@Override
	public List<Value> toListRead(Object object) throws TypeException {
		return ValueListType.fromString(this.toString(object));
	}

	@Override
	public Map<String, Value> toMapCopy(Object object) throws TypeException {
		return this.toMapRead(object);
	}

	@Override
	public Map<String, Value> toMapRead(Object object) throws TypeException {
		return ValueMapType.fromString(this.toString(object));
	}

	@Override
	public Document toXmlCopy(Object object) throws TypeException {
		return XmlType.fromString(this.toString(object));
	}

	@Override
	public Document toXmlCopy(Object object, String characterEncoding)
			throws TypeException {
		return XmlType.fromString(this.toString(object), characterEncoding);
	}

	@Override
	public Node toXmlRead(Object object) throws TypeException {
		// This returns a newly parsed document, so changes to it never reach the exception.
		return toXmlCopy(object);
	}

	@Override
	public Value.ValueType getValueType() {
		return Value.ValueType.OBJECT;
	}

	@Override
	public String toString() {
		return this.th.getMessage();
	}

	/**
	 * Get the wrapped exception
	 * 
	 * @return the wrapped exception
	 */
	public Throwable getException() {
		return this.th;
	}
}
