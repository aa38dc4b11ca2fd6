/*
 * Holds boolean values as Boolean, converts them to the other scalar forms and parses text into
 * Boolean. The static fromString is the text parser the string, object and exception types call.
 * The instance methods cast their argument to Boolean and map true to 1 and false to 0, or to the
 * text TRUE/FALSE.
 */
package com.cisco.nm.util.types;

public class BooleanType extends Type {

	public static final BooleanType instance = new BooleanType();

	public static Boolean fromString(String string) throws TypeException {
		// Matching ignores case, so "true", "t" and "1" give TRUE. The empty string gives FALSE,
		// and anything else, such as "yes", throws InvalidBoolean.
		String upper = string.toUpperCase();

		if (upper.equals("TRUE") || upper.equals("T") || upper.equals("1")) {
			return Boolean.TRUE;
		}
		if (upper.equals("FALSE") || upper.equals("F") || upper.equals("0")
				|| upper.equals("")) {
			return Boolean.FALSE;
		}

		throw new TypeException("xde.types.InvalidBoolean",
				"Cannot coerce string type to boolean type, the string \""
						+ string + "\" is not a valid boolean.");
	}

	public static String toString(Boolean bool) {
		return bool.toString().toUpperCase();
	}

	@Override
	public String toString(Object object) {
		return toString((Boolean) object);
	}

	@Override
	public Boolean toBoolean(Object object) throws TypeException {
		return (Boolean) object;
	}

	@Override
	public Integer toInteger(Object object) throws TypeException {
		return ((Boolean) object) ? 1 : 0;
	}

	@Override
	public Float toFloat(Object object) throws TypeException {
		return ((Boolean) object) ? 1.0f : 0.0f;
	}

	@Override
	public Double toDouble(Object object) throws TypeException {
		return ((Boolean) object) ? 1.0 : 0.0;
	}

	@Override
	public boolean equals(Object value, Type otherType, Object otherValue)
			throws TypeException {
		// Another BooleanType compares by value. Any other type falls back to comparing text
		// forms, so TRUE equals a string holding "TRUE" but not one holding "true".
		if (!(otherType instanceof BooleanType)) {
			return super.equals(value, otherType, otherValue);
		}
		BooleanType otherBooleanType = (BooleanType) otherType;
		boolean thisBoolean = (Boolean) value;
		boolean otherBoolean = otherBooleanType.toBoolean(otherValue);
		return thisBoolean == otherBoolean;
	}

	@Override
	public Value.ValueType getValueType() {
		return Value.ValueType.BOOLEAN;
	}
}
